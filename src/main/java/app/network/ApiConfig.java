/*
 * Resolves the backend base URL from a system property on every call and normalises it into the
 * form Retrofit accepts.
 */
package app.network;

/**
 * Where the app's backend is. The base URL comes from the system property {@value #BASE_URL_PROPERTY}
 * (e.g. "http://127.0.0.1:8080/api/"), which the start and the tests set; there is no built-in address.
 */
public class ApiConfig {

    /** Device type sent with the password login; every other login sends "2" as well. */
    public static String version = "2";

    public static final String BASE_URL_PROPERTY = "api.base.url";

    /**
     * Nothing is cached here, so a changed property takes effect on the next ApiClient.getClient
     * call.
     */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            throw new IllegalStateException("System property " + BASE_URL_PROPERTY + " (the backend's base URL) is not set");
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }
}
