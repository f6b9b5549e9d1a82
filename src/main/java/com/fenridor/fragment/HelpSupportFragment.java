/*
 * Shows contact details read from preferences and turns each one into an action: office rows open
 * a map search, email labels open an email chooser, and call rows open the dialer. onCreateView
 * binds the views, then initViews fills the labels, splits the stored comma-separated email string
 * into emails, and registers this fragment as the click listener for eight views. onClick
 * identifies the tapped view by reference and reads the target text from preferences again at
 * click time. The emails field is shared between initViews and onClick, and it stays null unless a
 * non-empty email preference was found.
 */
package com.fenridor.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;

import app.util.PrefsHelper;

public class HelpSupportFragment extends Fragment implements View.OnClickListener {


    @BindView(R.id.txt_sale_office)
    TextView txt_sale_office;
    @BindView(R.id.txt_branch_office)
    TextView txt_branch_office;
    @BindView(R.id.txt_reag_office)
    TextView txt_reag_office;
    @BindView(R.id.txt_sale)
    TextView txt_sale;
    @BindView(R.id.txt_support)
    TextView txt_support;
    @BindView(R.id.txt_online_support)
    TextView txt_online_support;
    @BindView(R.id.linear_sales_support)
    LinearLayout linear_sales_support;
    @BindView(R.id.linear_branch_support)
    LinearLayout linear_branch_support;
    @BindView(R.id.linear_regd_office)
    LinearLayout linear_regd_office;
    @BindView(R.id.txt_email_1)
    TextView txt_email_1;
    @BindView(R.id.txt_email_2)
    TextView txt_email_2;
    @BindView(R.id.linear_sales_support_call)
    LinearLayout linear_sales_support_call;
    @BindView(R.id.linear_support_call)
    LinearLayout linear_support_call;
    @BindView(R.id.linear_onlinesupport_call)
    LinearLayout linear_onlinesupport_call;
    /**
     * The parts of the stored email string split on commas. For example, "a@x,b@y" gives two
     * entries and "a@x" gives one.
     */
    private String[] emails;

    public HelpSupportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_helpsupport, container, false);
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }


    private void initViews(View v) {

        txt_sale_office.setText(PrefsHelper.getString(getContext(), "sales_office"));
        txt_branch_office.setText(PrefsHelper.getString(getContext(), "branch_office"));
        txt_reag_office.setText(PrefsHelper.getString(getContext(), "regd_office"));
        txt_sale.setText(PrefsHelper.getString(getContext(), "sale_contact"));
        txt_support.setText(PrefsHelper.getString(getContext(), "support_contact"));
        txt_online_support.setText(PrefsHelper.getString(getContext(), "online_support"));

        // With no stored email, both labels show the string-resource addresses and emails stays
        // null, so onClick mails whatever the labels show.
        if (!TextUtils.isEmpty(PrefsHelper.getString(getContext(), "email"))) {

             emails = PrefsHelper.getString(getContext(), "email").split(",");

            // A blank first part leaves the first label as the layout set it.
            if(!TextUtils.isEmpty(emails[0])){
                txt_email_1.setText(emails[0]);
            }
            // Only the first two parts are used. For example, "a@x,b@y,c@z" shows a@x and b@y and
            // ignores c@z.
            if(emails.length > 1 && !TextUtils.isEmpty(emails[1])){
                txt_email_2.setText(emails[1]);
            }


        }else{

            txt_email_1.setText(getString(R.string.email_1));
            txt_email_2.setText(getString(R.string.email_2));
        }



        linear_sales_support.setOnClickListener(this);
        linear_branch_support.setOnClickListener(this);
        linear_regd_office.setOnClickListener(this);

        txt_email_1.setOnClickListener(this);
        txt_email_2.setOnClickListener(this);

        linear_sales_support_call.setOnClickListener(this);
        linear_support_call.setOnClickListener(this);
        linear_onlinesupport_call.setOnClickListener(this);

    }

    /**
     * Compares the tapped view against the bound fields by identity. A view that matches none of
     * them does nothing.
     */
    @Override
    public void onClick(View view) {


        if(view == linear_sales_support){

            // The query is the stored office text, read at click time, so it follows the
            // preference even if it changed after the labels were filled.
            String maplink = "http://maps.google.co.in/maps?q=" + PrefsHelper.getString(getContext(), "sales_office");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(maplink)));

        }else if(view == linear_branch_support){

            String maplink = "http://maps.google.co.in/maps?q=" + PrefsHelper.getString(getContext(), "branch_office");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(maplink)));
        }else if(view == linear_regd_office){

            String maplink = "http://maps.google.co.in/maps?q=" + PrefsHelper.getString(getContext(), "regd_office");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(maplink)));
        }else if(view == txt_email_1){

            // without a stored address, mail the one shown on screen
            String address = emails != null ? emails[0] : txt_email_1.getText().toString();
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email, and
            // the subject is prefilled.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", address, null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact Support Form Android App");
            startActivity(Intent.createChooser(emailIntent, null));
        }else if(view == txt_email_2){

            // With no second stored part, the mail goes to the text on the second label, whether
            // the layout set it or the string-resource default did.
            String address = emails != null && emails.length > 1 ? emails[1] : txt_email_2.getText().toString();
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", address, null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact Support Form Android App");
            startActivity(Intent.createChooser(emailIntent, null));
        }else if(view == linear_sales_support_call){

            String uri = "tel:" + PrefsHelper.getString(getContext(), "sale_contact") ;

            // ACTION_DIAL only opens the dialer with the number filled in. It places no call and
            // needs no call permission.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        }else if(view == linear_support_call){
            String uri = "tel:" + PrefsHelper.getString(getContext(), "support_contact") ;

            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        }else if(view == linear_onlinesupport_call){
            String uri = "tel:" + PrefsHelper.getString(getContext(), "online_support") ;

            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        }
    }
}
