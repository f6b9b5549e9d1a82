/*
 * Shows the user's inquiries split into today's list and a paged list of earlier ones, filtered by
 * an optional date range and search text. All loading goes through fetchInquiries. It numbers each
 * request so that only the newest response is applied. It also keeps loadingPage set until that
 * response arrives, so that scrolling cannot ask for more pages meanwhile. A page-0 response
 * replaces today's list and rebuilds the main adapter, while later pages are appended to
 * inquiries. Criteria come from fragment arguments, FilterActivity, SearchFilterActivity, the
 * in-page pickers or the search box, and each new query clears inquiries and resets currentPage to
 * 0 first.
 */
package com.fenridor.sell.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.ResponseCallback;
import app.network.SellRepository;
import app.util.NetworkUtil;
import app.util.PrefsHelper;

import com.fenridor.R;
import com.fenridor.sell.adapter.InquiryAdapter;
import com.fenridor.sell.model.inquiryModel.InquiryDataDetailsModel;
import com.fenridor.sell.model.inquiryModel.InquiryResponseModel;
import com.fenridor.util.ScrolleDisabledListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Serves as the click listener for its filter and search views and as the date-set listener for
 * both pickers.
 */
public class InquiryFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private static final String logTag = InquiryFragment.class.getSimpleName();
    /**
     * Earlier inquiries collected across pages; every new query clears it before its page-0 fetch.
     */
    private List<InquiryDataDetailsModel> inquiries = new ArrayList<>();
    /**
     * Refilled only from page-0 responses, replacing its previous contents.
     */
    private List<InquiryDataDetailsModel> todayInquiries = new ArrayList<>();
    private InquiryAdapter inquiryAdapter;
    /**
     * Replaced by a new adapter on each page-0 response that has rows for today.
     */
    private InquiryAdapter todayInquiryAdapter;
    private int currentPage = 0;
    private int totalPages = 0;
    /**
     * True from the start of a fetch until the newest response is applied; both paging triggers
     * check it, because scroll callbacks fire repeatedly at the bottom and would otherwise request
     * several pages at once.
     */
    private boolean loadingPage = false;
    /**
     * Number of the newest request sent; a response whose captured id differs is dropped, so an
     * older, slower query cannot add rows to a list that a later query has cleared.
     */
    private int latestRequest = 0;
    LinearLayout llTodayList, llPreviousList;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Set by onClick before a picker opens, telling onDateSet which bound to fill.
     */
    private boolean pickingStartDate = true;
    /**
     * Bounds are kept in DATE_FORMAT, empty when unset, and sent to the server as stored.
     */
    private String endDate = "";
    private String startDate = "";
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvFilter, tvFilterClear;
    /**
     * Both lists sit inside scrollView, which is why its scroll position, and not only the list's
     * own, triggers paging.
     */
    private ScrolleDisabledListView listTodayInquiry;
    private ScrolleDisabledListView listInquiry;
    private SellRepository apiClient;
    String DATE_FORMAT = "yyyy-MM-dd";
    LinearLayout llFilter, llSearch;
    /**
     * Request codes that onActivityResult uses to tell the filter screen's result from the search
     * screen's.
     */
    private static final int FILTER_REQUEST = 0;
    private static final int SEARCH_REQUEST = 1;
    EditText etSearch;
    TextView tvSearch, tvSearchClear;
    String searchText = "";
    NestedScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sell_fragment_inquiry, container, false);
        // initViews runs first so that criteria taken from the arguments and apiClient are in
        // place, and setupAdapter runs before the fetch so the scroll listeners find
        // inquiryAdapter; the first load happens only when a network is available.
        initViews(v);
        setupAdapter();
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            inquiries.clear();
            currentPage = 0;
            fetchInquiries(startDate, endDate, searchText);
        }


        return v;
    }

    private void initViews(View view) {

        SellInquiryFragment sellInquiryFragment = new SellInquiryFragment();

        llFilter = view.findViewById(R.id.inquiry_lin_filter);
        llSearch = view.findViewById(R.id.inquiry_lin_Search);
        etSearch = view.findViewById(R.id.inquiry_edt_search);
        tvSearch = view.findViewById(R.id.inquiry_txt_search);
        tvSearchClear = view.findViewById(R.id.inquiry_txt_searchClear);
        tvStartDate = view.findViewById(R.id.inquiry_txt_startDate);
        tvFilterClear = view.findViewById(R.id.inquiry_txt_filterClear);
        tvEndDate = view.findViewById(R.id.inquiry_txt_endDate);
        tvFilter = view.findViewById(R.id.inquiry_txt_filter);

        listTodayInquiry = view.findViewById(R.id.lvTodayInquiry);
        listInquiry = view.findViewById(R.id.inquiry_lis_inquiry);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);
        scrollView = view.findViewById(R.id.scrollView1);
        // This listener fires on every scroll movement in the view tree, so the loadingPage check
        // below is what keeps one arrival at the bottom from requesting several pages.
        scrollView.getViewTreeObserver()
                .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        if (scrollView != null) {
                            Log.i(logTag, "onScrollChanged: ");
                            // True once the visible window reaches the content's bottom edge; for
                            // example, child bottom 2000, height 800 and scrollY 1200 give 2000 <=
                            // 2000.
                            if (scrollView.getChildAt(0).getBottom() <= (scrollView.getHeight() + scrollView.getScrollY())) {
                                // Reached the bottom of the scroll view: load the next page
                                Log.i(logTag, "onScrollChanged:1 ");
                                // Same guard as the list listener: with totalPages 3, pages 1, 2
                                // and 3 follow page 0.
                                if (!loadingPage && totalPages > currentPage) {
                                    currentPage++;
                                    reloadInquiries(InquiryFragment.this, startDate, endDate, searchText);
                                }
                            }
                        }

                    }

                });

        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvFilter.setOnClickListener(this);
        tvFilterClear.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvSearchClear.setOnClickListener(this);

        apiClient = new SellRepository(getActivity());
        // When the "searchFilter" preference is set, arguments must be present. Missing keys give
        // null bounds or search text, which are sent as they are by onCreateView's fetch.
        if (PrefsHelper.getBoolean(getContext(), "searchFilter")) {
            startDate = getArguments().getString("api_startDate");
            endDate = getArguments().getString("api_endDate");
            searchText = getArguments().getString("api_search");
            currentPage = 0;
            inquiries.clear();
        }

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike filter and search, a refresh drops all criteria as well as the loaded
                // rows and reloads page 0; the date labels and search box keep their text.
                inquiries.clear();
                currentPage = 0;
                endDate = "";
                startDate = "";
                searchText = "";
                swipeRefresh.setRefreshing(false);
                reloadInquiries(InquiryFragment.this, startDate, endDate, searchText);
            }
        });
        listInquiry.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

                    // The list counts as scrolled to its end when the last visible position, less
                    // header and footer views, reaches the adapter's last index.
                    if (listInquiry.getLastVisiblePosition() - listInquiry.getHeaderViewsCount() -
                            listInquiry.getFooterViewsCount() >= inquiryAdapter.getCount() - 1) {

                        if (!loadingPage && totalPages > currentPage) {
                            currentPage++;
                            reloadInquiries(InquiryFragment.this, startDate, endDate, searchText);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // These are looked up here, after the listeners are set; the fetch that shows or hides
        // them starts only once initViews has returned to onCreateView.
        llTodayList = view.findViewById(R.id.llTodayList);
        llPreviousList = view.findViewById(R.id.llPreviousList);
    }

    private void setupAdapter() {

        // Builds a fresh adapter over inquiries; this runs once at creation and again for each
        // page-0 response through rebuildAdapter.
        inquiryAdapter = new InquiryAdapter(getActivity(), inquiries);
        listInquiry.setAdapter(inquiryAdapter);
    }

    /**
     * Static forwarders that let the anonymous listeners and callbacks reach the private methods.
     */
    static void reloadInquiries(InquiryFragment fragment, String startDate, String endDate, String searchText) {
        fragment.fetchInquiries(startDate, endDate, searchText);
    }

    static void rebuildAdapter(InquiryFragment fragment) {
        fragment.setupAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK change nothing. On success, each branch stores the returned
        // value, clears the rows and reloads from page 0, keeping the other criterion.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case FILTER_REQUEST:
                    startDate = data.getStringExtra("api_startDate");
                    endDate = data.getStringExtra("api_endDate");
                    Log.e(logTag, "onActivityResult: " + startDate + "\n" + endDate);
                    inquiries.clear();
                    currentPage = 0;
                    fetchInquiries(startDate, endDate, searchText);
                    break;

                case SEARCH_REQUEST:
                    Log.e(logTag, "onActivityResult: REQUEST_SEARCH");
                    searchText = data.getStringExtra("api_search");
                    inquiries.clear();
                    currentPage = 0;
                    fetchInquiries(startDate, endDate, searchText);
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Both date labels open a picker preset to today in the default time zone.
        if (v == tvStartDate) {
            pickingStartDate = true;
            final Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            new DatePickerDialog(getActivity(), this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
        } else if (v == tvEndDate) {
            pickingStartDate = false;
            final Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            new DatePickerDialog(getActivity(), this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
        } else if (v == tvFilter) {
            // The range is applied only when both dates parse and the start is not after the end.
            if (isDateRangeValid()) {
                inquiries.clear();
                currentPage = 0;
                fetchInquiries(startDate, endDate, searchText);
            }
        } else if (v == tvFilterClear) {
            // Hides the filter bar, clears both bounds and their labels, and reloads from page 0
            // with the search kept; the empty startDate is sent for both bounds.
            llFilter.setVisibility(View.GONE);
            startDate = "";
            endDate = "";
            tvStartDate.setText("");
            tvEndDate.setText("");
            inquiries.clear();
            currentPage = 0;
            fetchInquiries(startDate, startDate, searchText);

        } else if (v == tvSearch) {
            // Blank input only shows a toast; otherwise the trimmed text becomes the active search
            // and the rows restart from page 0.
            if (etSearch.getText().toString().trim().isEmpty()) {
                Toast.makeText(getActivity(), "Please enter search text", Toast.LENGTH_SHORT).show();
            } else {
                inquiries.clear();
                currentPage = 0;
                searchText = etSearch.getText().toString().trim();
                fetchInquiries(startDate, endDate, searchText);
            }
        } else if (v == tvSearchClear) {
            // Drops the search, hides the search bar and reloads from page 0 with the date bounds
            // kept.
            searchText = "";
            etSearch.setText("");
            inquiries.clear();
            currentPage = 0;
            llSearch.setVisibility(View.GONE);
            fetchInquiries(startDate, endDate, searchText);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar myCalendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        if (pickingStartDate) {
            // The API bound uses DATE_FORMAT while the label uses dd-MM-yyyy; monthOfYear 0 with
            // day 5 gives a bound ending -01-05 and a label starting 05-01-.
            startDate = new SimpleDateFormat(DATE_FORMAT, Locale.US).format(myCalendar.getTime());
            tvStartDate.setText(sdf.format(myCalendar.getTime()));
        } else {
            endDate = new SimpleDateFormat(DATE_FORMAT, Locale.US).format(myCalendar.getTime());
            tvEndDate.setText(sdf.format(myCalendar.getTime()));
        }
    }

    private boolean isDateRangeValid() {

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        Date d1 = null;
        Date d2 = null;

        try {
            // An empty bound throws ParseException and leaves its Date null, so the check below
            // fails; the end is not parsed if the start fails.
            d1 = sdf.parse(startDate);
            d2 = sdf.parse(endDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A date that was not picked cannot be compared
        if (d1 == null || d2 == null) {
            return false;
        }
        // Any compareTo result below 1 means the start is on or before the end, so the range
        // passes; only a start after the end shows the toast and fails.
        if (d1.compareTo(d2) < 1) {
            Log.d("Return", "start date is big");
            return true;
        } else if (d1.compareTo(d2) == 0) {
            Log.d("Return", "start date is big");
            return true;
        } else {
            Log.d("Return", "end date is big");
            Toast.makeText(getActivity(), "Start date should be big then end date", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void fetchInquiries(final String startDate, String endDate, String searchText) {
        // loadingPage is set before the request so a scroll during the call cannot start another.
        // requestId and requestedPage are captured now because latestRequest and currentPage may
        // change before the response arrives.
        loadingPage = true;
        final int requestId = ++latestRequest;
        final int requestedPage = currentPage;


        apiClient.fetchInquiry(
                "inquiryList",
                PrefsHelper.getString(getActivity(), "USER_ID"),
                currentPage,
                startDate,
                endDate,
                searchText,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        // A newer fetch has started since this one, so its response is ignored;
                        // loadingPage stays true until the newer response is applied.
                        if (requestId != latestRequest) {
                            return;
                        }
                        loadingPage = false;
                        try {

                            if (response instanceof InquiryResponseModel) {
                                InquiryResponseModel temp = (InquiryResponseModel) response;
                                // Updated from every applied response; the paging guards compare
                                // it with currentPage.
                                totalPages = temp.getTotalPage();
                                Log.i("TAG", "onResponse: size" + inquiries.size());
                                for (int i = 0; i < temp.getData().getPrevious().size(); i++) {
                                    inquiries.add(temp.getData().getPrevious().get(i));
                                }
                                Log.i("TAG", "onResponse: size" + inquiries.size());
                                // Whether the earlier-inquiries section is shown depends on the
                                // whole accumulated list, not only on this page's rows.
                                if (inquiries.size() > 0) {
                                    llPreviousList.setVisibility(View.VISIBLE);
                                } else {
                                    llPreviousList.setVisibility(View.GONE);
                                }
                                // Today's inquiries only come with the first page
                                if (requestedPage == 0) {
                                    // Today's rows are replaced rather than appended, and the
                                    // today list gets a new adapter whenever there are any.
                                    todayInquiries.clear();
                                    todayInquiries.addAll(temp.getData().getToday());
                                    if (todayInquiries.size() > 0) {
                                        llTodayList.setVisibility(View.VISIBLE);
                                        todayInquiryAdapter = new InquiryAdapter(getActivity(), todayInquiries);
                                        listTodayInquiry.setAdapter(todayInquiryAdapter);
                                    } else {
                                        llTodayList.setVisibility(View.GONE);
                                    }
                                    // A page-0 response follows a clear of inquiries, so the main
                                    // list gets a new adapter over it; later pages only notify the
                                    // existing adapter of appended rows.
                                    rebuildAdapter(InquiryFragment.this);

                                } else {
                                    inquiryAdapter.notifyDataSetChanged();
                                }


                            }
                        } catch (Exception e) {
                            // An exception while reading the response is printed, and rows
                            // appended before it stay in the list.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
