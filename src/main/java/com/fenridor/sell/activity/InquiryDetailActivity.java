/*
 * Shows one sales inquiry fetched from the server and offers actions on it: opening the dialer,
 * messaging through an installed WhatsApp build, emailing, saving the contact and opening a
 * follow-up form. onCreate binds the views, probes which WhatsApp packages are installed, reads
 * the inquiry id from the launching intent and then requests the details. The network callback
 * copies the first record into string fields and views. The click handlers later read those fields
 * and view texts, so until the callback runs they see empty strings or the layout's own text.
 * Permission results reach PermissionHelper through onRequestPermissionsResult, which completes
 * the contact-saving flow.
 */
package com.fenridor.sell.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenridor.R;
import com.fenridor.sell.adapter.WhatsappShareAdapter;
import com.fenridor.sell.model.WhatsappShareModel;
import com.fenridor.sell.model.inquiryModel.InquiryDetailsModel;
import com.fenridor.sell.model.inquiryModel.InquiryDetailsResponseModel;

import app.network.ResponseCallback;
import app.network.SellRepository;
import app.util.ContactSaver;
import app.util.LetterImageFactory;
import app.util.Logger;
import app.util.PermissionHelper;
import app.util.PrefsHelper;
import app.util.ToastHelper;

import drawable.LetterDrawable;

import java.util.ArrayList;
import java.util.Random;

public class InquiryDetailActivity extends Activity {
    /**
     * Requested only after the user confirms saving a number; both the inquiry contact and the
     * support contact are written under this permission.
     */
    private static final String[] contactPermissions = new String[]{"android.permission.WRITE_CONTACTS"};
    private AppCompatImageView callIcon;
    private TextView callText;
    private TextView cityText;
    private TextView dateText;
    private TextView detailsText;
    private LinearLayout emailLayout;
    private TextView emailText;
    private SellRepository sellRepository;
    /**
     * These empty defaults matter because the follow-up and WhatsApp handlers read the fields
     * directly, so before the details arrive they pass empty strings rather than null.
     */
    String inquiryDate = "";
    String inquiryCode = "";
    String mobileNumber = "";
    String countryCode = "";
    String mobile = "";
    String whatsappNumber = "";
    /**
     * Set only from a non-empty server value, then sent to the call tracker and passed to the
     * follow-up form.
     */
    private String followUpInquiryId = "";
    private TextView idText;
    private TextView inquiryTypeText;
    private ImageView letterImage;
    /**
     * Label text for the letter avatar; it stays empty when the server sends no label.
     */
    private String letters = "";
    private TextView nameText;
    private TextView numberText;
    private TextView productText;
    private LinearLayout productLayout;
    private TextView qtyText;
    private LinearLayout qtyLayout;
    private TextView statusText;
    private AppCompatImageView whatsappIcon;
    /**
     * Id taken from the launching intent; it selects which inquiry to fetch and is forwarded
     * unchanged to the follow-up form.
     */
    private String reminderInquiryId = "";
    private PermissionHelper permissionHelper;
    String inquiryId = "";
    private ArrayList<WhatsappShareModel> whatsappApps;
    private WhatsappShareAdapter whatsappAdapter;
    private ImageView followUpIcon;
    private TextView titleText;
    private RecyclerView whatsappList;
    private AppCompatImageView saveNumberIcon;
    /**
     * Package names probed once in onCreate; only the installed ones reach the chooser list, and
     * they keep this order.
     */
    private String[] whatsappPackages = new String[]{"com.whatsapp", "com.whatsapp.w4b", "com.WhatsApp2Plus", "com.gbwhatsapp"};
    private TextView backText;

