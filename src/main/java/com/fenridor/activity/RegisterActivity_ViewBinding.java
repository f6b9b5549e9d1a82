/*
 * Binds nine view fields of RegisterActivity from the given root view, each through a required,
 * type-checked lookup that throws, naming the field, when the id is missing or the view has
 * another class. unbind is empty, so the fields keep their views after unbinding.
 */
package com.fenridor.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    public RegisterActivity_ViewBinding(RegisterActivity registerActivity, View view) {
        // constrain_main is looked up as a RelativeLayout, so the layout root under this id must
        // be that class.
        registerActivity.constrain_main = Utils.findRequiredViewAsType(view, R.id.constrain_main, "field 'constrain_main'", RelativeLayout.class);
        // edt_city must be an AppCompatAutoCompleteTextView, not a plain EditText.
        registerActivity.edt_city = Utils.findRequiredViewAsType(view, R.id.edt_city, "field 'edt_city'", AppCompatAutoCompleteTextView.class);
        registerActivity.edt_company_mobile = Utils.findRequiredViewAsType(view, R.id.edt_company_mobile, "field 'edt_company_mobile'", TextInputEditText.class);
        registerActivity.txt_skip = Utils.findRequiredViewAsType(view, R.id.txt_skip, "field 'txt_skip'", TextView.class);
        // The email and mobile inputs are bound as TextInputLayout wrappers, while
        // edt_company_mobile is bound as an inner TextInputEditText.
        registerActivity.txt_email_input = Utils.findRequiredViewAsType(view, R.id.txt_email_input, "field 'txt_email_input'", TextInputLayout.class);
        registerActivity.txt_mobile_input = Utils.findRequiredViewAsType(view, R.id.txt_mobile_input, "field 'txt_mobile_input'", TextInputLayout.class);
        registerActivity.layout_edt_name = Utils.findRequiredViewAsType(view, R.id.layout_edt_name, "field 'layout_edt_name'", TextInputLayout.class);
        registerActivity.layout_company_name = Utils.findRequiredViewAsType(view, R.id.layout_company_name, "field 'layout_company_name'", TextInputLayout.class);
        registerActivity.layout_city = Utils.findRequiredViewAsType(view, R.id.layout_city, "field 'layout_city'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
    }
}
