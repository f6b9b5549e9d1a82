/*
 * Edits a search query passed in as the api_search extra and hands it back to the caller. On the
 * keyboard's Done action, the trimmed text is returned with RESULT_OK and the screen finishes.
 * Back leaves without setting a result. The clear button empties both the field and the pending
 * query but does not return.
 */
package com.fenridor.sell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenridor.R;
import com.fenridor.util.CustomEditTextView;

import app.util.KeyboardUtil;

public class SearchFilterActivity extends AppCompatActivity {

    private ImageView backButton;
    private ImageView closeButton;
    private CustomEditTextView searchEditText;
    private String apiSearch ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_search);
        initViews();
    }
    private void sendSearchResult() {
        Intent intent = new Intent();
        intent.putExtra("api_search", apiSearch);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initViews() {
        // The incoming query both seeds the text field and serves as the value sent back if
        // nothing is edited.
        apiSearch = getIntent().getStringExtra("api_search");
        backButton = findViewById(R.id.ivBack);
        closeButton = findViewById(R.id.ivClose);
        searchEditText = findViewById(R.id.etSearch);

        searchEditText.setText(""+ apiSearch );

        // Open the keyboard once the layout has settled
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKeyboard(searchEditText, SearchFilterActivity.this);
            }
        }, 300);

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Done action is handled here; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtil.hideKeyboard(searchEditText,SearchFilterActivity.this);
                    apiSearch = textView.getText().toString().trim();

                    deliverSearchResult(SearchFilterActivity.this);
                    return true;
                }
                return false;
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set before leaving, so the caller receives RESULT_CANCELED.
                onBackPressed();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing updates apiSearch too, so a later Done with the field empty returns an
                // empty query.
                searchEditText.setText("");
                apiSearch = searchEditText.getText().toString().trim();

            }
        });


    }

    /**
     * Static helper that the editor listener calls to send the result through the activity
     * instance it is given.
     */
    static void deliverSearchResult(SearchFilterActivity activity) {
        activity.sendSearchResult();
    }
}
