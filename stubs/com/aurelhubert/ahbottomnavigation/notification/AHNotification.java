/*
 * Stands in for com.aurelhubert.ahbottomnavigation.notification.AHNotification (AHBottomNavigation
 * library, not served by Maven Central). Not the library's code: written from the app's callers.
 * A tab badge: its text and colours. Empty text means no badge.
 */
package com.aurelhubert.ahbottomnavigation.notification;

public final class AHNotification {
    private final String text;
    private final int textColor;
    private final int backgroundColor;

    private AHNotification(String text, int textColor, int backgroundColor) {
        this.text = text;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public static final class Builder {
        private String text;
        private int textColor = 0xFFFFFFFF;
        private int backgroundColor = 0xFFE53935;

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public AHNotification build() {
            return new AHNotification(text, textColor, backgroundColor);
        }
    }
}
