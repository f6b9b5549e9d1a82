/*
 * Implements the image step of a multi-step product listing. The user picks one primary image and
 * any number of extra product images, from the camera or the gallery; each is compressed,
 * previewed, and then sent in a multipart create or update request. A tap on the primary image or
 * on the grid's add cell goes through requestStoragePermissions to a camera/gallery sheet, then
 * onActivityResult, processPickedImage and saveBitmap, where pickingPrimary routes the image
 * either to the primary preview or into productImages and imageParts. Text fields come from
 * preferences written by earlier steps and are reread on save. The "EDITPRODUCT" preference plus a
 * product list in the arguments switch saving to updateProduct and enable server-side image
 * deletion.
 */
package com.fenridor.sell.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.fenridor.R;
import com.fenridor.model.CommanModel;
import com.fenridor.model.product.ProductImageModel;
import com.fenridor.model.product.ProductModel;
import com.fenridor.sell.adapter.FetchProductImageAdapter;
import com.fenridor.sell.model.CommonModelForsell;
import com.fenridor.sell.model.FilterExtraModel;
import com.fenridor.sell.model.FilterValueModel;

import retrofit2.Call;
import retrofit2.Callback;
import compressor.ImageCompressor;
import compressor.MediaFileUtil;
import json.JsonUtils;
import app.network.ApiClient;
import app.network.ApiService;
import app.tracking.InquiryTracker;
import app.util.FileUtil;
import util.ImageSaver;
import app.util.LoadingDialog;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PermissionHelper;
import app.util.PrefsHelper;
import app.util.ToastHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Handles clicks on the primary image, the save button and the remove area; the image grid's
 * callbacks are wired separately in setupImageGrid. The host activity must implement
 * ProductImageListener, otherwise onAttach throws.
 */
public class SellProductImageFragment extends Fragment implements View.OnClickListener {
    /**
     * ButterKnife fills these bound views in onCreateView, which does so before initViews, so the
     * views are ready when listeners are attached there.
     */
    @BindView(R.id.btn_save)
    MaterialButton btn_save;
    @BindView(R.id.recyclerview_fetch)
    RecyclerView recyclerview_fetch;
    @BindView(R.id.img_primary)
    ImageView img_primary;
    @BindView(R.id.relative_remove)
    RelativeLayout relative_remove;
    /**
     * URIs of the non-primary images that saveBitmap accepted, kept in the order they were picked.
     */
    private ArrayList<Uri> selectedUris;
    private RequestBody currentRequestBody;
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Decides whether the next picked image becomes the primary image or a grid image. Clicking
     * img_primary sets it to true; the grid's add callback and a stored primary image set it back
     * to false. openCamera, openGallery and saveBitmap all read it, so it must not change between
     * launching a picker and handling its result.
     */
    private boolean pickingPrimary = false;
    /**
     * Compressed file sent as the primary_image part; saveBitmap sets it once a primary image has
     * been accepted.
     */
    private File primaryImageFile;
    /**
     * Output of the compressor in processPickedImage; it is also copied into capturedFile before
     * saveBitmap runs.
     */
    private File compressedFile;
    /**
     * File currently being processed. onActivityResult sets it from the picked URI,
     * processPickedImage replaces it with the compressed copy, and saveBitmap reads it for the
     * preview path or the upload part.
     */
    private File capturedFile;
    /**
     * Last non-primary file turned into an upload part by saveBitmap.
     */
    private File currentImageFile;
    private FetchProductImageAdapter imageAdapter;
    private PermissionHelper permissionHelper;
    /**
     * Requested before the camera/gallery sheet is shown and again on every onResume; CAMERA is
     * included so both picker choices are covered by one grant.
     */
    private static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Host activity, set in onAttach and cleared in onDetach; every use checks it for null, so
     * network callbacks that finish after a detach skip it.
     */
    private ProductImageListener listener;
    /**
     * Returns true when step 2 stored at least one filter value; otherwise shows a snackbar whose
     * Goto action asks the host to open the category/specification fragment. A null list fails the
     * check the same way an empty one does.
     */
    private boolean checkFilterValues() {
        if (filterValues != null && filterValues.size() > 0) {
            return true;
        } else {
            showActionSnackbar("Select Filter Valuse Step 2",new SellProductCategortSpaFragment());
            return false;
        }
    }

    /**
     * Only the create path calls this. hasPrimaryImage turns true when a result for request code 1
     * or 9 arrives, so a product cannot be created without a primary image.
     */
    private boolean checkPrimaryImage() {
        if (hasPrimaryImage) {
            return true;
        } else {
            showMessage("Select Primary Image");
            return false;
        }
    }

