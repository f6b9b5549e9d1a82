/*
 * Wraps the seller-side endpoints in a private Retrofit interface and gives each one a method that
 * builds the authorization header and form fields and then enqueues the call. The generic calls go
 * through deliver, which passes exactly one Object to the callback on the main thread. The login
 * method instead writes the session into PrefsHelper before it calls back, and on failure it shows
 * a Toast without calling back at all.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenridor.R;
import com.fenridor.model.CommanModel;
import com.fenridor.model.login.LoginModel;
import com.fenridor.model.login.LoginResponceModel;
import com.fenridor.sell.model.DropDownModel.DropdownResponseModel;
import com.fenridor.sell.model.FollowUpModel.FollowUpResponseModel;
import com.fenridor.sell.model.FollowUpModel.FollowUpTrackResponseModel;
import com.fenridor.sell.model.InquiryListModel.DashboardResponseMain;
import com.fenridor.sell.model.inquiryModel.InquiryDetailsResponseModel;
import com.fenridor.sell.model.inquiryModel.InquiryResponseModel;

import java.util.HashMap;
import java.util.Map;

import app.util.PrefsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The seller-side calls (password login, favourite removal, inquiries and follow-ups). Each method posts
 * to the backend and hands the parsed reply model to the ResponseCallback; on a failed call the callback
 * gets the Throwable, which matches no model. The password login stores the session first and calls
 * back only on success.
 */
public class SellRepository {

