/*
 * Caches one Retrofit instance for the backend and replaces it whenever ApiConfig reports a base
 * URL other than the one it was built with, so services created from getClient always use the
 * current address. The instance and its URL are static state that only the synchronized getClient
 * reads and writes.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit instance for the app's backend: Gson over OkHttp, base URL from ApiConfig.
 * Built again when the configured base URL changes. Callbacks run on the main thread, as Retrofit does on
 * a device (its platform check does not see Robolectric's JVM as Android).
 */
public class ApiClient {

    private static Retrofit retrofit;
    /**
     * The base URL the cached instance was built with. Each call compares ApiConfig's current
     * value against it.
     */
    private static String retrofitBaseUrl;

    public static synchronized Retrofit getClient() {
        String baseUrl = ApiConfig.getBaseUrl();
        // ApiConfig.getBaseUrl throws when the property is unset, so this check never runs without
        // a URL. An unchanged URL returns the cached instance, and a changed one builds a fresh
        // OkHttpClient and Retrofit.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(new Executor() {
                        // Created once per Retrofit instance and bound to the main looper, so
                        // every enqueue callback runs on the UI thread.
                        private final Handler mainHandler = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            mainHandler.post(command);
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // Recorded only after build() returns, so a URL that Retrofit.Builder rejects leaves
            // the previous pair untouched.
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }

    public static Retrofit getInstance() {
        return getClient();
    }
}
