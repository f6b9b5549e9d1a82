/*
 * Validates a GSTIN in two stages: a regular expression checks its layout, then a mod-36 sum over
 * the first fourteen characters must produce the fifteenth.
 */
package util;

import java.util.regex.Pattern;

/** Checks for the statutory numbers a seller enters. */
public class ValidationHelper {

    private static final Pattern GSTIN = Pattern.compile("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]$");
    private static final String CODE_POINTS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * A 15-character GSTIN: two state digits, the PAN, the entity number, "Z" and a check
     * character, which must match the mod-36 checksum of the first 14. Case and surrounding blanks
     * are ignored.
     */
    public static boolean isValidGstin(String gstin) {
        if (gstin == null) return false;
        String value = gstin.trim().toUpperCase();
        if (!GSTIN.matcher(value).matches()) return false;
        int mod = CODE_POINTS.length();
        int sum = 0;
        for (int i = 0; i < 14; i++) {
            // Each character's index in CODE_POINTS is doubled at odd positions, and the product's
            // two base-36 digits are added. "Z" at an odd index gives 35×2 = 70, which adds 70/36
            // + 70%36 = 1 + 34 = 35.
            int product = CODE_POINTS.indexOf(value.charAt(i)) * ((i % 2) + 1);
            sum += product / mod + product % mod;
        }
        // The check character brings the sum to a multiple of 36. A sum of 100 gives (36 − 28) %
        // 36 = 8, which is the character '8'. A sum of 0 gives '0'.
        int check = (mod - (sum % mod)) % mod;
        return value.charAt(14) == CODE_POINTS.charAt(check);
    }
}
