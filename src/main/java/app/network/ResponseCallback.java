/*
 * One callback type for every SellRepository reply, whose single Object is a parsed model, null
 * for a non-2xx or empty reply, or the Throwable of a failed call.
 */
package app.network;

/**
 * Hands a SellRepository reply (the parsed model) back to the caller, which tests it with instanceof.
 * Callers override either method; onResponse passes the result on to onResult unless overridden.
 */
public interface ResponseCallback {

    default void onResponse(Object result) {
        onResult(result);
    }

    default void onResult(Object result) {
    }
}
