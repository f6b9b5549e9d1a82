/*
 * Runs an email and password sign-in screen that suggests the device owner's profile email
 * addresses and checks the entered pair against a fixed list on a background task. onCreate binds
 * the views, starts the contacts loader (after asking for READ_CONTACTS on API 23 and up), and
 * wires the keyboard action and the sign-in button to attemptLogin. attemptLogin validates the
 * fields and, if they pass, hides the form behind a progress view and runs LoginTask. mAuthTask is
 * the shared guard that allows only one task at a time, and it is cleared when the task ends or is
 * cancelled.
 */
package com.fenridor.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.fenridor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A login screen that offers login via email/password.
 */
public class LoginActivity2 extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Each entry is an email and a password joined by a colon; LoginTask splits on the colon and
     * compares the first part with the email and the second with the password.
     */
    private static final String[] DUMMY_CREDENTIALS = new String[]{
            "foo@example.com:hello", "bar@example.com:world"
    };
    /**
     * Non-null while a login is running; attemptLogin returns early in that case, and LoginTask
     * clears it in onPostExecute and onCancelled.
     */
    private LoginTask mAuthTask = null;
    private AutoCompleteTextView mEmailView;
    private EditText mPasswordView;
    private View mProgressView;
    private View mLoginFormView;

    /**
     * Shows the loaded addresses as drop-down suggestions under the email field.
     */
    private void populateAutoComplete(List<String> emails) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, emails);
        mEmailView.setAdapter(adapter);
    }

    /**
     * Runs only when no task is pending. Errors from an earlier try are cleared, then the password
     * and the email are checked; the email check runs second, so its field gets the focus when
     * both fail. Example: email "abc" and password "abc" set both errors (no @, length 3) and
     * focus the email field.
     */
    private void attemptLogin() {
        if (mAuthTask != null) {
            return;
        }
        mEmailView.setError(null);
        mPasswordView.setError(null);

        String email = mEmailView.getText().toString();
        String password = mPasswordView.getText().toString();
        boolean cancel = false;
        View focusView = null;
        // An empty password is not flagged here; only a non-empty one of four characters or fewer
        // gets the invalid-password error.
        if (!TextUtils.isEmpty(password) && !isPasswordValid(password)) {
            mPasswordView.setError(getString(R.string.error_invalid_password));
            focusView = mPasswordView;
            cancel = true;
        }
        if (TextUtils.isEmpty(email)) {
            mEmailView.setError(getString(R.string.error_field_required));
            focusView = mEmailView;
            cancel = true;
        } else if (!isEmailValid(email)) {
            mEmailView.setError(getString(R.string.error_invalid_email));
            focusView = mEmailView;
            cancel = true;
        }
        // focusView is set every time cancel is set to true, so requestFocus here always has a
        // target.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // The task is stored before execute, so a second tap during the run hits the early
            // return.
            showProgress(true);
            mAuthTask = new LoginTask(email, password);
            mAuthTask.execute((Void) null);
        }
    }

    private boolean isEmailValid(String email) {
        return email.contains("@");
    }

    private boolean isPasswordValid(String password) {
        // Five or more characters pass: "abcd" fails and "abcde" passes.
        return password.length() > 4;
    }

    /**
     * Returns true when the loader may start now. Below API 23 no runtime check is made; otherwise
     * 0 is the granted result. If permission is not yet granted, it asks (through a snackbar with
     * an OK action when a rationale should be shown) and returns false; the answer arrives in
     * onRequestPermissionsResult under request code 0.
     */
    private boolean mayRequestContacts() {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (checkSelfPermission("android.permission.READ_CONTACTS") == 0) {
            return true;
        }
        if (shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
            Snackbar.make(mEmailView, R.string.permission_rationale, Snackbar.LENGTH_INDEFINITE).setAction(android.R.string.ok, new View.OnClickListener() {
                @Override
                @TargetApi(23)
                public void onClick(View v) {
                    requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 0);
                }
            }).show();
        } else {
            requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 0);
        }
        return false;
    }

    /**
     * Uses loader id 0 with this activity as callbacks; onCreateLoader builds the query and
     * onLoadFinished receives the rows.
     */
    private void startContactsLoader(){
        if (mayRequestContacts()) {
            getLoaderManager().initLoader(0, null, this);
        }
    }

    @TargetApi(13)
    private void showProgress(final boolean shows) {
        // Both views are shown or hidden at once and then faded; each end listener applies the
        // final visibility again after its fade.
        if (Build.VERSION.SDK_INT >= 13) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            mLoginFormView.setVisibility(shows ? View.GONE : View.VISIBLE);
            mLoginFormView.animate().setDuration(shortAnimTime).alpha(shows ? 0.0f : 1.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    LoginActivity2.this.mLoginFormView.setVisibility(shows ? View.GONE : View.VISIBLE);
                }
            });
            mProgressView.setVisibility(shows ? View.VISIBLE : View.GONE);
            mProgressView.animate().setDuration(shortAnimTime).alpha(shows ? 1.0f : 0.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    LoginActivity2.this.mProgressView.setVisibility(shows ? View.VISIBLE : View.GONE);
                }
            });
            return;
        }
        // Below API 13 there is no fade, only the visibility swap.
        mProgressView.setVisibility(shows ? View.VISIBLE : View.GONE);
        mLoginFormView.setVisibility(shows ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        List<String> emails = new ArrayList<>();
        // Column 0 is data1, the first PROJECTION column, which holds the address for email rows.
        // For an empty cursor isAfterLast is true at once, so the list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            emails.add(cursor.getString(0));
            cursor.moveToNext();
        }
        populateAutoComplete(emails);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        mEmailView = findViewById(R.id.email);
        // Called after mEmailView is set because mayRequestContacts anchors its snackbar to that
        // view.
        startContactsLoader();
        mPasswordView = findViewById(R.id.password);
        mPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Action id 6 is IME_ACTION_DONE and 0 is IME_NULL, as sent for the enter key; any
                // other action returns false to the default handling.
                if (id != 6 && id != 0) {
                    return false;
                }
                attemptLogin();
                return true;
            }
        });
        findViewById(R.id.email_sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });
        // showProgress reads these two only from attemptLogin, which runs on user input after
        // onCreate has returned.
        mLoginFormView = findViewById(R.id.login_form);
        mProgressView = findViewById(R.id.login_progress);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Reads the data rows of the device owner's profile that have the email item type, with
        // the primary address first.
        return new CursorLoader(this, Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI, "data"), LoginActivity2.ContactsQuery.PROJECTION, "mimetype = ?", new String[]{"vnd.android.cursor.item/email_v2"}, "is_primary DESC");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] whants) {
        // Restarts the loader only when the single READ_CONTACTS request (code 0) came back
        // granted (0).
        if (requestCode == 0 && whants.length == 1 && whants[0] == 0) {
            startContactsLoader();
        }
    }

    private interface ContactsQuery {
        /**
         * data1 is read by index 0 in onLoadFinished; is_primary is the column the sort order
         * uses.
         */
        String[] PROJECTION = new String[]{"data1", "is_primary"};
    }

    /**
     * Runs the credential check off the main thread and reports back on it, using the outer
     * activity's mAuthTask, views and finish directly.
     */
    public class LoginTask extends AsyncTask<Void, Void, Boolean> {
        private final String mEmail;
        private final String mPassword;

        LoginTask(String email, String password) {
            mEmail = email;
            mPassword = password;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // A two-second pause comes before the check; an interrupt ends with a failed
                // result.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                return false;
            }
            for (String credential : DUMMY_CREDENTIALS) {
                String[] pieces = credential.split(":");
                if (pieces[0].equals(mEmail)) {
                    return pieces[1].equals(mPassword);
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Cleared before anything else so that a new attempt can start.
            mAuthTask = null;
            showProgress(false);
            // Success closes this screen; failure keeps it open with an error on the password
            // field.
            if (success.booleanValue()) {
                finish();
                return;
            }
            mPasswordView.setError(getString(R.string.error_incorrect_password));
            mPasswordView.requestFocus();
        }

        @Override
        protected void onCancelled() {
            // A cancelled task sets no error; it only restores the form and allows a new attempt.
            mAuthTask = null;
            showProgress(false);
        }
    }
}
