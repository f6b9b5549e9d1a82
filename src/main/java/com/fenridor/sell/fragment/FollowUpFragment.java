/*
 * Shows a paged list of follow-ups for the user stored under the USER_ID preference, filtered by
 * an optional date range and search text. Every change of filter or search, a pull-to-refresh and
 * reaching the end of the list all end in fetchFollowUps. That method sends the current page
 * number with the startDate, endDate and searchText fields and appends the returned rows to
 * followUps, which backs the adapter. A new query needs followUps cleared and currentPage set to 0
 * before the fetch, while paging increments currentPage and keeps the rows already loaded. Date
 * bounds come either from the in-page date pickers through onDateSet or from FilterActivity
 * through onActivityResult.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.ResponseCallback;
import app.network.SellRepository;
import app.util.NetworkUtil;
import app.util.PrefsHelper;

import com.fenridor.R;
import com.fenridor.sell.activity.FilterActivity;
import com.fenridor.sell.activity.InquiryDetailActivity;
import com.fenridor.sell.activity.SearchFilterActivity;
import com.fenridor.sell.adapter.InquiryFollowUpAdapter;
import com.fenridor.sell.model.FollowUpModel.FollowUpModel;
import com.fenridor.sell.model.FollowUpModel.FollowUpResponseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Acts as the single click listener for the date, filter and search text views, and as the
 * date-set listener for both date pickers.
 */