    /**
     * Package-private service interface that ApiClient's Retrofit turns into a proxy. Its paths
     * resolve against the same base URL as ApiService.
     */
    interface SellApi {
        @FormUrlEncoded
        @POST("seller/login")
        Call<LoginResponceModel> login(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("favourites/remove")
        Call<CommanModel> removeFavourite(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("seller/dashboard")
        Call<DashboardResponseMain> dashboard(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("seller/inquiryList")
        Call<InquiryResponseModel> inquiryList(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("seller/followInquiryList")
        Call<FollowUpResponseModel> followInquiryList(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("seller/inquiryDetails")
        Call<InquiryDetailsResponseModel> inquiryDetails(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("seller/followUpTrack")
        Call<FollowUpTrackResponseModel> followUpTrack(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

        @GET("seller/followUpStatus")
        Call<DropdownResponseModel> followUpStatus(@HeaderMap Map<String, String> header);

        @FormUrlEncoded
        @POST("seller/inquiryFollow")
        Call<CommanModel> inquiryFollow(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("seller/callTracker")
        Call<CommanModel> callTracker(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);
    }

    /**
     * The context used for string resources, Toasts and preference writes.
     */
    private final Context context;

    public SellRepository(Context context) {
        // Prefers the process-wide application context, so pending callbacks that show Toasts or
        // write prefs do not keep the calling Activity reachable. It falls back to the given
        // context when that returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Creates a fresh proxy on each call, so a base URL changed between requests is picked up at
     * once.
     */
    private SellApi api() {
        return ApiClient.getClient().create(SellApi.class);
    }

    private Map<String, String> header() {
        Map<String, String> header = new HashMap<>();
        // Both the header name and its value come from string resources. A new map is built per
        // request because Retrofit reads it when the request is built.
        header.put(context.getString(R.string.autorization), context.getString(R.string.api_header));
        return header;
    }

    /** Form fields from key/value pairs; a null value is sent as "". */
    private static Map<String, String> fields(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        // Reads keys and values in pairs, so an odd trailing key is dropped. For example,
        // ("a","1","b") gives {a=1}, and a repeated key keeps its last value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Null becomes "" because Retrofit rejects null FieldMap values, so callers may pass
            // unset dates or search text.
            map.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return map;
    }

    /**
     * Adapts a typed Retrofit call to the untyped ResponseCallback. Callers tell the outcomes
     * apart with instanceof on the model class.
     */
    private static <T> void deliver(Call<T> call, final ResponseCallback callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A 4xx or 5xx response, or a 2xx with no body, both arrive as null. The backend's
                // own error codes arrive inside a normal model.
                callback.onResponse(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network and parse failures pass the Throwable itself, which matches none of the
                // reply models.
                callback.onResponse(t);
            }
        });
    }

    /** Password login; on code 200 the session prefs are saved and then the callback fires. */
    public void login(String func, final String username, String password, String deviceType, String deviceToken,
                      final ResponseCallback callback) {
        // Null arguments are sent as empty fields by fields(), so a missing device token does not
        // stop the request.
        api().login(header(), fields("func", func, "username", username, "password", password,
                "device_type", deviceType, "device_token", deviceToken)).enqueue(new Callback<LoginResponceModel>() {
            @Override
            public void onResponse(Call<LoginResponceModel> call, Response<LoginResponceModel> response) {
                LoginResponceModel body = response.body();
                // The null check on getCode comes before == 200 because that comparison unboxes
                // the code and would throw on a null.
                if (body != null && body.getCode() != null && body.getCode() == 200 && body.getData() != null) {
                    LoginModel user = body.getData();
                    PrefsHelper.putString(context, "USER_ID", user.getId());
                    PrefsHelper.putString(context, "MOBILE_NUMBER", user.getCmobile());
                    PrefsHelper.putString(context, "EMAIL", user.getEmail());
                    PrefsHelper.putString(context, "NAME", user.getCperson());
                    PrefsHelper.putString(context, "COMPANY", user.getCompany());
                    PrefsHelper.putString(context, "USER_TYPE", user.getUserType());
                    // The password returned by the server is stored alongside the profile fields.
                    PrefsHelper.putString(context, "u_password", user.getuPassword());
                    PrefsHelper.putBoolean(context, "ISINDIA", TextUtils.isDigitsOnly(username));
                    PrefsHelper.putBoolean(context, "ISREGISTER", true);
                    PrefsHelper.putBoolean(context, "ISLOGIN", true);
                    // Called only after every preference is written, so the callback can read the
                    // new session straight away.
                    callback.onResponse(body);
                } else {
                    // When there is no body message, this falls back to the HTTP reason phrase,
                    // for example when a 500 reply has no parsable body.
                    String message = body != null && body.getMessage() != null ? body.getMessage() : response.message();
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponceModel> call, Throwable t) {
                // The empty-string prefix makes a null exception message show as the text "null"
                // rather than throwing.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Removes a product from the user's favourites. */
    public void fetchCommon(String userId, String productId, ResponseCallback callback) {
        // The header and both ids go through deliver, so the callback receives a CommanModel, null
        // or a Throwable.
        deliver(api().removeFavourite(header(), fields("user_id", userId, "product_id", productId)), callback);
    }

    public void fetchDashboard(String func, String userId, String companyId, ResponseCallback callback) {
        deliver(api().dashboard(header(), fields("func", func, "user_id", userId, "company_id", companyId)), callback);
    }

    /** page is 0-based; dates are yyyy-MM-dd or "". */
    public void fetchInquiry(String func, String userId, int page, String startDate, String endDate, String search,
                             ResponseCallback callback) {
        // page is sent as decimal text, for example page 2 becomes "2". Null dates or search text
        // become "".
        deliver(api().inquiryList(header(), fields("func", func, "user_id", userId, "page", String.valueOf(page),
                "start_date", startDate, "end_date", endDate, "search_text", search)), callback);
    }

    public void fetchFollowUpList(String func, String userId, int page, String startDate, String endDate, String search,
                                  ResponseCallback callback) {
        // Same fields and paging as fetchInquiry, but against the follow-up list.
        deliver(api().followInquiryList(header(), fields("func", func, "user_id", userId, "page", String.valueOf(page),
                "start_date", startDate, "end_date", endDate, "search_text", search)), callback);
    }

    public void fetchInquiryDetails(String func, String inquiryId, String userId, ResponseCallback callback) {
        // The reply arrives as an InquiryDetailsResponseModel.
        deliver(api().inquiryDetails(header(), fields("func", func, "inquiry_id", inquiryId, "user_id", userId)), callback);
    }

    public void fetchFollowUpTrack(String func, String inquiryId, ResponseCallback callback) {
        // Only func and inquiry_id are sent. No user id is included.
        deliver(api().followUpTrack(header(), fields("func", func, "inquiry_id", inquiryId)), callback);
    }

    /** The follow-up statuses, in the order whose position + 1 is the status sent by submitFollowUp. */
    public void fetchDropdown(ResponseCallback callback) {
        // A GET that sends only the header.
        deliver(api().followUpStatus(header()), callback);
    }

    public void submitFollowUp(String func, String inquiryId, String remark, String dateTime, String userId, String status,
                               ResponseCallback callback) {
        // status is sent as given. Callers derive it from the dropdown position, as fetchDropdown
        // describes.
        deliver(api().inquiryFollow(header(), fields("func", func, "inquiry_id", inquiryId, "customer_remark", remark,
                "customer_followupdatee", dateTime, "user_id", userId, "customer_inquiry_status", status)), callback);
    }

    /** Logs a call to the buyer of an inquiry (callers differ in which id goes in which slot). */
    public void fetchCallTracker(String followUpInquiryId, String userId, String inquiryId, String companyId,
                                 ResponseCallback callback) {
        // func is fixed to "callTracker", so callers cannot choose it. The three ids are sent
        // under f_inq_id, inquiry_id and company_id in the order given.
        deliver(api().callTracker(header(), fields("func", "callTracker", "f_inq_id", followUpInquiryId, "user_id", userId,
                "inquiry_id", inquiryId, "company_id", companyId)), callback);
    }
}