    /**
     * Returns true only if both lookups succeed; either call throws NameNotFoundException for a
     * package that is not installed, and that case maps to false.
     */
    private boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            packageManager.getApplicationIcon(packageName);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d("Error", e.getMessage());
            return false;
        }
    }

    /**
     * Requests one inquiry by reminderInquiryId for the stored user id and copies the first record
     * into fields and views. Each value is applied only when it is non-empty, so a missing value
     * leaves the earlier field or view text in place.
     */
    private void loadInquiryDetails() {
        this.sellRepository.fetchInquiryDetails("inquiryDetails", this.reminderInquiryId, PrefsHelper.getString(getApplicationContext(), "USER_ID"), new ResponseCallback() {
            public void onResult(Object obj) {
                try {
                    // A result of any other type is ignored, and the screen keeps its layout
                    // defaults.
                    if (obj instanceof InquiryDetailsResponseModel) {
                        InquiryDetailsResponseModel inquiryDetailsResponseModel = (InquiryDetailsResponseModel) obj;
                        // An empty data list makes get(0) throw; the catch at the end swallows it,
                        // so nothing is updated. An exception thrown partway through keeps
                        // whatever was already assigned.
                        InquiryDetailsModel inquiryDetailsModel = inquiryDetailsResponseModel.getData().get(0);
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getId())) {
                            InquiryDetailActivity.this.inquiryId = inquiryDetailsModel.getId();
                        }
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getf_inq_id())) {
                            InquiryDetailActivity.this.followUpInquiryId = inquiryDetailsModel.getf_inq_id();
                        }
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getInquiryid())) {
                            InquiryDetailActivity.this.inquiryCode = "" + inquiryDetailsModel.getInquiryid();
                        }
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getDateFormat())) {
                            InquiryDetailActivity.this.inquiryDate = "" + inquiryDetailsModel.getDateFormat();
                        }
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getMobile())) {
                            InquiryDetailActivity.this.mobileNumber = "" + inquiryDetailsModel.getMobile();
                        }
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getWhatsapp_no())) {
                            InquiryDetailActivity.this.whatsappNumber = "" + inquiryDetailsModel.getWhatsapp_no();
                        }
                        // Unlike the other fields, countryCode always receives a value here, and
                        // the WhatsApp link uses it when the server sends no code.
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getCountrycode())) {
                            InquiryDetailActivity.this.countryCode = "" + inquiryDetailsModel.getCountrycode();
                        } else {
                            InquiryDetailActivity.this.countryCode = "+91";
                        }
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getMobile())) {
                            InquiryDetailActivity.this.mobile = "" + inquiryDetailsModel.getMobile();
                        }
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getInquiryid())) {
                            InquiryDetailActivity.this.idText.setText("" + inquiryDetailsModel.getInquiryid());
                        }
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getDateFormat())) {
                            InquiryDetailActivity.this.dateText.setText("" + inquiryDetailsModel.getDateFormat());
                        }
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getName())) {
                            InquiryDetailActivity.this.nameText.setText("" + inquiryDetailsModel.getName());
                        }
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getMobile())) {
                            // The shown number is the server country code, a space, then the
                            // mobile. For example, "+91" and "9876543210" give "+91 9876543210".
                            // With an empty code only the mobile shows. The "+91" fallback set
                            // above is not used here. A null code is treated like an empty one.
                            InquiryDetailActivity.this.numberText.setText((TextUtils.isEmpty(inquiryDetailsModel.getCountrycode()) ? "" : inquiryDetailsModel.getCountrycode() + " ") + inquiryDetailsModel.getMobile());
                        }
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getCity())) {
                            InquiryDetailActivity.this.cityText.setText("" + inquiryDetailsModel.getCity());
                        }
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getInquiryType())) {
                            InquiryDetailActivity.this.inquiryTypeText.setText("" + inquiryDetailsModel.getInquiryType());
                        }
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getEmail())) {
                            InquiryDetailActivity.this.emailText.setText("" + inquiryDetailsModel.getEmail());
                        }
                        // Visibility is decided from the view's text, not the model, so text left
                        // by the layout or by an earlier load still keeps the row visible.
                        if (InquiryDetailActivity.this.emailText.getText().toString().trim().isEmpty()) {
                            InquiryDetailActivity.this.emailLayout.setVisibility(View.GONE);
                        } else {
                            InquiryDetailActivity.this.emailLayout.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getDetails())) {
                            InquiryDetailActivity.this.detailsText.setText("" + inquiryDetailsModel.getDetails());
                        }
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getInquiry_status_text())) {
                            InquiryDetailActivity.this.statusText.setText("" + inquiryDetailsModel.getInquiry_status_text());
                        }
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getLabel())) {
                            InquiryDetailActivity.this.letters = "" + inquiryDetailsModel.getLabel();
                        }
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getIProduct())) {
                            InquiryDetailActivity.this.productText.setText("" + inquiryDetailsModel.getIProduct());
                        }
                        // A null or empty product hides the product layout.
                        if (TextUtils.isEmpty(inquiryDetailsModel.getIProduct())) {
                            InquiryDetailActivity.this.productLayout.setVisibility(View.GONE);
                        } else {
                            InquiryDetailActivity.this.productLayout.setVisibility(View.VISIBLE);
                        }
                        // The quantity text joins the amount and unit with a space, so "5" and
                        // "kg" give "5 kg". qtyLayout visibility changes only inside this branch.
                        if (!TextUtils.isEmpty(inquiryDetailsModel.getIQty())) {
                            if (inquiryDetailsModel.getIQty().isEmpty()) {
                                InquiryDetailActivity.this.qtyLayout.setVisibility(View.GONE);
                            } else {
                                InquiryDetailActivity.this.qtyLayout.setVisibility(View.VISIBLE);
                            }
                            InquiryDetailActivity.this.qtyText.setText(inquiryDetailsModel.getIQty() + " " + inquiryDetailsModel.getI_qty_unit());
                        }
                        // The avatar is rebuilt on every successful load; with no label it is
                        // created from an empty string.
                        LetterDrawable createLetterDrawable = LetterImageFactory.create(InquiryDetailActivity.this, InquiryDetailActivity.this.letters, false);
                        InquiryDetailActivity.this.letterImage.setImageDrawable(createLetterDrawable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reports the call to the server and opens the dialer from the callback. Dialing therefore
     * waits for the request to answer, and it runs whatever object the callback receives.
     */
    private void trackCall() {
        // The stored user id is sent in two argument positions. followUpInquiryId and inquiryId
        // are still empty strings if the details have not loaded.
        this.sellRepository.fetchCallTracker("" + this.followUpInquiryId, PrefsHelper.getString(getApplicationContext(), "USER_ID"), this.inquiryId, PrefsHelper.getString(getApplicationContext(), "USER_ID"), new ResponseCallback() {
            public void onResult(Object obj) {
                dialNumber();
            }
        });
    }

    @SuppressLint({"MissingPermission"})
    private void dialNumber() {
        // This dials the displayed text, including the country code and space, so any change to
        // numberText's format changes the dialed string.
        // The DIAL action only fills in the dialer and places no call, which is why no call
        // permission is requested.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + this.numberText.getText().toString()));
        startActivity(intent);
    }

    /**
     * Binds the views and wires every click handler. It must run before the details callback,
     * which writes into these views.
     */
    private void initViews() {
        this.whatsappIcon = findViewById(R.id.inquiry_details_txt_whatsapp);
        this.callIcon = findViewById(R.id.inquiry_call);
        this.saveNumberIcon = findViewById(R.id.inquiry_save_number);
        this.callText = findViewById(R.id.inquiry_details_txt_call);
        this.statusText = findViewById(R.id.inquiry_details_txt_status);
        this.qtyLayout = findViewById(R.id.inquiry_details_lin_qty);
        LinearLayout linearLayout = findViewById(R.id.inquiry_details_lin_countryCode);
        this.emailLayout = findViewById(R.id.inquiry_details_lin_email);
        this.productLayout = findViewById(R.id.inquiry_details_lin_productDetails);
        this.idText = findViewById(R.id.inquiry_details_txt_id);
        this.dateText = findViewById(R.id.inquiry_details_txt_date);
        this.nameText = findViewById(R.id.inquiry_details_txt_name);
        this.numberText = findViewById(R.id.inquiry_details_txt_number);
        this.cityText = findViewById(R.id.inquiry_details_txt_city);
        this.inquiryTypeText = findViewById(R.id.inquiry_details_txt_inqtype);
        this.emailText = findViewById(R.id.inquiry_details_txt_email);
        TextView textView = findViewById(R.id.inquiry_details_txt_countryCode);
        this.detailsText = findViewById(R.id.inquiry_details_txt_details);
        this.productText = findViewById(R.id.inquiry_details_txt_productDetails);
        this.qtyText = findViewById(R.id.inquiry_details_txt_qty);
        this.backText = findViewById(R.id.inquiry_details_txt_back);
        this.followUpIcon = findViewById(R.id.inquiry_details_img_followupNow);
        this.letterImage = findViewById(R.id.inquiryDetail_img_letters);
        // A blank email text makes the tap do nothing, so a mailto link with an empty address is
        // never opened.
        this.emailText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!InquiryDetailActivity.this.emailText.getText().toString().trim().isEmpty()) {
                    sendEmail();
                }
            }
        });
        // The chooser is built from whatsappApps, which onCreate fills before the user can tap
        // this icon.
        this.whatsappIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Log.i("TAG", InquiryDetailActivity.this.whatsappNumber + "--" + InquiryDetailActivity.this.countryCode + "--" + InquiryDetailActivity.this.mobile);
                showWhatsappChooser();
            }
        });
        // Forwarding to callIcon makes both views share the same empty-number check and the same
        // call tracking.
        this.callText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InquiryDetailActivity.this.callIcon.performClick();
            }
        });
        this.backText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InquiryDetailActivity.this.onBackPressed();
            }
        });
        this.numberText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        // An empty number text means no number has been loaded, so neither the tracker nor the
        // dialer runs.
        this.callIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!InquiryDetailActivity.this.numberText.getText().toString().isEmpty()) {
                    trackCall();
                }
            }
        });
        // Passes the trimmed name and the displayed number, which carries the country code prefix
        // and space when the server sent a code.
        this.saveNumberIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showSaveNumberDialog(InquiryDetailActivity.this.nameText.getText().toString().trim(), InquiryDetailActivity.this.numberText.getText().toString().trim());
            }
        });
        // Values are read from the fields and views at the moment of the tap; before the details
        // load, every string extra except reminderInquiryId is empty.
        this.followUpIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(InquiryDetailActivity.this, FollowUpFormActivity.class);
                intent.putExtra("id", InquiryDetailActivity.this.inquiryCode);
                intent.putExtra("date", InquiryDetailActivity.this.inquiryDate);
                intent.putExtra("number", InquiryDetailActivity.this.mobileNumber);
                intent.putExtra("name", InquiryDetailActivity.this.nameText.getText().toString());
                intent.putExtra("city", InquiryDetailActivity.this.cityText.getText().toString());
                intent.putExtra("letters", InquiryDetailActivity.this.letters);
                intent.putExtra("api_f_inq_id", InquiryDetailActivity.this.followUpInquiryId);
                intent.putExtra("reminder_inquery_id", InquiryDetailActivity.this.reminderInquiryId);
                intent.putExtra("inquiryId", InquiryDetailActivity.this.inquiryId);
                InquiryDetailActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Must run before loadInquiryDetails, which sends reminderInquiryId to the server.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            this.reminderInquiryId = "";
        } else {
            // If extras exist but hold no "inquiry_id" key, getString returns null, and that null
            // is what the details request sends.
            this.reminderInquiryId = extras.getString("inquiry_id");
        }
    }

    /**
     * Inserts an empty raw contact and returns the id parsed from the returned row URI; the Data
     * rows written afterwards attach to that id.
     */
    private long insertRawContact() {
        return ContentUris.parseId(getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
    }

    private void insertName(Uri uri, long rawContactId, String name) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("raw_contact_id", rawContactId);
        contentValues.put("mimetype", "vnd.android.cursor.item/name");
        // For the name MIME type, data2 is StructuredName.GIVEN_NAME, so the whole name is stored
        // as the given name.
        contentValues.put("data2", name);
        getContentResolver().insert(uri, contentValues);
    }

    // Phone type: 1 home, 2 mobile, 3 work, 10 company main
    private void insertPhone(Uri uri, long rawContactId, String number, String type) {
        // Type strings are matched case-insensitively, and any unlisted string falls back to this
        // default, so "Mobile" gives mobile but "fax" gives home.
        int phoneType = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        ContentValues contentValues = new ContentValues();
        contentValues.put("raw_contact_id", rawContactId);
        contentValues.put("mimetype", "vnd.android.cursor.item/phone_v2");
        // For this MIME type, data1 is Phone.NUMBER and the data2 column set below is Phone.TYPE.
        contentValues.put("data1", number);
        if (!"home".equalsIgnoreCase(type)) {
            if ("mobile".equalsIgnoreCase(type)) {
                phoneType = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
            } else if ("work".equalsIgnoreCase(type)) {
                phoneType = ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
            } else if ("TYPE_COMPANY_MAIN".equalsIgnoreCase(type)) {
                phoneType = ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN;
            }
        }
        contentValues.put("data2", phoneType);
        getContentResolver().insert(uri, contentValues);
    }

    /**
     * Opens a mailto URI with the shown address; if no app can handle it, the exception is
     * swallowed and the tap has no visible effect.
     */
    private void sendEmail() {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mailto:" + this.emailText.getText().toString())));
        } catch (Exception unused) {
        }
    }

    /**
     * Asks for confirmation first. The contacts permission is requested only after Yes, and its
     * outcome arrives later through PermissionHelper.
     */
    private void showSaveNumberDialog(final String name, final String number) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are you sure Save this Number");
        builder.setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                InquiryDetailActivity.this.permissionHelper.request(InquiryDetailActivity.contactPermissions, new PermissionHelper.PermissionResultListener() {
                    public void onGranted() {
                        // The inquiry contact is saved with the "ACM " prefix on its name. If the
                        // save fails, only the failure toast shows and the support contact is not
                        // written.
                        if (ContactSaver.saveContact(InquiryDetailActivity.this.getContentResolver(), "ACM " + name, number)) {
                            // The support contact is added only after the first successful save.
                            // The SAVENUMBER flag set below keeps later saves from adding it
                            // again.
                            if (!PrefsHelper.getBoolean(InquiryDetailActivity.this.getApplicationContext(), "SAVENUMBER")) {
                                Uri uri = ContactsContract.Data.CONTENT_URI;
                                long rawContactId = insertRawContact();
                                insertName(uri, rawContactId, "Acme Support");
                                // All three numbers come from stored preferences and get the work,
                                // mobile and company-main types, in that order.
                                insertPhone(uri, rawContactId, PrefsHelper.getString(InquiryDetailActivity.this.getApplicationContext(), "online_support"), "work");
                                insertPhone(uri, rawContactId, PrefsHelper.getString(InquiryDetailActivity.this.getApplicationContext(), "support_contact"), "mobile");
                                insertPhone(uri, rawContactId, PrefsHelper.getString(InquiryDetailActivity.this.getApplicationContext(), "sale_contact"), "TYPE_COMPANY_MAIN");
                                PrefsHelper.putBoolean(InquiryDetailActivity.this.getApplicationContext(), "SAVENUMBER", true);
                            }
                            ToastHelper.INSTANCE.showSuccess(InquiryDetailActivity.this, "Save", true);
                            return;
                        }
                        ToastHelper.INSTANCE.showFailure(InquiryDetailActivity.this, "Fail", true);
                    }

                    public void onDenied() {
                        ToastHelper.INSTANCE.showFailure(InquiryDetailActivity.this, "Please Allow Permission", true);
                    }
                });
                // The dialog closes right after the request is issued; the grant and denial
                // handlers run later, without the dialog.
                dialogInterface.cancel();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Builds a new bottom sheet on every open, so titleText, whatsappList and whatsappAdapter are
     * replaced each time.
     */
    private void showWhatsappChooser() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_whatsapp_share, null));
        this.titleText = bottomSheetDialog.findViewById(R.id.txt_title);
        this.whatsappList = bottomSheetDialog.findViewById(R.id.recycler_view_whatsapp);
        // Shows the installed packages found in onCreate as a horizontal list; when none are
        // installed, the sheet shows an empty list.
        this.whatsappList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        this.whatsappAdapter = new WhatsappShareAdapter(this, this.whatsappApps);
        this.whatsappList.setAdapter(this.whatsappAdapter);
        this.titleText.setText("Choice Whatsapp");
        this.whatsappAdapter.setOnItemClickListener(new WhatsappShareAdapter.OnItemClickListener() {
            public void onItemClick(int i) {
                String packagename = InquiryDetailActivity.this.whatsappApps.get(i).getPackagename();
                Log.d("PACKAGENAME", packagename);
                Logger.log("WhatsaApp:-" + InquiryDetailActivity.this.countryCode + "::" + InquiryDetailActivity.this.mobile + "--" + InquiryDetailActivity.this.whatsappNumber);
                Intent intent = new Intent("android.intent.action.VIEW");
                // The phone parameter joins countryCode and mobile with no space, so "+91" and
                // "9876543210" give phone=+919876543210. The link is built from mobile, not from
                // whatsappNumber.
                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + InquiryDetailActivity.this.countryCode + InquiryDetailActivity.this.mobile));
                // Setting the package sends the link to the app the user picked instead of the
                // system's default handler for the URL.
                intent.setPackage(packagename);
                InquiryDetailActivity.this.startActivity(intent);
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * The order matters: views first, then the helpers, then the package scan, then the intent
     * extras, and last the network load, which needs both the views and the extras.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_inquiry_detail);
        initViews();
        this.permissionHelper = new PermissionHelper(this);
        this.sellRepository = new SellRepository(this);
        this.whatsappApps = new ArrayList<>();
        // Probes each package once, and the list is built only here, so an app installed while
        // this screen is open does not appear in it.
        int i = 0;
        while (true) {
            String[] strArr = this.whatsappPackages;
            if (i >= strArr.length) {
                break;
            }
            Log.d("PACKAGEDATA", "" + this.whatsappPackages[i]);
            if (isPackageInstalled(this.whatsappPackages[i])) {
                WhatsappShareModel whatsappShareModel = new WhatsappShareModel();
                // Each entry gets a random id from 0 to 9999 that has no connection to its package
                // name.
                whatsappShareModel.id = new Random().nextInt(10000);
                whatsappShareModel.packagename = this.whatsappPackages[i];
                this.whatsappApps.add(whatsappShareModel);
                Log.d("Application", "is already installed");
            } else {
                Log.d("Application", "is not currently installed.");
            }
            i++;
        }
        readExtras();
        loadInquiryDetails();
    }

    /**
     * Forwards every permission result to PermissionHelper so the listener given in
     * showSaveNumberDialog learns whether access was granted or denied. Exceptions thrown there
     * are printed and dropped.
     */
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        try {
            if (this.permissionHelper != null) {
                this.permissionHelper.onRequestPermissionsResult(i, strArr, iArr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
