package com.fenridor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.fenridor.R;

import u0.a_2;

public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * Both ids must exist in the layout passed in as source, and both fields must stay non-private
     * in SettingFragment.
     */
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        target.btn_loout = a_2.c(source, R.id.btn_loout, "field 'btn_loout'", MaterialButton.class);
        target.txt_version = a_2.c(source, R.id.txt_version, "field 'txt_version'", TextView.class);
    }

    public void unbind() {
    }
}
