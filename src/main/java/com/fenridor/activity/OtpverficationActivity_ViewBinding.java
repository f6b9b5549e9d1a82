/*
 * Assigns the six view fields of OtpverficationActivity from the given root view. Each lookup uses
 * Utils.findRequiredViewAsType, which throws, naming the field from its description string, when
 * the id is missing or the view has another type. unbind is empty, so the activity keeps its view
 * references after unbinding.
 */
package com.fenridor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.fenridor.R;

public class OtpverficationActivity_ViewBinding implements Unbinder {
    public OtpverficationActivity_ViewBinding(OtpverficationActivity otpverficationActivity, View view) {
        otpverficationActivity.edt_otp = Utils.findRequiredViewAsType(view, R.id.edt_otp, "field 'edt_otp'", EditText.class);
        otpverficationActivity.btn_done = Utils.findRequiredViewAsType(view, R.id.btn_done, "field 'btn_done'", MaterialButton.class);
        otpverficationActivity.txt_sugesction = Utils.findRequiredViewAsType(view, R.id.txt_sugesction, "field 'txt_sugesction'", TextView.class);
        otpverficationActivity.relative_resend_otp = Utils.findRequiredViewAsType(view, R.id.relative_resend_otp, "field 'relative_resend_otp'", RelativeLayout.class);
        otpverficationActivity.txt_time = Utils.findRequiredViewAsType(view, R.id.txt_time, "field 'txt_time'", TextView.class);
        otpverficationActivity.relative_back = Utils.findRequiredViewAsType(view, R.id.relative_back, "field 'relative_back'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