    /**
     * Builds and sends the edit request. Text fields go in map; file parts go in multipartParts,
     * which is cleared first so parts from an earlier save attempt are not sent again. It adds
     * product_id, the first loaded product's images_path, a primary_image part only when one was
     * picked in this session, a product_images[] part for each grid entry flagged idEdit, and
     * old_img_count. On success it tracks the product, notifies the listener and finishes the
     * activity.
     */
    private void updateProduct() {
        progressDialog.show();
        multipartParts.clear();
        Map<String, String> headers = new HashMap<>();
        // The header name and value both come from string resources; every request in this class
        // uses the same header pair.
        headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, RequestBody> map = new HashMap<>();
        map.put("product_id", createTextBody(productId));
        // Account identifiers come from the USER_ID and USER_TYPE preferences and are not part of
        // the listing steps.
        map.put("register_id", createTextBody(PrefsHelper.getString(getContext(), "USER_ID")));
        map.put("profile_select_id", createTextBody(PrefsHelper.getString(getContext(), "USER_TYPE")));
        map.put("product_category", createTextBody(productCategoryId));
        map.put("product_name", createTextBody(productName));
        map.put("mrp_price", createTextBody(mrpPrice));
        map.put("sell_price", createTextBody(sellPrice));
        map.put("product_unit", createTextBody(productUnit));
        map.put("min_order", createTextBody(minOrder));
        map.put("product_details", createTextBody(productDetails));
        map.put("bcategory", createTextBody(category));
        map.put("bscategory", createTextBody(subCategory));
        // Reads the first element of products, so the edit path needs the PRODUCTDETAILS argument
        // list to be non-empty, as loaded in initViews.
        map.put("images_path", createTextBody(products.get(0).getImagesPath()));
        // Each optional field is sent as an empty text part instead of being left out, so the
        // request always carries every key.
        if (!TextUtils.isEmpty(productCode)) {
            map.put("product_code", createTextBody(productCode));
        } else {
            map.put("product_code", createTextBody(""));
        }
        if (!TextUtils.isEmpty(paymentTerms)) {
            map.put("payment_terms", createTextBody(paymentTerms));
        } else {
            map.put("payment_terms", createTextBody(""));
        }
        if (!TextUtils.isEmpty(supplyAbility)) {
            map.put("supply_ability", createTextBody(supplyAbility));
        } else {
            map.put("supply_ability", createTextBody(""));
        }
        if (!TextUtils.isEmpty(deliveryTime)) {
            map.put("delivery_time", createTextBody(deliveryTime));
        } else {
            map.put("delivery_time", createTextBody(""));
        }
        if (!TextUtils.isEmpty(packingDetails)) {
            map.put("packaging_details", createTextBody(packingDetails));
        } else {
            map.put("packaging_details", createTextBody(packingDetails));
        }
        if (!TextUtils.isEmpty(dispatchLocation)) {
            map.put("dispatch_location", createTextBody(dispatchLocation));
        } else {
            map.put("dispatch_location", createTextBody(""));
        }

        // Each filter value is sent under a bracketed key built from its getIdd() and its list
        // position; for example idd "7" at index 0 gives the key specification_filter[7][0].
        if (filterValues.size() > 0) {
            for (int i = 0; i < filterValues.size(); i++) {
                map.put("specification_filter[" + filterValues.get(i).getIdd() + "][" + i + "]", createTextBody(filterValues.get(i).getIdd()));
                map.put("specification_filter[" + filterValues.get(i).getIdd() + "][" + i + "]", createTextBody(filterValues.get(i).getId()));
            }
        }
        // Extras are keyed by id in a HashMap, so two extras with the same id leave only the later
        // name_extra in the request.
        if (filterExtras.size() > 0) {
            for (int i = 0; i < filterExtras.size(); i++) {
                map.put("filter_extras[" + filterExtras.get(i).getId() + "]", createTextBody(filterExtras.get(i).getName_extra()));
            }
        }
        // Without a newly picked primary image, no primary_image part is added to the update.
        if (hasPrimaryImage) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), primaryImageFile);
            multipartParts.add(MultipartBody.Part.createFormData("primary_image", primaryImageFile.getName(), requestFile));
        }

        Log.d("MULTIPLEIMAGESIZE", "--" + imageParts.size());
        for (int i = 0; i < imageParts.size(); i++) {
            Log.d("IMAEGARRAY", imageParts.get(i).toString());
        }
        Map<String, RequestBody> surveyParams = new HashMap<>();
        // Counts the entries flagged idEdit to size the array exactly. index advances only when a
        // slot is filled, so with three flagged entries among five the array gets slots 0 to 2.
        int count1 = 0;
        for (int i = 0; i < productImages.size(); i++) {
            if (productImages.get(i).idEdit) {
                count1 = count1 + 1;
            }
        }
        MultipartBody.Part[] surveyImagesParts = new MultipartBody.Part[count1];
        int index = 0;
        int i;
        for (i = 0; i < productImages.size(); i++) {
            // updateProduct is called only from the edit branch of onClick, so this test is true
            // on every call made here.
            if (editMode) {
                if (productImages.get(i).idEdit) {
                    Log.d("IMAGEPATH", "requestUploadSurvey: survey image " + i + "  " + productImages.get(i).getProductImages500());
                    Uri uri1 = Uri.parse(productImages.get(i).getProductImages500());
                    File file1 = new File(FileUtil.getPath(getContext(), uri1));
                    RequestBody surveyBody = RequestBody.create(MediaType.parse("image/*"), file1);
                    surveyImagesParts[index] = MultipartBody.Part.createFormData("product_images[]", file1.getName(), surveyBody);
                    // multipartParts is the list actually passed to the API; surveyImagesParts
                    // holds the same parts and is read only by the log line below.
                    multipartParts.add(MultipartBody.Part.createFormData("product_images[]", file1.getName(), surveyBody));
                    index++;
                }
            }
        }
        // oldImageCount is set in initViews to the number of images loaded with the product.
        map.put("old_img_count", createTextBody(String.valueOf(oldImageCount)));

        // Dumps every text part through requestBodyToString for debugging; it does not change the
        // request.
        for (String key : map.keySet()) {
            Log.d("Map=key", key + ":" + requestBodyToString(map.get(key)));
        }
        Log.d("surveyImagesParts", "++" + surveyImagesParts.length);
        // Retrofit's enqueue runs the call off the main thread and on Android delivers onResponse
        // and onFailure back on the main thread, so the callbacks can touch views and dialogs
        // directly.
        ApiClient.getClient().create(ApiService.class)
                .updateProduct(headers, map, multipartParts).enqueue(new Callback<CommonModelForsell>() {
                    @Override
                    public void onResponse(Call<CommonModelForsell> call, Response<CommonModelForsell> response) {
                        // Dismissing before the body is read means the dialog closes on every
                        // response, whatever happens in the try block.
                        progressDialog.dismiss();
                        // For a non-2xx response Retrofit leaves body() null, so the getMessage
                        // call in the else branch throws and the catch block shows the
                        // technical-error message instead.
                        CommonModelForsell model = response.body();
                        try {
                            if (response.isSuccessful()) {
                                ToastHelper.INSTANCE.showSuccess(getActivity(), model.getMessage(), Boolean.TRUE);
                                InquiryTracker.trackProduct(productName, PrefsHelper.getString(getContext(), "COMPANY"));
                                if (listener != null) {
                                    listener.onProductInfoSaved(SellProductImageFragment.this);
                                }
                                // Finishing the host activity ends the listing flow; the listener
                                // is notified just before it.
                                getActivity().finish();
                            } else {
                                ToastHelper.INSTANCE.showFailureFromContext(getActivity(), model.getMessage(), Boolean.TRUE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.log("Error" + e.getMessage());
                            ToastHelper.INSTANCE.showFailureFromContext(getContext(), (getResources().getString(R.string.technical_error)), Boolean.TRUE);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonModelForsell> call, Throwable t) {
                        // getString and getContext need the fragment to be attached; the try keeps
                        // a late failure callback from crashing once the user has left the screen.
                        try {
                            progressDialog.dismiss();
                            Log.d("Error", t.getMessage());
                            ToastHelper.INSTANCE.showFailureFromContext(getContext(), getString(R.string.error), Boolean.TRUE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Sends a new product. Text fields go in map, and files go in a copy of imageParts, which
     * already holds the images added through saveBitmap. The whole build is inside one try, so an
     * exception before enqueue is logged and the loading dialog is dismissed.
     */
    private void createProduct() {
        // Everything up to enqueue sits inside this try, so a missing primaryImageFile or a null
        // filter list goes to the outer catch, which dismisses the dialog.
        try {
            progressDialog.show();
            Map<String, String> headers = new HashMap<>();
            headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
            Map<String, RequestBody> map = new HashMap<>();
            // Same field set as updateProduct except product_id, images_path and old_img_count,
            // which only an edit needs.
            map.put("register_id", createTextBody(PrefsHelper.getString(getContext(), "USER_ID")));
            map.put("profile_select_id", createTextBody(PrefsHelper.getString(getContext(), "USER_TYPE")));
            map.put("product_category", createTextBody(productCategoryId));
            map.put("product_name", createTextBody(productName));
            map.put("mrp_price", createTextBody(mrpPrice));
            map.put("sell_price", createTextBody(sellPrice));
            map.put("product_unit", createTextBody(productUnit));
            map.put("min_order", createTextBody(minOrder));
            map.put("product_details", createTextBody(productDetails));
            map.put("bcategory", createTextBody(category));
            map.put("bscategory", createTextBody(subCategory));
            if (!TextUtils.isEmpty(productCode)) {
                map.put("product_code", createTextBody(productCode));
            } else {
                map.put("product_code", createTextBody(""));
            }
            if (!TextUtils.isEmpty(paymentTerms)) {
                map.put("payment_terms", createTextBody(paymentTerms));
            } else {
                map.put("payment_terms", createTextBody(""));
            }
            if (!TextUtils.isEmpty(supplyAbility)) {
                map.put("supply_ability", createTextBody(supplyAbility));
            } else {
                map.put("supply_ability", createTextBody(""));
            }
            if (!TextUtils.isEmpty(deliveryTime)) {
                map.put("delivery_time", createTextBody(deliveryTime));
            } else {
                map.put("delivery_time", createTextBody(""));
            }
            if (!TextUtils.isEmpty(packingDetails)) {
                map.put("packaging_details", createTextBody(packingDetails));
            } else {
                map.put("packaging_details", createTextBody(packingDetails));
            }
            if (!TextUtils.isEmpty(dispatchLocation)) {
                map.put("dispatch_location", createTextBody(dispatchLocation));
            } else {
                map.put("dispatch_location", createTextBody(""));
            }
            // Same key scheme as in updateProduct: specification_filter[idd][position] for values
            // and filter_extras[id] for extras.
            for (int i = 0; i < filterValues.size(); i++) {
                map.put("specification_filter[" + filterValues.get(i).getIdd() + "][" + i + "]", createTextBody(filterValues.get(i).getIdd()));
                map.put("specification_filter[" + filterValues.get(i).getIdd() + "][" + i + "]", createTextBody(filterValues.get(i).getId()));
            }
            for (int i = 0; i < filterExtras.size(); i++) {
                map.put("filter_extras[" + filterExtras.get(i).getId() + "]", createTextBody(filterExtras.get(i).getName_extra()));
            }

            for (String key : map.keySet()) {
                Log.d("Map=key", key + "==" + requestBodyToString(map.get(key)));
            }
//Primary Image
            RequestBody primaryImageRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), primaryImageFile);
            MultipartBody.Part.createFormData("primary_image", primaryImageFile.getName(), primaryImageRequestBody);
            // Copies imageParts into a new list, so pressing save again after a failure does not
            // add the primary and grid parts to the field a second time.
            ArrayList<MultipartBody.Part> parts = new ArrayList<>(imageParts);
            // primaryImageFile is non-null here in normal flow because onClick reaches
            // createProduct only after checkPrimaryImage passes.
            parts.add(MultipartBody.Part.createFormData("primary_image", primaryImageFile.getName(), primaryImageRequestBody));

            Log.d("MULTIPLEIMAGESIZE", "--" + imageParts.size());
            for (int i = 0; i < imageParts.size(); i++) {
                Log.d("IMAEGARRAY", imageParts.get(i).toString());
            }
// Add multiple product images (multiple files for a single key)
            Map<String, RequestBody> surveyParams = new HashMap<>();
            int i;
            // Unlike the edit path, every grid entry is uploaded. parts then holds the imageParts
            // entries under the key product_images, the primary image, and one product_images[]
            // part for each productImages entry.
            MultipartBody.Part[] surveyImagesParts = new MultipartBody.Part[productImages.size()];
            for (i = 0; i < productImages.size(); i++) {
                Log.d("IMAGEPATH", "requestUploadSurvey: survey image " + i + "  " + productImages.get(i).getProductImages500());
                Uri uri1 = Uri.parse(productImages.get(i).getProductImages500());
                File file1 = new File(uri1.getPath());
                RequestBody surveyBody = RequestBody.create(MediaType.parse("image/*"), file1);
                surveyImagesParts[i] = MultipartBody.Part.createFormData("product_images[]", file1.getName(), surveyBody);
                //another request body in another variable
                RequestBody primaryImageRequestBody1 = RequestBody.create(MediaType.parse("image/jpeg"), file1);
                parts.add(MultipartBody.Part.createFormData("product_images[]", file1.getName(), primaryImageRequestBody1));
            }
            // Sent to the add endpoint with the same header map and part layout as the update,
            // apart from the fields only an edit carries.
            ApiClient.getClient().create(ApiService.class)
                    .addProduct(headers, map, parts).enqueue(new Callback<CommonModelForsell>() {
                        @Override
                        public void onResponse(Call<CommonModelForsell> call, Response<CommonModelForsell> response) {
                            progressDialog.dismiss();
                            // As in updateProduct, a non-2xx response has a null body, so the
                            // failure branch lands in the catch and shows the technical-error
                            // message.
                            CommonModelForsell model = response.body();
                            try {
                                if (response.isSuccessful()) {
                                    ToastHelper.INSTANCE.showSuccess(getActivity(), model.getMessage(), Boolean.TRUE);
                                    if (listener != null) {
                                        listener.onProductInfoSaved(SellProductImageFragment.this);
                                    }
                                    getActivity().finish();
                                } else {
                                    ToastHelper.INSTANCE.showFailureFromContext(getActivity(), model.getMessage(), Boolean.TRUE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastHelper.INSTANCE.showFailureFromContext(getContext(), (getResources().getString(R.string.technical_error)), Boolean.TRUE);
                            }
                        }

                        @Override
                        public void onFailure(Call<CommonModelForsell> call, Throwable t) {
                            try {
                                progressDialog.dismiss();
                                Log.d("Error", t.getMessage());
                                ToastHelper.INSTANCE.showFailureFromContext(getContext(), getString(R.string.error), Boolean.TRUE);
                            } catch (Exception e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("Error " + e.getMessage());
            progressDialog.dismiss();
            ToastHelper.INSTANCE.showFailureFromContext(getContext(), getString(R.string.technical_error), Boolean.TRUE);
        }
    }

    /**
     * Asks the server to drop the product's primary image. It is called from saveBitmap as soon as
     * a new primary image is picked in edit mode, and from the remove area when a server image is
     * shown. A body code of 200 clears primaryImageLoaded, so the next tap on the remove area
     * resets the preview locally instead of calling the server.
     */
    private void deleteProductMainImage(String proID) {
        progressDialog.show();
        try {
            Map<String, String> headers = new HashMap<>();
            headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
            Map<String, String> map = new HashMap<>();
            map.put("product_id", proID);
            for (String key : map.keySet()) {
                Log.d("Map=key", key + "==" + (map.get(key)));
            }
            ApiClient.getClient().create(ApiService.class)
                    .deleteProductPrimaryImage(headers, map).enqueue(new Callback<CommanModel>() {
                        @Override
                        public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                            try {
                                CommanModel model = response.body();
                                if (response.isSuccessful()) {
                                    progressDialog.dismiss();
                                    // Success needs both an HTTP 2xx and a body code of 200; a 2xx
                                    // with any other code only closes the dialog.
                                    if (model.getCode() == 200) {
                                        primaryImageLoaded = false;
                                        ToastHelper.INSTANCE.showSuccess(getActivity(), model.getMessage(), Boolean.TRUE);
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    ToastHelper.INSTANCE.showFailure(getActivity(), response.message(), Boolean.TRUE);
                                }
                            } catch (Exception e) {
                                progressDialog.dismiss();
                                PrefsHelper.showMessage(getContext(), getString(R.string.technical_error));
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<CommanModel> call, Throwable t) {
                            try {
                                progressDialog.dismiss();
                                ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.technical_error), Boolean.TRUE);
                                System.out.println("Error" + t.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            ToastHelper.INSTANCE.showFailure(getActivity(), "Input Filed Required", Boolean.TRUE);
        }
    }

    /**
     * Asks the server to delete one product image. The grid's onImageAction calls it for entries
     * the adapter reports as not new, passing along whatever the adapter gave as path, together
     * with the current productId.
     */
    private void deleteProductImage(String imageId, String proID) {
        progressDialog.show();
        try {
            Map<String, String> headers = new HashMap<>();
            headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
            Map<String, String> map = new HashMap<>();
            map.put("product_image_id", imageId);
            map.put("product_id", proID);
            for (String key : map.keySet()) {
                Log.d("Map=key", key + "==" + (map.get(key)));
            }
            ApiClient.getClient().create(ApiService.class)
                    .deleteProductImage(headers, map).enqueue(new Callback<CommanModel>() {
                        @Override
                        public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                            try {
                                CommanModel model = response.body();
                                if (response.isSuccessful()) {
                                    progressDialog.dismiss();
                                    if (model.getCode() == 200) {
                                        primaryImageLoaded = true;
                                        ToastHelper.INSTANCE.showSuccess(getActivity(), model.getMessage(), Boolean.TRUE);
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    ToastHelper.INSTANCE.showFailure(getActivity(), response.message(), Boolean.TRUE);
                                }
                            } catch (Exception e) {
                                progressDialog.dismiss();
                                PrefsHelper.showMessage(getContext(), getString(R.string.technical_error));
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<CommanModel> call, Throwable t) {
                            try {
                                progressDialog.dismiss();
                                ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.technical_error), Boolean.TRUE);
                                System.out.println("Error" + t.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            ToastHelper.INSTANCE.showFailure(getActivity(), "Input Filed Required", Boolean.TRUE);
        }
    }

    /**
     * Created in initViews; every network method shows it first and dismisses it in its callbacks
     * or catch blocks.
     */
    private LoadingDialog progressDialog;
    /**
     * Request code 9 marks a primary capture and 10 a grid capture. Because no EXTRA_OUTPUT is
     * given, the camera returns only a small thumbnail Bitmap under the "data" extra, which
     * onActivityResult reads.
     */
    private void openCamera() {
        if (pickingPrimary) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 9);
        } else {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 10);
        }
    }

    /**
     * Formats the current time as day:month:year hour:minute:second, colons included; saveBitmap
     * uses it as the saved image's name.
     */
    private String currentTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss");
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * Request code 1 picks a single primary image. Request code 2 allows several, and the result
     * then arrives either as getData for one image or as ClipData for several; onActivityResult
     * handles both shapes.
     */
    private void openGallery() {
        if (pickingPrimary) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Listing fields written by earlier steps. They start empty, are loaded in initViews and are
     * read again from preferences on every save, so edits made in other steps are picked up.
     */
    private String category = "";
    private String subCategory = "";
    private String productName = "";
    private String productCategoryId = "";
    private String mrpPrice = "";
    private String sellPrice = "";
    private String productUnit = "";
    private String minOrder = "";
    private String productDetails = "";
    private String productId = "";
    private String productCode = "";
    private String paymentTerms = "";
    private String supplyAbility = "";
    private String deliveryTime = "";
    private String packingDetails = "";
    private String dispatchLocation = "";
    private String primaryImageUrl = "";
    /**
     * True once a primary image has been accepted from a request code 1 or 9 result; it gates the
     * create path and the primary_image part of an update.
     */
    private boolean hasPrimaryImage = false;
    /**
     * Copied from the EDITPRODUCT preference in initViews; it picks updateProduct over
     * createProduct and sets the idEdit flag on new grid images.
     */
    private boolean editMode = false;
    /**
     * True while a server-hosted primary image is shown, which makes the remove area call the
     * server; set when initViews loads a non-empty URL.
     */
    private boolean primaryImageLoaded = false;
    /**
     * Number of images that came with the edited product, sent as old_img_count.
     */
    private int oldImageCount = 0;
    /**
     * File parts for updateProduct, rebuilt from scratch on each update.
     */
    ArrayList<MultipartBody.Part> multipartParts;
    /**
     * Called from onCreateView after ButterKnife binding. Collections are created before any
     * listener can fire. In edit mode productImages is replaced by the product's own list before
     * setupImageGrid runs, which matters because the adapter keeps the list reference it is given.
     */
    private void initViews(View view) {
        multipartParts = new ArrayList<>();
        progressDialog = LoadingDialog.create(getActivity());
        permissionHelper = new PermissionHelper(getActivity());
        selectedUris = new ArrayList<>();

        img_primary.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        relative_remove.setOnClickListener(this);

        imageParts = new ArrayList<>();

        filterExtras = new ArrayList<>();
        filterValues = new ArrayList<>();
        products = new ArrayList<>();
        productImages = new ArrayList<>();

        // Data load
        category = PrefsHelper.getString(getContext(), "SELLCATEGORY");
        subCategory = PrefsHelper.getString(getContext(), "SELLSUBCATEGORY");
        productName = PrefsHelper.getString(getContext(), "SELLPRODUCTNAME");
        productCategoryId = PrefsHelper.getString(getContext(), "SELLPRODUCTCATEGORYID");
        mrpPrice = PrefsHelper.getString(getContext(), "SELLMRP");
        sellPrice = PrefsHelper.getString(getContext(), "SELLSEll");
        productUnit = PrefsHelper.getString(getContext(), "SELLPRODUCTUNIT");
        minOrder = PrefsHelper.getString(getContext(), "SELLPRODUCTMINORDER");
        productCode = PrefsHelper.getString(getContext(), "SELLSKUCODE");
        paymentTerms = PrefsHelper.getString(getContext(), "SELLPAYMENTERMS");
        supplyAbility = PrefsHelper.getString(getContext(), "SELLSUPPLYAbility");
        deliveryTime = PrefsHelper.getString(getContext(), "SELLDeliveryTime");
        packingDetails = PrefsHelper.getString(getContext(), "SELLPackingDetails");
        dispatchLocation = PrefsHelper.getString(getContext(), "SELLDispatchLocation");
        productDetails = PrefsHelper.getString(getContext(), "SELLPRODUCTDETAILS");

        // editMode is read once here; the other checks in this class read the preference again
        // each time.
        editMode = PrefsHelper.getBoolean(getContext(), "EDITPRODUCT");

        if (PrefsHelper.getBoolean(getContext(), "EDITPRODUCT")) {
            // In edit mode the arguments must hold an ArrayList of ProductModel under
            // PRODUCTDETAILS; a missing bundle or entry throws here.
            products = (ArrayList<ProductModel>) getArguments().getSerializable("PRODUCTDETAILS");
            productImages = new ArrayList<>();

            if (!products.isEmpty()) {
                int a;
                // Every product in the list is visited and each one overwrites productId, the
                // image list and the primary URL, so with several entries the last one's values
                // remain.
                for (a = 0; a < products.size(); a++) {
                    productId = products.get(a).getId();

                    if (!products.get(a).getProductImages().isEmpty()) {
                        // Uses the model's own image list as productImages, cast to ArrayList, so
                        // grid removals and additions change that list directly.
                        productImages = (ArrayList<ProductImageModel>) products.get(a).getProductImages();
                        oldImageCount = productImages.size();
                    }

                    if (!TextUtils.isEmpty(products.get(a).getProductImages500())) {
                        primaryImageUrl = products.get(a).getProductImages500();
                    }
                }

                // Spinner shown as the Glide placeholder while the remote primary image loads.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getContext());
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(25f);
                circularProgressDrawable.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorAccent));
                circularProgressDrawable.start();

                if (!TextUtils.isEmpty(primaryImageUrl)) {
                    primaryImageLoaded = true;
                    // skipMemoryCache(true) with DiskCacheStrategy.ALL makes Glide take the image
                    // from its disk cache or the network rather than its memory cache; a load
                    // failure shows img_not_found.
                    Glide.with(getActivity())
                            .load(primaryImageUrl)
                            .apply(new com.bumptech.glide.request.RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.img_not_found))
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(img_primary);
                }
            }
        }

        // Must come after productImages is final for this screen, because the adapter is built
        // around that list.
        setupImageGrid();

        // Filter lists are JSON stored by step 2. On IOException the lists created above stay in
        // place, and onClick deserializes them again before saving.
        try {
            filterValues = (ArrayList<FilterValueModel>) JsonUtils.deserialize(PrefsHelper.getString(getContext(), "FILTERVALUE"));
            filterExtras = (ArrayList<FilterExtraModel>) JsonUtils.deserialize(PrefsHelper.getString(getContext(), "FILTEREXTRA"));
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("SERIALERROE", e.getMessage());
        }
    }

    // Helper method
    public RequestBody createTextBody(String body) {
        // OkHttp 3 encodes the string as UTF-8 and adds charset=utf-8 to the text/plain type when
        // no charset is given.
        return RequestBody.create(MediaType.parse("text/plain"), body);
    }

    /**
     * Stores the bitmap through MediaStore.Images.Media.insertImage and returns the content URI it
     * reports. If the insert fails, insertImage returns null and Uri.parse then throws.
     */
    public Uri saveBitmapToGallery(Context context, Bitmap bitmap) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = android.provider.MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Writes the body into an Okio buffer and reads it back as UTF-8. It is used only to log text
     * parts, and returns "" if writing fails.
     */
    public String requestBodyToString(RequestBody requestBody) {
        try {
            okio.Buffer buffer = new okio.Buffer();
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Takes the decoded compressed image and relies on processPickedImage having pointed
     * capturedFile at the compressed file. For a primary image it previews the bitmap, records
     * primaryImageFile and clears pickingPrimary. Otherwise it appends a ProductImageModel to
     * productImages, adds an upload part to imageParts and refreshes the grid.
     */
    private void saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            PrefsHelper.showMessage(getContext(), "Null Found");
            return;
        }
        // Creates the public Downloads directory if needed; processPickedImage's compressor also
        // writes its output there.
        String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File dir = new File(downloadPath);
        dir.mkdirs();
        String timestamp = currentTimestamp();
        File outFile = ImageSaver.getInstance().saveImage(currentTimestamp(), bitmap);
        if (outFile.exists()) outFile.delete();
        try {
            if (pickingPrimary) {
                String path = capturedFile.getAbsolutePath();
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getContext());
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(25f);
                circularProgressDrawable.setColorSchemeColors(getContext().getResources().getColor(R.color.colorAccent));
                circularProgressDrawable.start();
                Glide.with(getContext())
                        .load(bitmap)
                        .apply(new com.bumptech.glide.request.RequestOptions()
                                .placeholder(circularProgressDrawable)
                                .error(R.drawable.img_not_found))
                        .into(img_primary);
                // pickingPrimary is cleared only when a usable path exists, so after a failure the
                // next pick still targets the primary image.
                if (!path.isEmpty()) {
                    pickingPrimary = false;
                    primaryImageFile = new File(path);
                    hasPrimaryImage = true;
                    if (PrefsHelper.getBoolean(getContext(), "EDITPRODUCT")) {
                        // In edit mode the old server primary image is deleted right away, before
                        // the user presses save.
                        deleteProductMainImage(productId);
                    }
                } else {
                    PrefsHelper.showMessage(getContext(), "Path not found");
                }
            } else {
                // Random id in 0 to 9999 for the local entry; it is not checked against ids
                // already in productImages.
                int proImage = new Random().nextInt(10000);
                ProductImageModel productImagesModel = new ProductImageModel();
                productImagesModel.productImages500 = Uri.fromFile(capturedFile).toString();
                productImagesModel.productImages125 = Uri.fromFile(capturedFile).toString();
                productImagesModel.id = String.valueOf(proImage);
                // idEdit marks images added during an edit; updateProduct uploads only entries
                // with this flag.
                if (editMode) {
                    productImagesModel.idEdit = true;
                } else {
                    productImagesModel.idEdit = false;
                }
                productImages.add(productImagesModel);
                selectedUris.add(Uri.fromFile(capturedFile));
                String path = capturedFile.getAbsolutePath();
                if (!path.isEmpty()) {
                    currentImageFile = capturedFile;
                    currentRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), currentImageFile);
                    // In create mode imageParts grows in step with productImages, which lets
                    // onImageAction remove by the same position. In edit mode productImages also
                    // holds server images, so the two lists do not line up.
                    imageParts.add(MultipartBody.Part.createFormData("product_images", currentImageFile.getName(), currentRequestBody));
                } else {
                    PrefsHelper.showMessage(getContext(), "Path Empty");
                }
                imageAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Error", e.getMessage());
        }
    }

    /**
     * Ignores any result that is not RESULT_OK, so cancelled pickers change nothing. Request code
     * 1 is a single gallery primary pick, 9 a camera primary, 10 a camera grid image and 2 a
     * gallery grid pick. Each branch resolves a file into capturedFile before calling
     * processPickedImage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) { // Single gallery pick for the primary image
            // A request code 1 result that carries only ClipData, with no single URI, is dropped
            // by this check.
            if (data.getData() != null) {
                Uri uri = data.getData();
                try {
                    capturedFile = MediaFileUtil.getFileFromUri(getContext(), data.getData());
                    hasPrimaryImage = true;
                    processPickedImage(uri);
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger.log("ErrorR  " + e.getMessage());
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            // The camera thumbnail is first stored through MediaStore so it gets a URI, which
            // MediaFileUtil can then turn into a file like a gallery pick.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            Uri imageUri = saveBitmapToGallery(getContext(), photo);
            try {
                capturedFile = MediaFileUtil.getFileFromUri(getContext(), imageUri);
                hasPrimaryImage = true;
                processPickedImage(imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            try {
                Uri imageUri = saveBitmapToGallery(getContext(), photo);
                capturedFile = MediaFileUtil.getFileFromUri(getContext(), imageUri);
                processPickedImage(imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            if (data.getData() != null) {
                Uri uri = data.getData();
                try {
                    capturedFile = MediaFileUtil.getFileFromUri(getContext(), data.getData());
                    processPickedImage(uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Several images come back as ClipData. Each item overwrites capturedFile and is
                // fully processed before the next one, and saveBitmap refreshes the grid for every
                // item.
                if (data.getClipData() != null) {
                    ClipData mClipData = data.getClipData();
                    for (int i = 0; i < mClipData.getItemCount(); i++) {
                        ClipData.Item item = mClipData.getItemAt(i);
                        Uri uri = item.getUri();
                        try {
                            capturedFile = MediaFileUtil.getFileFromUri(getContext(), uri);
                            processPickedImage(uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    Log.d("FILTERARRAY", "--" + imagePaths.size());
                    imageAdapter.notifyDataSetChanged();
                    Log.v("LOG_TAG", "Selected Images" + selectedUris.size());
                    for (int j = 0; j < imagePaths.size(); j++) {
                        Log.d("ARRAY", "--" + String.valueOf(selectedUris.get(j)));
                    }
                }
            }
        }
    }

    private ArrayList<ProductModel> products;
    private ArrayList<ProductImageModel> productImages;

    ArrayList<MultipartBody.Part> imageParts;
    /**
     * Requires capturedFile to have been set by the caller. It saves the resolved path under the
     * "path" preference, compresses into Downloads as JPEG within 640×480 bounds at quality 100,
     * switches capturedFile to the compressed copy, decodes it and hands the bitmap to saveBitmap.
     */
    private void processPickedImage(Uri uri) {
        Log.d("FILTERARRAY", "--" + imagePaths.size());
        String path = FileUtil.getPath(getActivity(), uri);
        PrefsHelper.putString(getActivity(), "path", path);
        if (capturedFile != null) {
            compressedFile = new ImageCompressor.Builder(getContext())
                    .setMaxWidth(640.0f)
                    .setMaxHeight(480.0f)
                    .setQuality(100)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath())
                    .build()
                    .compressToFile(capturedFile);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The compressed copy is what saveBitmap previews and uploads.
            capturedFile = compressedFile;
            // decodeFile returns null for data it cannot decode; saveBitmap then shows "Null
            // Found" and stores nothing.
            final Bitmap bitmap = BitmapFactory.decodeFile(compressedFile.getAbsolutePath(), options);
            saveBitmap(bitmap);
            Log.d("Compressor", "Compressed image save in " + compressedFile.getPath());
        } else {
            PrefsHelper.showMessage(getContext(), "Null Found Actual File");
        }
    }

    private ArrayList<FilterValueModel> filterValues;
    private ArrayList<FilterExtraModel> filterExtras;
    /**
     * Three-column grid over productImages. The adapter keeps that list reference, so changes made
     * through it followed by notifyDataSetChanged redraw the grid. Tapping add resets
     * pickingPrimary so the picked image lands in the grid. Removing an entry drops it locally,
     * drops the matching upload part only in create mode where the positions line up, and asks the
     * server to delete entries that are not new.
     */
    private void setupImageGrid() {
        recyclerview_fetch.setLayoutManager(new GridLayoutManager(getContext(), 3));

        imageAdapter = new FetchProductImageAdapter(this, productImages);
        recyclerview_fetch.setAdapter(imageAdapter);

        imageAdapter.setListener(new FetchProductImageAdapter.OnImageActionListener() {
            @Override
            public void onAddImageClick() {
                pickingPrimary = false;
                requestStoragePermissions();
            }

            @Override
            public void onImageAction(String path, boolean isNew, int position) {
                productImages.remove(position);
                // The size check keeps the removal in range when imageParts has fewer entries than
                // productImages.
                if (!editMode && position < imageParts.size()) {
                    imageParts.remove(position);
                }
                imageAdapter.notifyDataSetChanged();
                Log.d("REMOVEIMAGES", "--" + isNew + "--" + path);
                if (!isNew) {
                    deleteProductImage(path, productId);
                }
            }


        });
    }

    /**
     * Long snackbar on the activity's content view; nothing is shown if that view is missing.
     */
    private void showMessage(String msg) {
        View root = getActivity().findViewById(android.R.id.content);
        if (root != null) {
            Snackbar.make(root, msg, Snackbar.LENGTH_LONG).show();

        }
    }

    /**
     * The Goto action asks the host to open the fragment instance supplied by the caller; it does
     * nothing while no listener is attached.
     */
    private void showActionSnackbar(String msg, Fragment targetFragment) {
        View root = getActivity().findViewById(android.R.id.content);
        if (root != null) {
            Snackbar snackbar = Snackbar.make(root, msg, Snackbar.LENGTH_LONG)
                    .setAction("Goto", v -> {
                        if (listener != null) {
                            listener.openFragment(targetFragment);
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            snackbar.show();

        }
    }

    /**
     * The camera/gallery sheet appears only after every permission in storagePermissions is
     * granted. Each choice launches its picker and then closes the sheet, and pickingPrimary must
     * already be set because both pickers read it when launched.
     */
    private void requestStoragePermissions() {
        permissionHelper.request(storagePermissions, new PermissionHelper.PermissionResultListener() {
            @Override
            public void onGranted() {
                final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
                dialog.setContentView(getActivity().getLayoutInflater().inflate(R.layout.dialog_choice_share, null));
                LinearLayout linearcamera = dialog.findViewById(R.id.linear_camera);
                LinearLayout lineargallery = dialog.findViewById(R.id.linear_gallery);

                linearcamera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        openCamera();
                        dialog.dismiss();
                    }
                });

                lineargallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGallery();
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }

            @Override
            public void onDenied() {
                ToastHelper.INSTANCE.showFailureFromContext(getContext(), "Please Allow Permission", Boolean.TRUE);
            }
        });
    }

    /**
     * Step 1 is complete when the "Step-1" preference is true; otherwise a Goto snackbar points
     * back to the details fragment.
     */
    private boolean checkStepOne() {
        if (PrefsHelper.getBoolean(getContext(), "Step-1"))
            return true;
        else {
            showActionSnackbar("Complete Product Details (Step-1)",new SellProductDetailsFragment());
            return false;
        }
    }

    /**
     * Step 2 is read from the "Step2" preference key as written here.
     */
    private boolean checkStepTwo() {
        if (PrefsHelper.getBoolean(getContext(), "Step2"))
            return true;
        else {
            showActionSnackbar("Complete Category & Specification (Step-2)",new SellProductCategortSpaFragment());
            return false;
        }
    }

    /**
     * Forwards permission results to the helper so that the listener passed to its request call
     * receives onGranted or onDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (permissionHelper != null)
                permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests permissions on every resume. A grant does nothing here; a denial shows a failure
     * toast.
     */
    @Override
    public void onResume() {
        super.onResume();
        permissionHelper.request(storagePermissions, new PermissionHelper.PermissionResultListener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
                ToastHelper.INSTANCE.showFailure(getActivity(), "Please Allow Permission", Boolean.TRUE);
            }
        });
    }

    /**
     * Binding must happen before initViews, which attaches listeners to the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sell_fragment_product_image_description, container, false);
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    /**
     * The listener is taken from getActivity() after checking the context, so the host activity
     * itself must implement the interface.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProductImageListener) {
            listener = (ProductImageListener) getActivity();
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * img_primary arms a primary pick. Save reloads every listing value from preferences and then
     * runs the checks in order; && stops at the first failing check, so only that check's snackbar
     * is shown. Editing skips the primary-image check because the product already has one on the
     * server. The remove area deletes the server primary image while one is loaded in edit mode,
     * and otherwise puts back the placeholder.
     */
    @Override
    public void onClick(View v) {
        if (v == img_primary) {
            pickingPrimary = true;
            requestStoragePermissions();
        } else if (v == btn_save) {
            try {
                filterValues = (ArrayList<FilterValueModel>) JsonUtils.deserialize(PrefsHelper.getString(getContext(), "FILTERVALUE"));
                filterExtras = (ArrayList<FilterExtraModel>) JsonUtils.deserialize(PrefsHelper.getString(getContext(), "FILTEREXTRA"));
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("SERIALERROE", e.getMessage());
            }
            category = PrefsHelper.getString(getContext(), "SELLCATEGORY");
            subCategory = PrefsHelper.getString(getContext(), "SELLSUBCATEGORY");
            productName = PrefsHelper.getString(getContext(), "SELLPRODUCTNAME");
            productCategoryId = PrefsHelper.getString(getContext(), "SELLPRODUCTCATEGORYID");
            mrpPrice = PrefsHelper.getString(getContext(), "SELLMRP");
            sellPrice = PrefsHelper.getString(getContext(), "SELLSEll");
            productUnit = PrefsHelper.getString(getContext(), "SELLPRODUCTUNIT");
            minOrder = PrefsHelper.getString(getContext(), "SELLPRODUCTMINORDER");
            productCode = PrefsHelper.getString(getContext(), "SELLSKUCODE");
            paymentTerms = PrefsHelper.getString(getContext(), "SELLPAYMENTERMS");
            supplyAbility = PrefsHelper.getString(getContext(), "SELLSUPPLYAbility");
            deliveryTime = PrefsHelper.getString(getContext(), "SELLDeliveryTime");
            packingDetails = PrefsHelper.getString(getContext(), "SELLPackingDetails");
            dispatchLocation = PrefsHelper.getString(getContext(), "SELLDispatchLocation");
            productDetails = PrefsHelper.getString(getContext(), "SELLPRODUCTDETAILS");
            if (editMode) {
                if (NetworkUtil.isNetworkAvailable(getContext()) && checkStepOne() && checkStepTwo() && checkFilterValues()) {
                    updateProduct();
                }
            } else if (NetworkUtil.isNetworkAvailable(getContext()) && checkStepOne() && checkStepTwo() && checkPrimaryImage() && checkFilterValues()) {
                createProduct();
            }
        } else if (v == relative_remove) {
            if (primaryImageLoaded) {
                if (PrefsHelper.getBoolean(getContext(), "EDITPRODUCT")) {
                    deleteProductMainImage(productId);
                }
            } else {
                Glide.with(getActivity())
                        .load(R.drawable.img_not_found)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(img_primary);
            }
        }
    }

    /**
     * Clearing the listener here keeps callbacks that arrive later from reaching the old activity;
     * each use checks it for null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Implemented by the host activity: onProductInfoSaved runs after a successful create or
     * update, just before the activity finishes, and openFragment serves the snackbar Goto
     * actions.
     */
    public interface ProductImageListener {
        void onProductInfoSaved(Fragment fragment);
        void openFragment(Fragment fragment);
    }

}
