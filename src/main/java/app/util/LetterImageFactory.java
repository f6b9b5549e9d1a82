/*
 * Picks one of ten fixed colours from the hash of the trimmed letters. It then wraps the text, the
 * colour and the shape flag in a LetterDrawable.
 */
package app.util;

import android.content.Context;

import drawable.LetterDrawable;

/**
 * Builds the letter avatars of the inquiry and follow-up screens. The colour follows the letters,
 * so the same letters always get the same colour.
 */
public class LetterImageFactory {

    private static final int[] COLORS = {
            0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFFBA68C8,
            0xFF4DB6AC, 0xFFF06292, 0xFF7986CB, 0xFFA1887F, 0xFF90A4AE
    };

    /** round: a circle (list rows) when true, a rounded square (detail headers) when false. */
    public static LetterDrawable create(Context context, String letters, boolean round) {
        // Trimming makes " AB" and "AB" share a colour. Null becomes "", which always maps to the
        // same slot.
        String text = letters == null ? "" : letters.trim();
        // Masking the sign bit keeps the hash non-negative, so the remainder is always 0 to 9 and
        // never a negative index.
        int color = COLORS[(text.hashCode() & 0x7fffffff) % COLORS.length];
        return new LetterDrawable(text, color, round);
    }
}
