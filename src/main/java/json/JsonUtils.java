/*
 * Converts a Serializable object to one line of Base64 text using Java object serialization, and
 * back again; the text holds no JSON. deserialize reads back only what toJson wrote, and only
 * while the same classes are on the class path.
 */
package json;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.util.Logger;

/**
 * Turns a Serializable object (the sell form's filter lists) into a text that fits in
 * preferences, and back. Plain Java serialization, Base64-encoded.
 */
public class JsonUtils {

    /** The object as text; "" when it cannot be serialized. */
    public static String toJson(Object object) {
        if (object == null) return "";
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // A non-Serializable object throws NotSerializableException, which is an IOException,
            // so the caller gets "" instead of an exception.
            out.writeObject(object);
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            Logger.error("toJson " + e.getMessage());
            return "";
        }
    }

    /** The object written by toJson; null for null or "" text. */
    public static Object deserialize(String text) throws IOException {
        // Empty text means no object, which matches what toJson writes for null or on failure.
        if (text == null || text.isEmpty()) return null;
        byte[] data;
        try {
            data = Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            // Malformed Base64 and, further down, unknown classes are both rethrown as
            // IOException, so callers handle a single exception type.
            throw new IOException("Not serialized data", e);
        }
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
        try {
            return in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        } finally {
            in.close();
        }
    }
}
