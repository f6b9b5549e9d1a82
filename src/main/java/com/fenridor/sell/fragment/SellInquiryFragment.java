/*
 * Hosts the sell-side inquiry screen: a bottom navigation bar whose first two tabs swap an inquiry
 * list or a follow-up list into a child container, and whose last two open a date filter and a
 * search screen for a result. onCreateView binds the views, then initViews styles the bar, shows
 * an unfiltered InquiryFragment and requests the dashboard counts. The response puts badge counts
 * on tabs 0 and 1 and installs the tab listener. Results from the two filter screens come back
 * through onActivityResult, which stores the chosen values in fields and shows a new
 * InquiryFragment carrying them as arguments. onResume requests the counts again to refresh the
 * badges.
 */
package com.fenridor.sell.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.fenridor.R;
import com.fenridor.sell.activity.FilterActivity;
import com.fenridor.sell.activity.SearchFilterActivity;
import com.fenridor.sell.model.InquiryListModel.DashboardResponseMain;

import app.network.ResponseCallback;
import app.network.SellRepository;

import app.util.PrefsHelper;

public class SellInquiryFragment extends Fragment {

    /**
     * Last date range and search text returned by the filter screens. They start empty, are sent
     * as extras each time a filter screen opens, and change only on an OK result.
     */
    private String endDate = "";
    private String startDate = "";
    private String searchText = "";

    /**
     * Created in initViews, so anything that uses these three fields must run after onCreateView.
     */
    private SellRepository apiClient;
    private int[] tabColors;
    private AHBottomNavigationAdapter bottomMenu;

    /**
     * Assigned by SellInquiryFragment_ViewBinding during ButterKnife.bind; it is package-private
     * so that class can set it.
     */
    @BindView(R.id.bottom_navigation)
    AHBottomNavigation bottomNavigation;

    public SellInquiryFragment() {
        // Required empty public constructor
    }

    /**
     * Sends the stored USER_ID for both id parameters. A response of any other type is ignored,
     * which leaves the badges empty and the tab listener not installed. This callback does not
     * check that the fragment is attached, so configureBottomNavigation does that check.
     */
    private void fetchDashboard() {
        apiClient.fetchDashboard("dashboard", PrefsHelper.getString(getContext(), "USER_ID"), PrefsHelper.getString(getContext(), "USER_ID"), new ResponseCallback() {
            @Override
            public void onResponse(Object responseBody) {
                if (responseBody instanceof DashboardResponseMain) {
                    DashboardResponseMain dashboardResponse = (DashboardResponseMain) responseBody;
                    configureBottomNavigation(dashboardResponse.getData().getFollowUpCount(), dashboardResponse.getData().getTotalInquiry());
                }
            }
        });
    }


    private void initViews(View rootView) {

        apiClient = new SellRepository(getActivity());
        tabColors = getActivity().getResources().getIntArray(R.array.tab_colors);
        bottomMenu = new AHBottomNavigationAdapter(getActivity(), R.menu.manage_inquiry_menu);
        bottomMenu.setupWithBottomNavigation(bottomNavigation, tabColors);
        bottomNavigation.setTranslucentNavigationEnabled(true);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setAccentColor(getResources().getColor(R.color.colorPrimary)); //more change tint in bottomnav color
        bottomNavigation.setInactiveColor(Color.parseColor("#747474"));

        // Clears the filter flag before the unfiltered list is shown, as tabs 0 and 1 do;
        // onActivityResult sets it to true when it shows a filtered list.
        PrefsHelper.putBoolean(getContext(), "searchFilter", false);

        showFragment(new InquiryFragment(), "InquiryListFragment");

        fetchDashboard();
    }

