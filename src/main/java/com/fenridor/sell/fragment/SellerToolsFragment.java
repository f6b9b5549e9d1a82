/*
 * Shows the signed-in user's resellers in a swipe-to-refresh list. It lets the user add a reseller
 * through a dialog, copy a reseller's details to the clipboard, or post a request for a listed
 * reseller. onCreateView binds the views and runs setupViews, which creates the loading dialog and
 * the empty sellerList and records which whatsappPackages entries are installed; onResume then
 * calls loadSellers whenever the network is available. Each network method sends the authorization
 * header plus a form map containing the stored USER_ID, shows loadingDialog until the Retrofit
 * callback, and reports errors by toast or message. loadSellers replaces sellerList and rebuilds
 * the adapter through setupRecyclerView, whose listener drives copying and deleteSeller.
 */
package com.fenridor.sell.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;
import com.fenridor.model.CommanModel;
import com.fenridor.sell.adapter.SellerListAdapter;
import com.fenridor.sell.model.WhatsappShareModel;
import com.fenridor.sell.model.sellmanager.SellerListModel;
import com.fenridor.sell.model.sellmanager.SellerListResponceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import retrofit2.Response;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.LoadingDialog;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements View.OnClickListener only so that taps on btn_add_reseller reach
 * showAddResellerDialog.
 */
public class SellerToolsFragment extends Fragment implements View.OnClickListener {


    @BindView(R.id.btn_add_reseller)
    MaterialButton btn_add_reseller;
    @BindView(R.id.swap_refreash)
    SwipeRefreshLayout swap_refreash;
    @BindView(R.id.recyclerView_seller_list)
    RecyclerView recyclerView_seller_list;
    @BindView(R.id.av_from_code)
    LottieAnimationView av_from_code;
    /**
     * Set each time showAddResellerDialog inflates its layout, so they point at the most recently
     * opened dialog and are null before any dialog is opened; validateName, validatePhone and
     * addReseller read them.
     */
    TextInputLayout nameLayout, mobileLayout;
    TextInputEditText nameEdit, mobileEdit;
    /**
     * Created in setupViews; each network method shows it before sending and every callback path
     * dismisses it.
     */
    private LoadingDialog loadingDialog;
    SellerListAdapter sellerAdapter;
    /**
     * Starts empty in setupViews and is replaced by the server's list on each code-200 response in
     * loadSellers; adapter positions index into it.
     */
    private ArrayList<SellerListModel> sellerList;
    /**
     * Filled in setupViews with one entry per package from whatsappPackages that is found on the
     * device.
     */
    private ArrayList<WhatsappShareModel> whatsappShareList;
    private String selectedMobile;
    /**
     * Package names checked in this order by setupViews.
     */
    private String[] whatsappPackages = {"com.whatsapp", "com.whatsapp.w4b", "com.WhatsApp2Plus", "com.gbwhatsapp"};
    /**
     * Holds the last text built by onCopyClick and placed on the clipboard.
     */
    private String shareText = "";

