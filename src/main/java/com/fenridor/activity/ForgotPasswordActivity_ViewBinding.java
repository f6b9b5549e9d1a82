/*
 * Looks up each annotated view of ForgotPasswordActivity in the given root by resource ID and
 * assigns it to the matching field after checking its class. ButterKnife.bind in onCreate relies
 * on this to fill the fields before initViews reads them.
 */
package com.fenridor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup is required. A missing ID, or a view of another class, throws an error that
     * names the quoted field, so the layout and these fields must stay in step.
     */
    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
        target.txt_skip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_skip, "field 'txt_skip'", TextView.class);
        target.relative_country = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.relative_country, "field 'relative_country'", RelativeLayout.class);
        target.txt_country_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_country_name, "field 'txt_country_name'", TextView.class);
        target.layout_mobile_number = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_mobile_number, "field 'layout_mobile_number'", TextInputLayout.class);

        target.layout_country = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_country, "field 'layout_country'", TextInputLayout.class);
        target.edt_country = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_country, "field 'edt_country'", TextInputEditText.class);
        target.txt_country_code = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
        target.txt_login_with_password = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_login_with_password, "field 'txt_login_with_password'", TextView.class);
        target.card_google_signin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.card_google_signin, "field 'card_google_signin'", CardView.class);
        target.linar_or = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linar_or, "field 'linar_or'", LinearLayout.class);
    }

    /**
     * Clears no fields; the activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {

    }
}