public class FollowUpFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private static final String logTag = FollowUpFragment.class.getSimpleName();
    /**
     * Rows shown so far, in order; setupAdapter passes this instance to the adapter, and item
     * clicks index into it by list position.
     */
    private List<FollowUpModel> followUps = new ArrayList<>();
    private InquiryFollowUpAdapter followUpAdapter;
    /**
     * Page number sent with every fetch; 0 for a fresh query, raised by one each time the scroll
     * listener asks for more.
     */
    private int currentPage = 0;
    /**
     * Updated from every response; the scroll listener loads further pages only while this exceeds
     * currentPage.
     */
    private int totalPages = 0;
    private ListView listFollowUp;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Set by onClick just before a picker opens, so that onDateSet knows which bound the picked
     * day fills.
     */
    private boolean pickingStartDate = true;
    /**
     * Both bounds are held in DATE_FORMAT and stay empty until a date is picked; they are sent to
     * the server exactly as stored.
     */
    private String endDate = "";
    private String startDate = "";
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvFilter, tvFilterClear;
    private SellRepository apiClient;
    /**
     * Format used for the API bounds and for parsing in isDateRangeValid; the date labels show
     * dd-MM-yyyy instead.
     */
    String DATE_FORMAT = "yyyy-MM-dd";
    LinearLayout llFilter, llSearch;
    EditText etSearch;
    TextView tvSearch, tvSearchClear;
    /**
     * Last applied search term, already trimmed; text typed into etSearch only becomes active when
     * tvSearch is clicked.
     */
    String searchText = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.followup_fragment, container, false);
        // initViews may already start the first fetch; setupAdapter must still run in this call so
        // followUpAdapter exists for the response handler and the scroll listener.
        initViews(v);
        setupAdapter();

        return v;
    }

    private void initViews(View view) {

        llFilter = view.findViewById(R.id.followup_lin_filter);
        llSearch = view.findViewById(R.id.followup_lin_Search);
        etSearch = view.findViewById(R.id.followup_edt_search);
        tvSearch = view.findViewById(R.id.followup_txt_search);
        tvSearchClear = view.findViewById(R.id.followup_txt_searchClear);
        tvStartDate = view.findViewById(R.id.followup_txt_startDate);
        tvFilterClear = view.findViewById(R.id.followup_txt_filterClear);
        tvEndDate = view.findViewById(R.id.followup_txt_endDate);
        tvFilter = view.findViewById(R.id.followup_txt_filter);

        listFollowUp = view.findViewById(R.id.followup_lis_followup);
        swipeRefresh = view.findViewById(R.id.Followupswipe_refresh_layout);

        // Created before the first fetch below, which needs it.
        apiClient = new SellRepository(getActivity());

        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvFilter.setOnClickListener(this);
        tvFilterClear.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvSearchClear.setOnClickListener(this);

        // Only this first load checks connectivity; every later fetch is sent without the check.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            followUps.clear();
            fetchFollowUps(startDate, endDate, searchText);
        }

        listFollowUp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen for the tapped row, passing its inquiry id under
                // "inquiry_id"; the list position is used directly as an index into followUps.
                startActivity(new Intent(getActivity(), InquiryDetailActivity.class)
                        .putExtra("inquiry_id", followUps.get(position).getInquiryId())
                );
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts over from page 0 with the date bounds and search text kept; the refresh
                // spinner is stopped at once rather than when the response arrives.
                followUps.clear();
                currentPage = 0;
                swipeRefresh.setRefreshing(false);
                reloadFollowUps(FollowUpFragment.this, startDate, endDate, searchText);
            }
        });
        listFollowUp.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

                    // Load the next page once the last item is visible
                    if (listFollowUp.getLastVisiblePosition() - listFollowUp.getHeaderViewsCount() -
                            listFollowUp.getFooterViewsCount() >= followUpAdapter.getCount() - 1) {

                        // Asks for the next page while totalPages exceeds the page already
                        // requested; with totalPages 3, pages 1, 2 and 3 follow page 0, and then
                        // currentPage 3 stops it.
                        if (totalPages > currentPage) {
                            currentPage++;
                            reloadFollowUps(FollowUpFragment.this, startDate, endDate, searchText);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void setupAdapter() {
        // Built over followUps, so rows appended by fetchFollowUps appear after
        // notifyDataSetChanged.
        followUpAdapter = new InquiryFollowUpAdapter(getActivity(), followUps);
        listFollowUp.setAdapter(followUpAdapter);
    }

    public void openDateFilter() {
        // Passes the current bounds to FilterActivity; the chosen bounds come back in
        // onActivityResult under the same extra keys.
        Intent intent = new Intent(getActivity(), FilterActivity.class);
        intent.putExtra("api_startDate", startDate);
        intent.putExtra("api_endDate", endDate);
        startActivityForResult(intent, FILTER_REQUEST);
    }

    public void openSearchFilter() {
        // The current search text goes out under "api_search" and the new one is read back under
        // that key.
        Intent intent = new Intent(getActivity(), SearchFilterActivity.class);
        intent.putExtra("api_search", searchText);
        startActivityForResult(intent, SEARCH_REQUEST);
    }

    /**
     * Request codes that let onActivityResult tell the filter screen's result from the search
     * screen's.
     */
    private static final int FILTER_REQUEST = 0;
    private static final int SEARCH_REQUEST = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK change nothing. On success, each branch stores the returned
        // value, clears the list and reloads from page 0, keeping the other criterion.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case FILTER_REQUEST:
                    startDate = data.getStringExtra("api_startDate");
                    endDate = data.getStringExtra("api_endDate");
                    Log.e(logTag, "onActivityResult: " + startDate + "\n" + endDate);
                    followUps.clear();
                    currentPage = 0;
                    fetchFollowUps(startDate, endDate, searchText);
                    break;

                case SEARCH_REQUEST:
                    Log.e(logTag, "onActivityResult: REQUEST_SEARCH");
                    searchText = data.getStringExtra("api_search");
                    followUps.clear();
                    currentPage = 0;
                    fetchFollowUps(startDate, endDate, searchText);
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Both date labels open a picker preset to today's date in the default time zone.
        if (v == tvStartDate) {
            pickingStartDate = true;
            final Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            new DatePickerDialog(getActivity(), this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
        } else if (v == tvEndDate) {
            pickingStartDate = false;
            final Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            new DatePickerDialog(getActivity(), this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
        } else if (v == tvFilter) {
            // The range is applied only when both dates parse and the start is not after the end;
            // otherwise the list is left as it is.
            if (isDateRangeValid()) {
                followUps.clear();
                currentPage = 0;
                fetchFollowUps(startDate, endDate, searchText);
            }
        } else if (v == tvFilterClear) {
            // Hides the filter bar, clears both bounds and their labels, and reloads from page 0
            // with the search text kept; the just-cleared empty startDate is sent for both bounds.
            llFilter.setVisibility(View.GONE);
            startDate = "";
            endDate = "";
            tvStartDate.setText("");
            tvEndDate.setText("");
            followUps.clear();
            currentPage = 0;
            fetchFollowUps(startDate, startDate, searchText);

        } else if (v == tvSearch) {
            // Blank or whitespace-only input only shows a toast; otherwise the trimmed text
            // becomes the active search and the list restarts from page 0.
            if (etSearch.getText().toString().trim().isEmpty()) {
                Toast.makeText(getActivity(), "Please enter search text", Toast.LENGTH_SHORT).show();
            } else {
                followUps.clear();
                currentPage = 0;
                searchText = etSearch.getText().toString().trim();
                fetchFollowUps(startDate, endDate, searchText);
            }
        } else if (v == tvSearchClear) {
            // Drops the search, hides the search bar and reloads from page 0 with the date bounds
            // kept.
            searchText = "";
            etSearch.setText("");
            followUps.clear();
            currentPage = 0;
            llSearch.setVisibility(View.GONE);
            fetchFollowUps(startDate, endDate, searchText);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Only the year, month and day are set; the time of day left on the Calendar does not show
        // in either format.
        Calendar myCalendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        if (pickingStartDate) {
            // The API bound uses DATE_FORMAT while the label uses dd-MM-yyyy; for example,
            // monthOfYear 0 with day 5 gives a bound ending in -01-05 and a label starting 05-01-.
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
            // Parsing an empty bound throws ParseException and leaves its Date null; if the start
            // fails, the end is never parsed.
            d1 = sdf.parse(startDate);
            d2 = sdf.parse(endDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A date that was not picked cannot be compared
        if (d1 == null || d2 == null) {
            return false;
        }
        // Any compareTo result below 1 means the start is on or before the end, so such a range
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

    private void fetchFollowUps(String startDate, String endDate, String searchText) {


        // The page is read from the currentPage field rather than passed in, so callers must set
        // it before calling; the request carries the "followInquiryList" action and the stored
        // user id.
        apiClient.fetchFollowUpList(
                "followInquiryList",
                PrefsHelper.getString(getContext(), "USER_ID"),
                currentPage,
                startDate,
                endDate,
                searchText,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        try {
                            // Responses of any other type are ignored. A matching one updates
                            // totalPages, appends its rows after those already loaded and
                            // refreshes the list; an exception partway through is printed and
                            // leaves the rows added so far, without a refresh.
                            if (response instanceof FollowUpResponseModel) {
                                FollowUpResponseModel temp = (FollowUpResponseModel) response;
                                totalPages = temp.getTotalPage();
                                for (int i = 0; i < temp.getData().size(); i++) {
                                    followUps.add(temp.getData().get(i));
                                }
                                followUpAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Static forwarder that the anonymous listeners use to start a fetch on the given fragment.
     */
    static void reloadFollowUps(FollowUpFragment fragment, String startDate, String endDate, String searchText) {
        fragment.fetchFollowUps(startDate, endDate, searchText);
    }
}
