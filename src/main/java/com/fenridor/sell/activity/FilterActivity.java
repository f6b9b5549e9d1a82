/*
 * Lets the user choose an optional start and end date for a filter and returns them to the caller.
 * initViews reads the current dates from the intent and shows them. Tapping either label opens a
 * date picker, and isSelectingStart tells onDateSet which date to store. Apply returns the dates
 * only when both are empty, or when both are set and validateDateRange accepts them. Clear returns
 * empty dates at once, and both results use the same extra keys the screen reads on start.
 */
package com.fenridor.sell.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.util.NetworkUtil;

import com.fenridor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FilterActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {


    private TextView startDateText;
    private TextView endDateText;
    private ImageView closeButton;
    private TextView applyButton;
    private TextView clearButton;
    /**
     * Set just before each picker opens, so onDateSet knows which date the result belongs to.
     */
    private boolean isSelectingStart = true;
    String dateFormatPattern = "yyyy-MM-dd";

    /*for api*/
    private String endDate = "";
    /**
     * Both dates are kept in yyyy-MM-dd form, the form returned to the caller and parsed by
     * validateDateRange; an empty string means no date.
     */
    private String startDate = "";


    /*
     * Returns the selected dates to the caller and closes the screen.
     */
    private void returnFilterResult() {

        // These keys match the ones read in initViews, so the caller can pass the result back in
        // when it reopens this screen.
        Intent intent = new Intent();
        intent.putExtra("api_startDate", startDate);
        intent.putExtra("api_endDate", endDate);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initViews() {

        Intent intent = getIntent();
        // The caller is expected to pass both extras as strings, empty for no date, because
        // isEmpty is called on them directly below.
        this.startDate = intent.getStringExtra("api_startDate");
        this.endDate = intent.getStringExtra("api_endDate");

        closeButton = findViewById(R.id.ivClose);
        startDateText = findViewById(R.id.inquiry_txt_startDate);
        endDateText = findViewById(R.id.inquiry_txt_endDate);
        applyButton = findViewById(R.id.tvApply);
        clearButton = findViewById(R.id.tvClear);


        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);


        // Stored API dates are shown as dd-MM-yyyy, and empty ones show NetworkUtil's placeholder
        // text.
        if (this.startDate.isEmpty())
            startDateText.setText(NetworkUtil.emptyDateText);
        else
            startDateText.setText(NetworkUtil.formatDate(startDate, dateFormatPattern, "dd-MM-yyyy"));

        if (this.endDate.isEmpty())
            endDateText.setText(NetworkUtil.emptyDateText);
        else
            endDateText.setText(NetworkUtil.formatDate(endDate, dateFormatPattern, "dd-MM-yyyy"));


    }

    @Override
    public void onClick(View v) {
        if (v == startDateText) {


            isSelectingStart = true;
            // Get Current Date
            final Calendar c = Calendar.getInstance(TimeZone.getDefault());
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this,

                    this, mYear, mMonth, mDay);
            datePickerDialog.show();
        } else if (v == endDateText)
        {

            isSelectingStart = false;

            // Get Current Date
            final Calendar c = Calendar.getInstance(TimeZone.getDefault());
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this,

                    this, mYear, mMonth, mDay);
            datePickerDialog.show();

        } else if (v == applyButton) {

            // Apply needs both dates or neither; with only one, a message appears and the screen
            // stays open.
            if (this.startDate.isEmpty() && this.endDate.isEmpty())
                returnFilterResult();
            else if (!this.startDate.isEmpty() && !this.endDate.isEmpty()) {

                if (validateDateRange())
                    returnFilterResult();

            } else
                Toast.makeText(getApplicationContext(), "Select both start date and end date first", Toast.LENGTH_SHORT).show();


        } else if (v == clearButton) {
            // Clearing resets the fields and labels and returns at once, without needing Apply.
            this.startDate = "";
            this.endDate = "";
            startDateText.setText(NetworkUtil.emptyDateText);
            endDateText.setText(NetworkUtil.emptyDateText);

            returnFilterResult();

        } else if (v == closeButton)
            onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        initViews();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int yy, int mm, int dd) {
        final Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdfDisplayDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        calendar.set(Calendar.YEAR, yy);
        calendar.set(Calendar.MONTH, mm);
        calendar.set(Calendar.DATE, dd);

        if (isSelectingStart) {
            SimpleDateFormat sdfDAte = new SimpleDateFormat(dateFormatPattern, Locale.US);
            startDate = sdfDAte.format(calendar.getTime());
            startDateText.setText(sdfDisplayDate.format(calendar.getTime()));
        } else {
            SimpleDateFormat sdfDAte = new SimpleDateFormat(dateFormatPattern, Locale.US);
            endDate = sdfDAte.format(calendar.getTime());
            endDateText.setText(sdfDisplayDate.format(calendar.getTime()));
        }


    }

    private boolean validateDateRange() {
        // Uses the same pattern the dates were stored with, so the stored strings parse back.
        SimpleDateFormat sdf = new SimpleDateFormat(this.dateFormatPattern, Locale.US);
        Date start = null;
        Date end = null;

        try {
            start = sdf.parse(this.startDate);
            end = sdf.parse(this.endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // A compareTo below 1 means start is on or before end. For example, the 5th and the 10th
        // of one month give a negative value and pass, and equal dates give 0 and also pass.
        if (start.compareTo(end) < 1) {
            Log.d("Return", "start date is big");

            return true;
        } else if (start.compareTo(end) == 0) {
            Log.d("Return", "start date is big");

            return true;
        } else {
            Log.d("Return", "end date is big");
            // Returning false keeps the screen open so the user can pick the dates again.
            Toast.makeText(getApplicationContext(), "Start date should be big then end date", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
