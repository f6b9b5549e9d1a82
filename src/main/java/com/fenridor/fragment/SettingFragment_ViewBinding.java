/*
 * Binds the MaterialButton btn_loout and the TextView txt_version from the inflated layout into
 * the SettingFragment passed in, and throws IllegalStateException if either id is missing or has
 * another type.
 */
package com.fenridor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.fenridor.R;

import butterknife.internal.Utils;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        target.btn_loout = Utils.findRequiredViewAsType(source, R.id.btn_loout, "field 'btn_loout'", MaterialButton.class);
        target.txt_version = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txt_version'", TextView.class);
    }

    public void unbind() {
    }
}