    /**
     * Posts the dialog's trimmed name and mobile together with the stored USER_ID and USER_TYPE.
     * On an HTTP success with body code 200 it shows the server message, and other body codes only
     * dismiss the loading dialog. The list is not reloaded here, so a new reseller appears after
     * the next onResume or swipe refresh.
     */
    private void addReseller() {
        loadingDialog.show();
        try {
            Map<String, String> header = new HashMap<>();
            header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

            Map<String, String> keyvalueparams = new HashMap<>();
            keyvalueparams.put("register_id", PrefsHelper.getString(getContext(), "USER_ID"));
            keyvalueparams.put("reseller_name", nameEdit.getText().toString().trim());
            keyvalueparams.put("reseller_mobile", mobileEdit.getText().toString().trim());
            keyvalueparams.put("profile_select_id", PrefsHelper.getString(getContext(), "USER_TYPE"));

            // Logs every form field before the request is sent.
            for (String key : keyvalueparams.keySet()) {
                Log.d("Map=key", key + "==" + keyvalueparams.get(key));
            }
            ApiClient.
                    getClient().
                    create(ApiService.class).
                    addReseller(header, keyvalueparams).
                    enqueue(new Callback<CommanModel>() {
                        @Override
                        public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                            try {
                                // A null body makes getCode throw below, and the catch turns that
                                // into the technical-error message.
                                CommanModel commanModel = response.body();
                                if (response.isSuccessful()) {
                                    loadingDialog.dismiss();
                                    if (commanModel.getCode() == 200) {
                                        ToastHelper.INSTANCE.showSuccess(getActivity(), commanModel.getMessage(), Boolean.TRUE);
                                    }
                                } else {
                                    loadingDialog.dismiss();
                                    // Non-2xx HTTP status: shows the HTTP reason phrase from the
                                    // response.
                                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), response.message(), Boolean.TRUE);
                                }
                            } catch (Exception e) {
                                loadingDialog.dismiss();
                                PrefsHelper.showMessage(getContext(), getString(R.string.technical_error));
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<CommanModel> call, Throwable throwable) {
                            try {
                                loadingDialog.dismiss();
                                ToastHelper.INSTANCE.showFailureFromContext(getContext(), getString(R.string.technical_error), Boolean.TRUE);
                                System.out.println("Error" + throwable.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Any exception while building or enqueuing the request lands here; the dialog is
            // dismissed and the fixed input message is shown.
            e.printStackTrace();
            loadingDialog.dismiss();
            ToastHelper.INSTANCE.showFailureFromContext(getContext(), "Input Filed Required", Boolean.TRUE);
        }
    }

    /**
     * Requests the reseller list for the stored USER_ID. Body code 200 replaces sellerList and
     * rebuilds the RecyclerView. Code 400 shows the looping empty_status.json animation and the
     * server message. Other codes just dismiss the loading dialog.
     */
    private void loadSellers() {
        loadingDialog.show();
        try {

            // Hides the empty-state animation up front so a previous empty state does not stay
            // visible over a newly loaded list.
            av_from_code.setVisibility(View.GONE);
            Map<String, String> header = new HashMap<>();
            header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

            Map<String, String> keyvalueparams = new HashMap<>();
            keyvalueparams.put("register_id", PrefsHelper.getString(getContext(), "USER_ID"));


            for (String key : keyvalueparams.keySet()) {
                Log.d("Map=key", key + "==" + keyvalueparams.get(key));
            }
            ApiClient.
                    getClient().
                    create(ApiService.class).
                    getResellers(header, keyvalueparams).
                    enqueue(new Callback<SellerListResponceModel>() {
                        @Override
                        public void onResponse(Call<SellerListResponceModel> call, Response<SellerListResponceModel> response) {
                            try {
                                SellerListResponceModel sellerListResponceModel = response.body();
                                if (response.isSuccessful()) {
                                    loadingDialog.dismiss();
                                    if (sellerListResponceModel.getCode() == 200) {
                                        // sellerList now refers to the response's list object, and
                                        // setupRecyclerView builds a fresh adapter over it right
                                        // after.
                                        sellerList = (ArrayList<SellerListModel>) response.body().getData();
                                        setupRecyclerView();
                                    } else if (sellerListResponceModel.getCode() == 400) {
                                        av_from_code.setVisibility(View.VISIBLE);
                                        av_from_code.setAnimation("empty_status.json");
                                        av_from_code.playAnimation();
                                        av_from_code.loop(true);
                                        PrefsHelper.showMessage(getContext(), sellerListResponceModel.getMessage());
                                    }
                                } else {
                                    loadingDialog.dismiss();
                                    ToastHelper.INSTANCE.showFailure(getActivity(), response.message(), Boolean.TRUE);
                                }
                            } catch (Exception e) {
                                loadingDialog.dismiss();
                                PrefsHelper.showMessage(getContext(), getString(R.string.technical_error));
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<SellerListResponceModel> call, Throwable throwable) {
                            try {
                                loadingDialog.dismiss();
                                ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.technical_error), Boolean.TRUE);
                                System.out.println("Error" + throwable.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
            ToastHelper.INSTANCE.showFailure(getActivity(), "Input Filed Required", Boolean.TRUE);
        }
    }

    /**
     * Returns true only if both getPackageInfo and getApplicationIcon find the package; if either
     * throws NameNotFoundException, the result is false. Needs the fragment attached, since
     * getContext() is dereferenced.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getContext().getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            pm.getApplicationIcon(packagename);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d("Error", e.getMessage());
            return false;
        }
    }

    /**
     * Sends the seller id, the stored USER_ID and the stored COMPANY through sendResellerSms. On
     * body code 200 it shows the server message, empties the list, notifies the adapter and then
     * calls loadSellers when online. sellerAdapter is non-null here because the only call comes
     * from the adapter's onSmsClick listener.
     */
    private void deleteSeller(String sellerId) {
        loadingDialog.show();
        try {
            Map<String, String> header = new HashMap<>();
            header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

            Map<String, String> keyvalueparams = new HashMap<>();
            keyvalueparams.put("register_id", PrefsHelper.getString(getContext(), "USER_ID"));
            keyvalueparams.put("salesaga_seller_id", sellerId);
            keyvalueparams.put("compnay_name", PrefsHelper.getString(getContext(), "COMPANY"));

            for (String key : keyvalueparams.keySet()) {
                Log.d("Map=key", key + "==" + keyvalueparams.get(key));
            }
            ApiClient.
                    getClient().
                    create(ApiService.class).
                    sendResellerSms(header, keyvalueparams).
                    enqueue(new Callback<CommanModel>() {
                        @Override
                        public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                            try {
                                CommanModel commanModel = response.body();
                                if (response.isSuccessful()) {
                                    loadingDialog.dismiss();
                                    if (commanModel.getCode() == 200) {
                                        ToastHelper.INSTANCE.showSuccess(getActivity(), commanModel.getMessage(), Boolean.TRUE);
                                        // Clearing before the reload keeps old rows off screen
                                        // while the new request runs; if the network is down, the
                                        // list stays empty until the next load.
                                        sellerList.clear();
                                        sellerAdapter.notifyDataSetChanged();
                                        if (NetworkUtil.isNetworkAvailable(getContext())) {
                                            loadSellers();
                                        }
                                    }
                                } else {
                                    loadingDialog.dismiss();
                                    ToastHelper.INSTANCE.showFailure(getActivity(), response.message(), Boolean.TRUE);
                                }
                            } catch (Exception e) {
                                loadingDialog.dismiss();
                                PrefsHelper.showMessage(getContext(), getString(R.string.technical_error));
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<CommanModel> call, Throwable throwable) {
                            try {
                                loadingDialog.dismiss();
                                ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.technical_error), Boolean.TRUE);
                                System.out.println("Error" + throwable.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
            ToastHelper.INSTANCE.showFailure(getActivity(), "Input Filed Required", Boolean.TRUE);
        }


    }

    /**
     * Requires the ButterKnife bindings to be in place, since it touches av_from_code,
     * btn_add_reseller and swap_refreash; onCreateView calls it right after bind.
     */
    private void setupViews(View view) {
        av_from_code.setVisibility(View.GONE);
        loadingDialog = LoadingDialog.create(getContext());
        btn_add_reseller.setOnClickListener(this);
        sellerList = new ArrayList<>();
        swap_refreash.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the swipe spinner at once; progress is shown by loadingDialog instead.
                swap_refreash.setRefreshing(false);
                // sellerList becomes non-empty only after a code-200 response, and that response
                // also ran setupRecyclerView, so sellerAdapter exists whenever this branch runs.
                if (sellerList.size() > 0) {
                    sellerList.clear();
                    sellerAdapter.notifyDataSetChanged();
                }
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    loadSellers();
                }
            }
        });

        // Collect the WhatsApp variants installed on the device
        whatsappShareList = new ArrayList<>();
        for (int i = 0; i < whatsappPackages.length; i++) {
            Log.d("PACKAGEDATA", whatsappPackages[i]);
            if (isPackageInstalled(whatsappPackages[i])) {
                // Each installed package gets an id from nextInt(10000), which is in the range 0
                // to 9999.
                Random r = new Random();
                int number = r.nextInt(10000);
                WhatsappShareModel whatsappShareModel = new WhatsappShareModel();
                whatsappShareModel.id = number;
                whatsappShareModel.packagename = whatsappPackages[i];
                whatsappShareList.add(whatsappShareModel);
                Log.d("Application", "is already installed");
            } else {
                Log.d("Application", "is not currently installed.");
            }
        }
    }

    /**
     * Beyond the letters-only case, only the length is checked: the bounds 9 < length < 11 accept
     * exactly 10 characters. For example, "98765" (length 5) shows the snackbar and the field
     * error and returns false, while "9876543210" returns true.
     */
    private boolean validatePhone(String phone) {
        // Letters-only input is rejected silently; otherwise exactly 10 characters are required
        if (Pattern.matches("[a-zA-Z]+", phone)) {
            return false;
        }
        if (phone.length() < 11 && phone.length() > 9) {
            return true;
        } else {
            showSnackbar("Please Enter Valid 10 Digit Phone Number");
            mobileLayout.setError("Please Enter Valid 10 Digit Phone Number");
            return false;
        }
    }

    /**
     * Rejects only an empty string, and then sets both the snackbar and the field error.
     */
    private boolean validateName(String fullName) {
        if (fullName.isEmpty()) {
            showSnackbar("Please Enter Name");
            nameLayout.setError("Please Enter Name");
            return false;
        }
        return true;
    }

    /**
     * Builds a new adapter over the current sellerList on each call, so it must run after
     * sellerList is reassigned; both listener callbacks index sellerList by the adapter position.
     */
    private void setupRecyclerView() {
        recyclerView_seller_list.setLayoutManager(new LinearLayoutManager(getContext()));
        sellerAdapter = new SellerListAdapter(this, sellerList);
        recyclerView_seller_list.setAdapter(sellerAdapter);
        sellerAdapter.setSellerListener(new SellerListAdapter.OnSellerActionListener() {
            @Override
            public void onCopyClick(int position) {
                // Builds the message from the name, mobile and unique code of the seller at this
                // position, then copies it to the clipboard as plain text.
                shareText = "Hi " + sellerList.get(position).getInquiryBuyerName() +
                        "\n" +
                        "Your Mobile Number :- " + sellerList.get(position).getCmobile()
                        + "\n" +
                        "Your Market-Mate Code :- " + sellerList.get(position).getUniqueCode()
                        + "\n" +
                        "Market-Mate App Link :- https://play.google.com/store/apps/details?id=com.example.marketmate";
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("COPY", shareText);
                clipboard.setPrimaryClip(clip);
                PrefsHelper.showMessage(getContext(), "Copy");

            }

            @Override
            public void onSmsClick(int position) {
                // Calls deleteSeller with this row's id; selectedMobile stores the row's mobile
                // number.
                deleteSeller(sellerList.get(position).getId());
                selectedMobile = sellerList.get(position).getCmobile();

            }
        });

    }

    /**
     * Attaches the snackbar to the activity's content view, and shows nothing if that view is
     * missing. Needs the fragment attached, since getActivity() is dereferenced.
     */
    private void showSnackbar(String message) {
        View parentLayout = getActivity().findViewById(android.R.id.content);
        if (parentLayout != null) {
            final Snackbar mySnackbar = Snackbar.make(parentLayout, message, Snackbar.LENGTH_LONG);
            mySnackbar.show();

        }
    }

    /**
     * Each call inflates a fresh dialog and points the nameLayout, nameEdit, mobileLayout and
     * mobileEdit fields at its views.
     */
    private void showAddResellerDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_add_reseller);

        //initViews
        nameLayout = dialog.findViewById(R.id.layout_name);
        nameEdit = dialog.findViewById(R.id.edt_name);
        mobileLayout = dialog.findViewById(R.id.layout_mobile);
        mobileEdit = dialog.findViewById(R.id.edt_mobile);
        MaterialButton button = dialog.findViewById(R.id.btn_add);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    // The name is validated before the phone, so when both are invalid only the
                    // name error appears on this tap.
                    if (validateName(nameEdit.getText().toString())) {
                        if (validatePhone(mobileEdit.getText().toString())) {
                            // The dialog is dismissed before addReseller, so only the loading
                            // dialog stays on screen while the request runs.
                            dialog.dismiss();
                            if (NetworkUtil.isNetworkAvailable(getContext())) {
                                addReseller();
                            }
                        }
                    }
                }
            }
        });
        //Initialization Listener
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty field replaces the error at once; erasing all the text puts the
                // message back.
                if (s.length() > 0) {
                    nameLayout.setError("");
                } else {
                    nameLayout.setError("Please Enter Name");
                }
            }
        });
        mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the name field: a non-empty field replaces the error, and an empty
                // one restores the 10-digit message.
                if (s.length() > 0) {
                    mobileLayout.setError("");
                } else {
                    mobileLayout.setError("Please Enter Valid 10 Digit Phone Number");
                }
            }
        });

        dialog.show();
    }

    /**
     * Reloads on every resume when online, so the list is refreshed each time the screen comes
     * back; onCreateView has already run by then, so loadingDialog exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        //Check Internet Capability
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            loadSellers();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btn_add_reseller) {
            showAddResellerDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binding must come before setupViews, which reads the bound views.
        View view = inflater.inflate(com.fenridor.R.layout.sell_fragment_seller_tools, container, false);
        ButterKnife.bind(this, view);
        setupViews(view);
        return view;
    }
}
