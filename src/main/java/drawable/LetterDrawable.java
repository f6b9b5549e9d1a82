/*
 * Paints a letter avatar scaled to whatever bounds it is given. Each draw first fills the shape in
 * the given colour, then centres the bold white letters on it. Radius, corner size and text size
 * are all recomputed from the current bounds on every draw. setAlpha and setColorFilter change
 * both paints together, so shape and letters always fade and tint as one.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/** A letter avatar: the given letters in white, centred on a coloured circle or rounded square. */
public class LetterDrawable extends Drawable {

    private final String letters;
    private final boolean round;
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterDrawable(String letters, int color, boolean round) {
        // A null letters value becomes "", so draw paints only the shape.
        this.letters = letters == null ? "" : letters;
        this.round = round;
        shapePaint.setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (round) {
            // The circle's diameter is the shorter side: 96×64 bounds give a radius of 32, centred
            // in the rect.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, shapePaint);
        } else {
            // Corners are an eighth of the shorter side, so 96×64 bounds get an 8 px radius.
            float corner = Math.min(bounds.width(), bounds.height()) / 8f;
            canvas.drawRoundRect(new RectF(bounds), corner, corner, shapePaint);
        }
        if (letters.isEmpty()) return;
        // Two or more letters get smaller text so they fit. With a 64 px shorter side, one letter
        // is 32 px and two are 25.6 px.
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / (letters.length() > 1 ? 2.5f : 2f));
        // Ascent is negative and descent positive, so subtracting their mean puts the glyphs'
        // middle on the centre. Ascent −24 and descent 6 put the baseline 9 px below centre.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(letters, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        shapePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shapePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    /**
     * The area around the circle or the rounded corners stays transparent, so the drawable cannot
     * report itself as opaque.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