    /**
     * Puts the total-inquiry count on tab 0 and the follow-up count on tab 1, then installs the
     * tab listener, so taps are handled only after the first matching dashboard response. It
     * returns without changes when the fragment has no context, for example when the response
     * arrives after detach.
     */
    private void configureBottomNavigation(String followUp, String totalInquiry) {
        if (getContext() == null) {
            return;
        }
        AHNotification notification = new AHNotification.Builder().setText(totalInquiry).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.inbox_primary)).setTextColor(ContextCompat.getColor(getContext(), R.color.white)).build();
        bottomNavigation.setNotification(notification, 0);
        AHNotification notification_2 = new AHNotification.Builder().setText(followUp).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.inbox_primary)).setTextColor(ContextCompat.getColor(getContext(), R.color.white)).build();
        bottomNavigation.setNotification(notification_2, 1);
        bottomNavigation.setNotificationAnimationDuration(4500L);
        // Tabs 0 and 1 replace the child fragment with a fresh instance on every tap, including a
        // tap on the tab that is already selected, because wasSelected is not checked. Tabs 2 and
        // 3 start the filter screens with request codes 0 and 1, which onActivityResult uses to
        // tell the results apart.
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                Log.d("Position", "++" + position);
                if (position == 0) {
                    PrefsHelper.putBoolean(getContext(), "searchFilter", false);

                    showFragment(new InquiryFragment(), "InquiryListFragment");
                } else if (position == 1) {
                    PrefsHelper.putBoolean(getContext(), "searchFilter", false);
                    showFragment(new FollowUpFragment(), "FollowUpFragment");
                } else if (position == 2) {
                    // Same launch as openDateFilter; both must keep request code 0 for
                    // onActivityResult to treat the result as a date range.
                    Intent userProfileIntent = new Intent(getActivity(), FilterActivity.class);
                    userProfileIntent.putExtra("api_startDate", startDate);
                    userProfileIntent.putExtra("api_endDate", endDate);
                    startActivityForResult(userProfileIntent, 0);
                } else if (position == 3) {
                    Intent searchFilterIntent = new Intent(getActivity(), SearchFilterActivity.class);
                    searchFilterIntent.putExtra("api_search", searchText);
                    startActivityForResult(searchFilterIntent, 1);
                }
                return true;
            }
        });


    }

    /**
     * Updates only the two badge counts and leaves the tab listener as it is. Runs from onResume, so the
     * counts are fetched again on each call.
     */
    public void refreshBadges() {
        // Unlike fetchDashboard, this callback checks getContext itself and never touches the tab
        // listener. On first display onCreateView and onResume both run, so two requests are made
        // and the response that arrives later sets the final badge text.
        apiClient.fetchDashboard("dashboard", PrefsHelper.getString(getContext(), "USER_ID"), PrefsHelper.getString(getContext(), "USER_ID"), new ResponseCallback() {
            @Override
            public void onResponse(Object responseBody) {
                if (responseBody instanceof DashboardResponseMain && getContext() != null) {
                    DashboardResponseMain dashboardResponse = (DashboardResponseMain) responseBody;
                    AHNotification notification = new AHNotification.Builder().setText(dashboardResponse.getData().getTotalInquiry()).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.inbox_primary)).setTextColor(ContextCompat.getColor(getContext(), R.color.white)).build();
                    bottomNavigation.setNotification(notification, 0);
                    AHNotification notification_2 = new AHNotification.Builder().setText(dashboardResponse.getData().getFollowUpCount()).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.inbox_primary)).setTextColor(ContextCompat.getColor(getContext(), R.color.white)).build();
                    bottomNavigation.setNotification(notification_2, 1);
                    bottomNavigation.setNotificationAnimationDuration(4500L);

                }
            }
        });
    }


    /**
     * Replaces whatever is in R.id.frame_inquiry using the child fragment manager, with fade
     * animations. The transaction is not added to the back stack, so Back does not return to the
     * previous list.
     */
    public void showFragment(Fragment fragment, String inqlistfrgmnt) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.replace(R.id.frame_inquiry, fragment).commit();
    }


    public void openDateFilter() {
        Intent userProfileIntent = new Intent(getActivity(), FilterActivity.class);
        userProfileIntent.putExtra("api_startDate", startDate);
        userProfileIntent.putExtra("api_endDate", endDate);
        startActivityForResult(userProfileIntent, 0);
    }

    /**
     * Same launch as tab 3; request code 1 marks the result as search text.
     */
    public void openSearchFilter() {
        Intent searchFilterIntent = new Intent(getActivity(), SearchFilterActivity.class);
        searchFilterIntent.putExtra("api_search", searchText);
        startActivityForResult(searchFilterIntent, 1);
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshBadges();
    }

    /**
     * Acts only on RESULT_OK, so a cancel keeps the current list and the stored values. For both
     * request codes, data must be non-null. setCurrentItem(0, false) selects tab 0 without calling
     * the tab listener, so the filtered fragment created below is not replaced by an unfiltered
     * one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == 0) {
                bottomNavigation.setCurrentItem(0, false);
                // A missing extra gives null here. That null is stored and sent on the next launch
                // of the filter screen.
                startDate = data.getStringExtra("api_startDate");
                endDate = data.getStringExtra("api_endDate");

                Log.e("TAG", "onActivityResult: " + startDate + "\n" + endDate);

                PrefsHelper.putBoolean(getContext(), "searchFilter", true);

                // The range is passed under the same keys as the intent extras. Only the range
                // goes in, so a search text chosen earlier is not applied to this list.
                Bundle fragmenttw = new Bundle();
                fragmenttw.putString("api_startDate", startDate);
                fragmenttw.putString("api_endDate", endDate);
                Fragment fragment = new InquiryFragment();
                fragment.setArguments(fragmenttw);
                showFragment(fragment, "inquiryListFragment");
            } else if (requestCode == 1) {
                bottomNavigation.setCurrentItem(0, false);
                Log.e("TAG", "onActivityResult: REQUEST_SEARCH");
                searchText = data.getStringExtra("api_search");

                PrefsHelper.putBoolean(getContext(), "searchFilter", true);

                // Only the search text is passed. A date range chosen earlier stays in the fields
                // but is not applied to this list.
                Bundle fragmenttws = new Bundle();
                fragmenttws.putString("api_search", searchText);
                Fragment fragment = new InquiryFragment();
                fragment.setArguments(fragmenttws);
                showFragment(fragment, "InquiryListFragment");
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initViews, which configures bottomNavigation.
        View rootView = inflater.inflate(R.layout.fragment_inquiry, container, false);
        ButterKnife.bind(this, rootView);
        initViews(rootView);
        return rootView;
    }

}
