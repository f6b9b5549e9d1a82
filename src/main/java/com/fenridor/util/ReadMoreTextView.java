package com.fenridor.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows only the first trimLines lines followed by "Read More"; tapping it shows the
 * whole text with "Read Less", which trims it again. A trimLines of 0 or less shows all lines.
 */
public class ReadMoreTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "... ";
    private static final String READ_MORE = "Read More";
    private static final String READ_LESS = " Read Less";

    private CharSequence fullText;
    private BufferType bufferType = BufferType.SPANNABLE;
    private int trimLines = 0;
    private boolean trimmed = true;
    private boolean applying = false;

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setTrimLines(int trimLines) {
        this.trimLines = trimLines;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (applying) {
            super.setText(text, type);
            return;
        }
        fullText = text;
        // Callers pass a null type; the spans added here need a spannable buffer anyway.
        bufferType = BufferType.SPANNABLE;
        trimmed = true;
        showText(text);
        post(new Runnable() {
            @Override
            public void run() {
                applyTrim();
            }
        });
    }

    private void showText(CharSequence text) {
        applying = true;
        super.setText(text, bufferType);
        applying = false;
    }

    private void applyTrim() {
        Layout layout = getLayout();
        if (fullText == null || layout == null || trimLines <= 0) {
            return;
        }
        if (!trimmed) {
            SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
            appendAction(builder, READ_LESS);
            showText(builder);
            return;
        }
        showText(fullText);
        Layout fullLayout = getLayout();
        if (fullLayout == null || fullLayout.getLineCount() <= trimLines) {
            return;
        }
        int end = fullLayout.getLineEnd(trimLines - 1);
        int cut = Math.max(0, end - ELLIPSIS.length() - READ_MORE.length());
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText, 0, cut);
        builder.append(ELLIPSIS);
        appendAction(builder, READ_MORE);
        showText(builder);
    }

    private void appendAction(SpannableStringBuilder builder, String label) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                trimmed = !trimmed;
                applyTrim();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.rgb(0x1E, 0x63, 0xB4));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
