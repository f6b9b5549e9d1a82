package com.fenridor.sell.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenridor.R;
import com.fenridor.adpter.FragmentTabAdapter;
import com.fenridor.sell.model.Usermodel.UserDetailsModel;
import com.fenridor.sell.model.Usermodel.UserDetailsResponceModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.LoadingDialog;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The seller's company profile in four tabs: company details, contact, business and statutory
 * profile. It loads the signed-in user's details and gives each tab the list as argument
 * "USERDETAILS", from which the forms are filled; each tab saves its own part.
 */
public class SellCompanyProfileFragment extends Fragment {

    private ViewPager viewpager_company_profile;
    private TabLayout tab_layout_company_profile;
    private LoadingDialog loadingDialog;
    private ArrayList<UserDetailsModel> userDetails = new ArrayList<>();

    public SellCompanyProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_company_profile, container, false);
        viewpager_company_profile = view.findViewById(R.id.viewpager_company_profile);
        tab_layout_company_profile = view.findViewById(R.id.tab_layout_company_profile);
        loadingDialog = LoadingDialog.create(getContext());
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            loadUserDetails();
        } else {
            ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.error), true);
        }
        return view;
    }

    private void loadUserDetails() {
        loadingDialog.show();
        Map<String, String> formData = new HashMap<>();
        formData.put("user_id", PrefsHelper.getString(getContext(), "USER_ID"));
        formData.put("profile_select_id", PrefsHelper.getString(getContext(), "USER_TYPE"));
        if (!TextUtils.isEmpty(PrefsHelper.getString(getContext(), "u_password"))) {
            formData.put("u_password", PrefsHelper.getString(getContext(), "u_password"));
        }
        formData.put("device_type", "2");
        formData.put("device_token", PrefsHelper.getString(getContext(), "device_token"));

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getUserDetails(formData).enqueue(new Callback<UserDetailsResponceModel>() {
            @Override
            public void onResponse(Call<UserDetailsResponceModel> call, Response<UserDetailsResponceModel> response) {
                loadingDialog.dismiss();
                if (!isAdded()) {
                    return;
                }
                try {
                    if (response.isSuccessful()) {
                        UserDetailsResponceModel model = response.body();
                        if (model.getCode() == 200 && model.getData() != null) {
                            userDetails = new ArrayList<>(model.getData());
                            setupTabs();
                        } else {
                            ToastHelper.INSTANCE.showFailure(getActivity(), "" + model.getMessage(), true);
                        }
                    } else {
                        ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.technical_error), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.technical_error), true);
                }
            }

            @Override
            public void onFailure(Call<UserDetailsResponceModel> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                    if (isAdded()) {
                        ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.error), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupTabs() {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager());
        adapter.addFragment(withUser(new SellProfileFormDetailsFragment()), "Company Details");
        adapter.addFragment(withUser(new SellProfileContactProfileFragment()), "Contact Profile");
        adapter.addFragment(withUser(new SellProfileBusinessProfileFragment()), "Business Profile");
        adapter.addFragment(withUser(new SellProfileStatutoryProfileFragment()), "Statutory Profile");
        viewpager_company_profile.setOffscreenPageLimit(3);
        viewpager_company_profile.setAdapter(adapter);
        tab_layout_company_profile.setupWithViewPager(viewpager_company_profile);
    }

    private Fragment withUser(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("USERDETAILS", userDetails);
        fragment.setArguments(bundle);
        return fragment;
    }
}
