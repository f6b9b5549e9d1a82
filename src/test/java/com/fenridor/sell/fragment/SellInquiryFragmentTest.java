/*
 * Robolectric tests that drive the seller's inquiry inbox from the drawer and read rows back from
 * the InquiryFragment held in the inbox's frame_inquiry container. Each test starts a seller
 * session, opens the inquiry drawer item, and waits with AppHost.await for asynchronous loads
 * instead of asserting at once. Helpers turn list rows into their details text, read badge text
 * from the bottom navigation's tab views, and capture the intent a filter tab starts. The drawer
 * and inbox fields are set by openInbox, or directly in the paging test, so bar, tab, badge and
 * shownList work only after that.
 */
package com.fenridor.sell.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import app.host.AppHost;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.fenridor.R;
import com.fenridor.activity.DrawerActivity;
import com.fenridor.sell.SellerApp;
import com.fenridor.sell.activity.FilterActivity;
import com.fenridor.sell.activity.SearchFilterActivity;
import com.fenridor.sell.model.inquiryModel.InquiryDataDetailsModel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Seller inquiry inbox (jobs.md F: J37 bottom bar and badges, J38 list, J40 date and text filters). */
@RunWith(RobolectricTestRunner.class)
public class SellInquiryFragmentTest {

    /**
     * The activity whose started-activity queue tab() polls; set at the start of each test.
     */
    private DrawerActivity drawer;
    /**
     * Set once the inquiry drawer item opens; bar() and shownList() read through it.
     */
    private SellInquiryFragment inbox;

    private InquiryFragment openInbox() {
        drawer = SellerApp.startSeller();
        inbox = SellerApp.openDrawerItem(drawer, R.id.nav_inquire, SellInquiryFragment.class);
        InquiryFragment list = SellerApp.child(inbox, R.id.frame_inquiry, InquiryFragment.class);
        // Either list may hold every inquiry, so the wait ends as soon as the today list or the
        // previous list has a row.
        AppHost.await(() -> !names(list, R.id.lvTodayInquiry).isEmpty() || !names(list, R.id.inquiry_lis_inquiry).isEmpty());
        // The tabs answer once the dashboard's counts are in.
        AppHost.await(() -> badge(0));
        return list;
    }

    private AHBottomNavigation bar() {
        return inbox.getView().findViewById(R.id.bottom_navigation);
    }

    /** Taps a filter tab and returns the intent of the screen it starts. */
    private Intent tab(int position) {
        // The tap is retried until the drawer has a queued started intent; Robolectric's
        // getNextStartedActivity removes the intent it returns, so each call sees a fresh one.
        return SellerApp.tapUntil(bar().getChildAt(position), () -> org.robolectric.Shadows.shadowOf(drawer).getNextStartedActivity());
    }

    private String badge(int tab) {
        // The badge is the second child of the tab view at that position: tab 0 counts inquiries
        // and tab 1 counts follow-ups.
        TextView badge = (TextView) ((ViewGroup) bar().getChildAt(tab)).getChildAt(1);
        // A hidden badge gives null, so await on it keeps polling until a count is shown.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    private static List<String> names(InquiryFragment list, int listId) {
        List<String> out = new ArrayList<>();
        // SellerApp.rows yields the adapter's items; each is cast to InquiryDataDetailsModel and
        // reduced to its details text, which the tests match against known messages.
        for (Object row : SellerApp.rows((ListView) list.getView().findViewById(listId))) {
            out.add(((InquiryDataDetailsModel) row).getDetails());
        }
        return out;
    }

    /**
     * Scrolls to the bottom; the scroll-changed dispatch a device's next frame makes is made here,
     * as no frame is drawn under the test.
     */
    private static void scrollToBottom(android.view.View scroll) {
        // The offset is far past any content height; a NestedScrollView clamps it to the bottom.
        scroll.scrollTo(0, 1_000_000);
        try {
            // dispatchOnScrollChanged is not public, so it is looked up reflectively and made
            // accessible; invoking it runs the registered scroll-changed listeners.
            java.lang.reflect.Method dispatch = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
            dispatch.setAccessible(true);
            dispatch.invoke(scroll.getViewTreeObserver());
        } catch (ReflectiveOperationException e) {
            // A reflection failure is rethrown unchecked, so the test fails instead of silently
            // skipping the dispatch.
            throw new IllegalStateException(e);
        }
    }

