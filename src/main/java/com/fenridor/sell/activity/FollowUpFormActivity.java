/*
 * Shows one inquiry's header and its follow-up history, and lets the user add a follow-up or call
 * the contact. onCreate binds the views and reads the name, city, phone number and ids from the
 * launching intent. It then loads the track list from the repository into a RecyclerView, or shows
 * an empty-state label if there is none. The add button opens CreateFollowupTrackActivity for
 * request 10001, and a RESULT_OK reply reloads the list. The call label first reports the call
 * through the repository and opens the dialer only when that reply arrives.
 */
package com.fenridor.sell.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ResponseCallback;
import app.network.SellRepository;
import app.util.LetterImageFactory;
import app.util.Logger;
import app.util.PrefsHelper;

import com.fenridor.R;
import com.fenridor.sell.adapter.FollowUpTrackAdapter;
import com.fenridor.sell.model.FollowUpModel.FollowUpTrackItemModel;
import com.fenridor.sell.model.FollowUpModel.FollowUpTrackResponseModel;

import drawable.LetterDrawable;

import java.util.ArrayList;
import java.util.Calendar;

public class FollowUpFormActivity extends Activity implements View.OnClickListener {

    FollowUpTrackAdapter adapter;
    private RecyclerView recyclerView;
    ImageView followUpButton;
    /**
     * Passed on unchanged to CreateFollowupTrackActivity.
     */
    String reminderId = "";
    private TextView backButton;

    private String inquiryId = "";
    private String phoneNumber = "";

    SellRepository repository;
    /**
     * Shared between loadFollowUpTrack, which refills it, and showFollowUpList, which renders it.
     */
    ArrayList<FollowUpTrackItemModel> followUpList = new ArrayList<>();
    final Calendar calendar = Calendar.getInstance();
    int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
    int minuteOfHour = calendar.get(Calendar.MINUTE);
    TextView emptyText;
    ImageView letterImage;
    TextView nameText;
    TextView cityText;
    TextView callText;
    private String letters = "";
    /**
     * Sent as the first argument of the call-tracker request, apart from inquiryId.
     */
    private String apiInquiryId = "";

    /**
     * Needs repository and inquiryId set, which initViews and readIntentData do before onCreate
     * calls this.
     */
    private void loadFollowUpTrack() {
        repository.fetchFollowUpTrack("followUpTrack", inquiryId, new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                if (data instanceof FollowUpTrackResponseModel) {
                    try {
                        FollowUpTrackResponseModel followUpTrackResponseModel = (FollowUpTrackResponseModel) data;
                        if (followUpTrackResponseModel != null) {
                            // Cleared first so that a reload after adding a follow-up replaces the
                            // entries instead of appending them.
                            followUpList.clear();

                            // A null track leaves the list empty, so the empty-state text is
                            // shown.
                            if (followUpTrackResponseModel.getFollowUpTrack() != null) {
                                followUpList.addAll(followUpTrackResponseModel.getFollowUpTrack());
                            }


                            showFollowUpList();

                        }

                    } catch (Exception e) {
                        // An exception while reading the response is printed, and the screen keeps
                        // what it showed before.
                        e.printStackTrace();
                    }
                }

            }


        });
    }


    private void sendCallRequest() {

        // USER_ID from preferences fills both the second and the fourth argument.
        repository.fetchCallTracker(apiInquiryId + "", PrefsHelper.getString(getApplicationContext(), "USER_ID"), inquiryId + "", PrefsHelper.getString(getApplicationContext(), "USER_ID"), new ResponseCallback() {
            @Override
            public void onResponse(Object data) {

                // The dialer opens whatever the response is, so the tracking reply does not decide
                // whether the call goes ahead.
                dialNumber();

            }
        });
    }


    private void dialNumber() {
        String uri = "tel:" + phoneNumber;
        // ACTION_DIAL only shows the number in the dialer without placing the call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }


    private void initViews() {
        emptyText = findViewById(R.id.txt_noFollowupTrackFound);
        callText = findViewById(R.id.inquiry_details_txt_call);
        followUpButton = findViewById(R.id.inquiry_details_img_followupNow);
        recyclerView = findViewById(R.id.recyclerView);
        letterImage = findViewById(R.id.followupTrackList_img_letters);
        nameText = findViewById(R.id.followupTrackList_txt_name);
        cityText = findViewById(R.id.followupTrackList_txt_city);
        backButton = findViewById(R.id.followup_details_txt_back);


        followUpButton.setOnClickListener(this);
        callText.setOnClickListener(this);
        // Created here because loadFollowUpTrack and sendCallRequest both use it, and onCreate
        // runs initViews first.
        repository = new SellRepository(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    private void readIntentData() {
        Bundle extras = getIntent().getExtras();
        // Without extras, the header stays blank and the ids and phone number keep their empty
        // defaults.
        if (extras != null) {
            String value = extras.getString("name");
            String city = extras.getString("city");
            nameText.setText(value + "");
            cityText.setText(city + "");
            letters = extras.getString("letters");
            phoneNumber = extras.getString("number");
            inquiryId = extras.getString("inquiryId");
            apiInquiryId = extras.getString("api_f_inq_id");
            reminderId = extras.getString("reminder_inquery_id");


            Logger.log("getIntentData" + inquiryId + " , " + getIntent().getStringExtra("id"));
            LetterDrawable drawable = LetterImageFactory.create(FollowUpFormActivity.this, letters, false);
            letterImage.setImageDrawable(drawable);
        }
    }


    public void showFollowUpList() {
        if (followUpList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);

            // Each load builds a new adapter over the shared list instead of updating the old one.
            adapter = new FollowUpTrackAdapter(followUpList, false);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onActivityResult(int requestCod, int resultCode, Intent data) {
        super.onActivityResult(requestCod, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 10001 is the request code used when opening CreateFollowupTrackActivity; other
            // results are ignored.
            if (requestCod == 10001) {
                loadFollowUpTrack();
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v == followUpButton) {

            Intent intent = new Intent(this, CreateFollowupTrackActivity.class);
            intent.putExtra("inquiryId", inquiryId);
            intent.putExtra("reminder_inquery_id", reminderId);
            // Started for a result so that the list refreshes once the new follow-up is submitted.
            startActivityForResult(intent, 10001);


        } else if (v == callText) {

            sendCallRequest();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_follow_up_form);
        this.initViews();
        // The order matters: the views and repository come first, then the intent fills the header
        // and ids, and the load then uses inquiryId.
        this.readIntentData();
        loadFollowUpTrack();
    }
}
