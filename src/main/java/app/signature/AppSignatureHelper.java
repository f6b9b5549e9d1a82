/*
 * Computes the 11-character hash that the SMS Retriever matches against the end of an OTP message.
 * For each signing certificate of this package, it hashes the package name and the certificate,
 * truncates the digest and base64-encodes it. getAppSignatures drives the loop and collects one
 * code per certificate, and the static hash does the digest and encoding.
 */
package app.signature;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

import app.util.Logger;

/**
 * The app's SMS-retriever hash: the 11 characters the OTP message must end with so the SMS
 * Retriever hands it to this app. Sent to the server as "and_sms_string".
 */
public class AppSignatureHelper extends ContextWrapper {

    private static final String HASH_TYPE = "SHA-256";
    /**
     * 9 bytes are 72 bits, which base64 writes as exactly 12 characters with no padding.
     */
    private static final int NUM_HASHED_BYTES = 9;
    /**
     * Only the first 11 of those 12 base64 characters are kept.
     */
    private static final int NUM_BASE64_CHAR = 11;

    public AppSignatureHelper(Context context) {
        super(context);
    }

    /** One hash per signing certificate of this package; empty when none can be read. */
    @SuppressWarnings("deprecation")
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appCodes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            Signature[] signatures = getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            // Returns the empty list rather than failing when the package manager reports no
            // signatures.
            if (signatures == null) return appCodes;
            for (Signature signature : signatures) {
                // toCharsString gives the certificate as hex text, and a space joins it to the
                // package name before hashing.
                String hash = hash(packageName, signature.toCharsString());
                // Skips any certificate whose hash failed, so the list may be shorter than the
                // signature array.
                if (hash != null) appCodes.add(hash);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, and the caller receives whatever codes were
            // collected, usually none.
            Logger.error("getAppSignatures: package not found " + e.getMessage());
        }
        return appCodes;
    }

    /** SHA-256 of "packageName signature", first 9 bytes, base64 without padding, first 11 chars. */
    private static String hash(String packageName, String signature) {
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest digest = MessageDigest.getInstance(HASH_TYPE);
            digest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            // Keeps the first 9 of the 32 SHA-256 bytes.
            byte[] hashSignature = Arrays.copyOfRange(digest.digest(), 0, NUM_HASHED_BYTES);
            // NO_WRAP keeps the output free of line breaks, so the substring counts only encoded
            // characters.
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            return base64Hash.substring(0, NUM_BASE64_CHAR);
        } catch (NoSuchAlgorithmException e) {
            Logger.error("hash: " + e.getMessage());
            // Null tells the caller to skip this certificate.
            return null;
        }
    }
}