    private static boolean shown(InquiryFragment list, int id) {
        return list.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    private InquiryFragment shownList() {
        // The fragment is looked up again on each call because, after a filter result, the
        // container may hold a different InquiryFragment instance.
        return SellerApp.child(inbox, R.id.frame_inquiry, InquiryFragment.class);
    }

    // J37: the inbox opens on the inquiry list; the badges count the seller's inquiries and
    // follow-ups; the tabs show the follow-up list and open the two filter screens.
    @Test
    public void j37_inboxBadgesAndTabs() {
        InquiryFragment list = openInbox();
        String total = AppHost.await(() -> badge(0));
        // The total badge must equal the rows of both lists together, for example 2 today plus 5
        // earlier gives "7".
        int rows = names(list, R.id.lvTodayInquiry).size() + names(list, R.id.inquiry_lis_inquiry).size();
        assertEquals(String.valueOf(rows), total);
        // The follow-up badge only has to parse as a non-negative number; its exact value is not
        // pinned.
        assertTrue(Integer.parseInt(AppHost.await(() -> badge(1))) >= 0);

        // Tab 1 swaps the container's child, so the tap is retried until frame_inquiry holds a
        // FollowUpFragment whose view exists.
        SellerApp.tapUntil(bar().getChildAt(1), () -> {
            androidx.fragment.app.Fragment f = inbox.getChildFragmentManager().findFragmentById(R.id.frame_inquiry);
            return f instanceof FollowUpFragment && f.getView() != null;
        });

        // Tabs 2 and 3 start activities instead of swapping fragments; only the component class of
        // the queued intent is checked.
        assertEquals(FilterActivity.class.getName(), tab(2).getComponent().getClassName());
        assertEquals(SearchFilterActivity.class.getName(), tab(3).getComponent().getClassName());
    }

    // J38: today's inquiries and earlier ones in their own lists; the inline date range filters.
    @Test
    public void j38_todayAndPreviousListsAndInlineDateRange() {
        InquiryFragment list = openInbox();
        assertTrue(names(list, R.id.lvTodayInquiry).contains("Need 500 meter in blue print."));
        assertTrue(names(list, R.id.inquiry_lis_inquiry).contains("Price for 50 sarees?"));
        // The same message is in today's list and absent from the earlier list, so a row appears
        // in one list only.
        assertFalse(names(list, R.id.inquiry_lis_inquiry).contains("Need 500 meter in blue print."));
        // the row's avatar draws the label: Asha Mehta's initials
        assertEquals("AM", ((InquiryDataDetailsModel) SellerApp.rows((ListView) list.getView().findViewById(R.id.lvTodayInquiry)).get(0)).getLabel());

        // Both ends of the range are today, so after filtering the earlier list hides and today's
        // row stays.
        Calendar today = Calendar.getInstance();
        list.getView().findViewById(R.id.inquiry_txt_startDate).performClick();
        SellerApp.pickDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        list.getView().findViewById(R.id.inquiry_txt_endDate).performClick();
        SellerApp.pickDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        list.getView().findViewById(R.id.inquiry_txt_filter).performClick();
        // The earlier-list container hiding is the sign that the filter has run.
        AppHost.await(() -> !shown(list, R.id.llPreviousList));
        assertTrue(names(list, R.id.lvTodayInquiry).contains("Need 500 meter in blue print."));
    }

    // J40: the date filter screen returns its range and the list shows only inquiries in it.
    @Test
    public void j40_dateFilterScreenFiltersTheList() {
        openInbox();
        // The intent from tab(2) is launched by hand, so the test can drive the filter screen and
        // later hand its result back with returnResult.
        Intent intent = tab(2);
        Activity filter = AppHost.launch(intent);
        Calendar from = Calendar.getInstance();
        // The range runs from four days ago to two days ago and leaves out today, for example the
        // 6th to the 8th when today is the 10th.
        from.add(Calendar.DAY_OF_MONTH, -4);
        Calendar to = Calendar.getInstance();
        to.add(Calendar.DAY_OF_MONTH, -2);
        filter.findViewById(R.id.inquiry_txt_startDate).performClick();
        SellerApp.pickDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        filter.findViewById(R.id.inquiry_txt_endDate).performClick();
        SellerApp.pickDate(to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
        filter.findViewById(R.id.tvApply).performClick();
        // The start date comes back as yyyy-MM-dd text formatted with Locale.US.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(from.getTime()),
                org.robolectric.Shadows.shadowOf(filter).getResultIntent().getStringExtra("api_startDate"));
        // The filter screen's result intent goes to the drawer for the request made with this
        // intent, which is how the inbox learns the range.
        SellerApp.returnResult(drawer, intent, filter);

        // await keeps polling while the lambda returns null and returns the fragment once its
        // earlier list shows the expected row.
        InquiryFragment list = AppHost.await(() -> {
            InquiryFragment f = shownList();
            return names(f, R.id.inquiry_lis_inquiry).contains("Price for 50 sarees?") ? f : null;
        });
        // One row means only that inquiry falls in the range, and today's list stays hidden.
        assertEquals(1, names(list, R.id.inquiry_lis_inquiry).size());
        assertFalse(shown(list, R.id.llTodayList));
    }

    // J40: the text search screen returns the typed text on Done and the list shows the matches once.
    @Test
    public void j40_searchScreenFiltersTheList() {
        openInbox();
        Intent intent = tab(3);
        Activity search = AppHost.launch(intent);
        EditText box = search.findViewById(R.id.etSearch);
        // The query is typed with spaces around it, and the matching row is still expected.
        box.setText("  sarees ");
        // The Done editor action, not a button, ends the search screen with the typed text.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        SellerApp.returnResult(drawer, intent, search);

        InquiryFragment list = AppHost.await(() -> {
            InquiryFragment f = shownList();
            return names(f, R.id.inquiry_lis_inquiry).contains("Price for 50 sarees?") ? f : null;
        });
        assertEquals(1, names(list, R.id.inquiry_lis_inquiry).size());
        assertFalse(shown(list, R.id.llTodayList));
    }

    // J40 rules: one date alone or a start after the end keeps the filter screen open with a
    // message; the search screen's back returns no result; clear returns the empty range.
    @Test
    public void j40_filterScreenRejectsIncompleteOrReversedRange() {
        openInbox();
        Intent intent = tab(2);
        Activity filter = AppHost.launch(intent);
        filter.findViewById(R.id.inquiry_txt_startDate).performClick();
        // The month argument uses Calendar.MONTH numbering, as in the date picks of j38.
        SellerApp.pickDate(2026, 5, 10);
        filter.findViewById(R.id.tvApply).performClick();
        // With only a start date, apply must leave the screen open and show a toast.
        assertFalse(filter.isFinishing());
        assertEquals("Select both start date and end date first", SellerApp.latestToast());

        filter.findViewById(R.id.inquiry_txt_endDate).performClick();
        // An end before the start is refused in the same way, with a different toast.
        SellerApp.pickDate(2026, 5, 1);
        filter.findViewById(R.id.tvApply).performClick();
        assertFalse(filter.isFinishing());
        assertEquals("Start date should be big then end date", SellerApp.latestToast());

        // Clear finishes the screen and returns an empty string for the range extras.
        filter.findViewById(R.id.tvClear).performClick();
        assertTrue(filter.isFinishing());
        assertEquals("", org.robolectric.Shadows.shadowOf(filter).getResultIntent().getStringExtra("api_endDate"));
    }

    // J38 rules: a blank inline search is refused; a search with no match hides both lists; a
    // reversed inline range is refused with a message.
    @Test
    public void j38_inlineSearchAndRangeRules() {
        InquiryFragment list = openInbox();
        EditText box = list.getView().findViewById(R.id.inquiry_edt_search);
        // Text of only spaces counts as blank.
        box.setText("   ");
        list.getView().findViewById(R.id.inquiry_txt_search).performClick();
        assertEquals("Please enter search text", SellerApp.latestToast());

        box.setText("no-such-buyer-xyz");
        list.getView().findViewById(R.id.inquiry_txt_search).performClick();
        // A search with no match hides both list containers instead of showing them empty.
        AppHost.await(() -> !shown(list, R.id.llTodayList) && !shown(list, R.id.llPreviousList));

        list.getView().findViewById(R.id.inquiry_txt_startDate).performClick();
        SellerApp.pickDate(2026, 5, 10);
        list.getView().findViewById(R.id.inquiry_txt_endDate).performClick();
        SellerApp.pickDate(2026, 5, 1);
        // The inline range gives the same refusal toast as the filter screen.
        list.getView().findViewById(R.id.inquiry_txt_filter).performClick();
        assertEquals("Start date should be big then end date", SellerApp.latestToast());
    }

    // J38 paging: earlier inquiries come ten a page; reaching the bottom appends the next page,
    // and at the last page scrolling on adds nothing and repeats no row.
    @Test
    public void j38_pagingAppendsNextPageAndStopsAtTheEnd() {
        // This seller has only earlier inquiries, twelve in all: a first page of ten and a second
        // of two.
        drawer = SellerApp.startSignedIn("noor@noor-fabrics.test", "654321");
        inbox = SellerApp.openDrawerItem(drawer, R.id.nav_inquire, SellInquiryFragment.class);
        InquiryFragment list = SellerApp.child(inbox, R.id.frame_inquiry, InquiryFragment.class);
        AppHost.await(() -> names(list, R.id.inquiry_lis_inquiry).size() == 10);
        assertFalse(shown(list, R.id.llTodayList));

        androidx.core.widget.NestedScrollView scroll = list.getView().findViewById(R.id.scrollView1);
        scrollToBottom(scroll);
        // Reaching the bottom appends the second page, so 10 becomes 12.
        AppHost.await(() -> names(list, R.id.inquiry_lis_inquiry).size() == 12);
        // Three more bottom scrolls with the looper idled after each; the size staying 12, and the
        // HashSet also holding 12, shows that no page was added and no row repeated.
        for (int i = 0; i < 3; i++) {
            scrollToBottom(scroll);
            AppHost.idle();
        }
        List<String> rows = names(list, R.id.inquiry_lis_inquiry);
        assertEquals(12, rows.size());
        assertEquals(12, new java.util.HashSet<>(rows).size());
        assertTrue(rows.contains("Need 2 ton monthly.") && rows.contains("Yarn lot 12"));
    }
}
