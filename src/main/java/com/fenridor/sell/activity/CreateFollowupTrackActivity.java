/*
 * Lets the user record a follow-up on an inquiry by choosing a status from a server-loaded list,
 * picking a date and then a time, typing a remark and submitting. onCreate inflates the layout and
 * calls initViews, which wires the views, starts the status fetch and sets the submit handler;
 * readIntentExtras then reads the inquiry id. The date and time dialogs report back through
 * onDateSet and onTimeSet, which fill the selectedDate and selectedTime fields that the submit
 * handler sends. When the submit callback fires, the form is reset and the activity finishes with
 * RESULT_OK so the caller can refresh.
 */
package com.fenridor.sell.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ResponseCallback;
import app.network.SellRepository;
import app.util.PrefsHelper;

import com.fenridor.R;
import com.fenridor.sell.model.DropDownModel.DropdownModel;
import com.fenridor.sell.model.DropDownModel.DropdownResponseModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class CreateFollowupTrackActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private TextView dateText;
    /**
     * API date pattern: onDateSet formats selectedDate with it, while the label on screen uses
     * dd-MM-yyyy.
     */
    String dateFormatPattern = "yyyy-MM-dd";
    /**
     * Stays empty until a date is picked, and the submit check treats empty as no date.
     */
    private String selectedDate = "";
    private TextView timeText;
    final Calendar calendar = Calendar.getInstance();
    ImageView closeImage;
    /**
     * This and minuteOfHour are taken once from calendar when the activity is created and never
     * reassigned, so the time picker always opens at that hour and minute.
     */
    int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
    int minuteOfHour = calendar.get(Calendar.MINUTE);
    /**
     * Set by onTimeSet as the hour and minute joined by a colon with no padding, e.g. 9 and 5 give
     * "9:5"; it is sent after the date and a space.
     */
    String selectedTime = "";
    private String displayDate = "";
    private EditText remarkEdit;
    private Button submitButton;
    private SellRepository repository;
    private Spinner statusSpinner;
    /**
     * Status names in server order; a name's index plus one is the status code that submit sends.
     */
    ArrayList<String> statusList = new ArrayList<>();

    /**
     * Filled by readIntentExtras, which runs after initViews; the submit handler reads it only on
     * click, by which time it holds the extra.
     */
    String inquiryId = "";

    /**
     * Must run after setContentView, because each findViewById needs the inflated layout.
     */
    private void initViews() {

        closeImage = findViewById(R.id.createFollowup_img_close);
        statusSpinner = findViewById(R.id.followup_details_spn_status);
        dateText = findViewById(R.id.followup_details_txt_datePicker);
        timeText = findViewById(R.id.followup_details_txt_time);
        remarkEdit = findViewById(R.id.followup_details_edt_remark);
        submitButton = findViewById(R.id.followup_details_btn_submit);

        dateText.setOnClickListener(this);
        timeText.setOnClickListener(this);
        closeImage.setOnClickListener(this);


        repository = new SellRepository(this);
        // Until this callback sets the adapter the spinner has no items, so
        // getSelectedItemPosition returns INVALID_POSITION and submit asks for a status.
        repository.fetchDropdown(new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                // Any other response type is ignored, which leaves the spinner empty.
                if (data instanceof DropdownResponseModel) {
                    DropdownResponseModel dropdownResponseModel = (DropdownResponseModel) data;
                    // Cleared first so that a repeated response replaces the names instead of
                    // adding them a second time.
                    statusList.clear();
                    for (int i = 0; i < dropdownResponseModel.getData().size(); i++) {
                        statusList.add(((DropdownModel) dropdownResponseModel.getData().get(i)).getName());
                    }

                    // Called only after the loop, so the adapter starts out holding every name.
                    setupStatusSpinner();
                }
            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A date is not required when the status at position 1 is selected
                if (statusSpinner.getSelectedItemPosition() == Spinner.INVALID_POSITION) {
                    Toast.makeText(CreateFollowupTrackActivity.this, "Please select status", Toast.LENGTH_SHORT).show();
                } else if (selectedDate.equalsIgnoreCase("") && statusSpinner.getSelectedItemPosition() != 1) {
                    Toast.makeText(CreateFollowupTrackActivity.this, "Please select date", Toast.LENGTH_SHORT).show();
                } else if (remarkEdit.getText().toString().isEmpty()) {
                    Toast.makeText(CreateFollowupTrackActivity.this, "Please enter remark", Toast.LENGTH_SHORT).show();
                } else {
                    // Sends the yyyy-MM-dd date, a space and the time as one string, e.g. a picked
                    // date plus 14 and 30 gives the date followed by " 14:30". With status
                    // position 1 and no date, the string starts with the space. The status code is
                    // the position plus one, so the first entry sends "1".
                    repository.submitFollowUp("inquiryFollow", inquiryId, remarkEdit.getText().toString(), selectedDate + " " + selectedTime, PrefsHelper.getString(getApplicationContext(), "USER_ID"),
                            "" + (statusSpinner.getSelectedItemPosition() + 1), new ResponseCallback() {
                                @Override
                                public void onResponse(Object data) {

                                    // Runs for any response, with no type check; the form is reset
                                    // before the activity closes.
                                    selectedDate = "";
                                    selectedTime = "";
                                    dateText.setText("");
                                    timeText.setText("");
                                    remarkEdit.setText("");

                                    final Intent intent = new Intent();
                                    // RESULT_OK is what FollowUpFormActivity checks for its
                                    // request 10001 before it reloads the follow-up list.
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                }

            }
        });


    }


    /**
     * Without extras, inquiryId keeps its empty default.
     */
    private void readIntentExtras() {


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {


            inquiryId = bundle.getString("inquiryId");
            String reminderId = bundle.getString("reminder_inquery_id");

        }
    }


    private void setupStatusSpinner() {
        // The adapter is built on statusList, so spinner positions match list indexes, and those
        // indexes drive the submitted status code.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, statusList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(spinnerAdapter);

    }


    @Override
    public void onClick(View v) {
        // One listener serves three views, which are told apart by reference.
        if (v == dateText) {
            // Get Current Date
            final Calendar c = Calendar.getInstance(TimeZone.getDefault());
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this,

                    this, mYear, mMonth, mDay);
            datePickerDialog.show();
        } else if (v == timeText) {
            // The dialog follows the device's 12/24-hour setting, but the label from formatTime is
            // always 12-hour.
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, this, hourOfDay, minuteOfHour, DateFormat.is24HourFormat(this));
            timePickerDialog.show();
        } else if (v == closeImage) {
            // Leaving this way sets no result, so the caller gets RESULT_CANCELED and does not
            // reload.
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws; the fullscreen
        // flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_create_followup_track);


        // initViews needs the layout set above, and readIntentExtras then fills inquiryId before
        // any submit can run.
        initViews();
        readIntentExtras();

        if (savedInstanceState != null) {
            String title = savedInstanceState.getString("title_key");
            String time = savedInstanceState.getString("time_key");
            String date = savedInstanceState.getString("date_key");
            String repeat = savedInstanceState.getString("repeat_key");
            String repeatNo = savedInstanceState.getString("repeat_no_key");
            String repeatType = savedInstanceState.getString("repeat_type_key");
            String active = savedInstanceState.getString("active_key");


            // On recreation only displayDate is restored, from the "date_key" entry.
            displayDate = date;

        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int yy, int mm, int dd) {
        final Calendar calendar = Calendar.getInstance();
        displayDate = dd + "/1" + "/" + yy;

        SimpleDateFormat sdfDisplayDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        calendar.set(Calendar.YEAR, yy);
        calendar.set(Calendar.MONTH, mm);
        calendar.set(Calendar.DATE, dd);
        SimpleDateFormat sdfDAte = new SimpleDateFormat(dateFormatPattern, Locale.US);
        // The stored value uses the API form and the label uses dd-MM-yyyy; e.g. day 7 with month
        // index 2 in year Y gives "Y-03-07" stored and "07-03-Y" shown.
        selectedDate = sdfDAte.format(calendar.getTime());
        dateText.setText(sdfDisplayDate.format(calendar.getTime()));
        // This overwrites the value set at the start of the method with the dd/MM/yyyy form.
        displayDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(calendar.getTime());
        Log.d("MYDate", displayDate);
        // Routes through onClick to open the time picker straight after a date, so picking runs
        // date first, then time.
        timeText.performClick();
    }


    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        selectedTime = hourOfDay + ":" + minute;
        timeText.setText(formatTime(hourOfDay, minute));
    }


    /**
     * Turns a 0-23 hour into a 12-hour label. 0 becomes 12 AM, 12 stays 12 PM, and 13 to 23 drop
     * 12 and become PM. For example, (13, 5) gives "1:05 PM" and (0, 30) gives "12:30 AM".
     */
    private String formatTime(int hour, int minute) {
        String time;
        String formattedMinute;
        String amPm;
        if (hour > 12) {
            amPm = "PM";
            hour = hour - 12;
        } else if (hour == 0) {
            amPm = "AM";
            hour = hour + 12;
        } else if (hour == 12) {
            amPm = "PM";
        } else {
            amPm = "AM";
        }
        // Only the minute gets two digits; the hour is left as is, so 9 with 0 gives "9:00 AM".
        if (minute < 10) {
            formattedMinute = "0" + minute;
        } else {
            formattedMinute = String.valueOf(minute);
        }
        time = hour + ":" + formattedMinute + " " + amPm;
        return time;
    }
}
