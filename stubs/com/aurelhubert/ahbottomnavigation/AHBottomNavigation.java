/*
 * Stands in for com.aurelhubert.ahbottomnavigation.AHBottomNavigation (AHBottomNavigation library,
 * not served by Maven Central). Not the library's code: written from the app's callers. A bottom
 * bar of equal-width tabs (icon over title), the selected one in the accent colour, the others in
 * the inactive colour, each with an optional badge (AHNotification). Usable from XML layouts.
 */
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * Here the bar is a LinearLayout of tab cells, whereas the library's bar extends FrameLayout, so
 * code relying on that base type or its layout params behaves differently here.
 */
public class AHBottomNavigation extends LinearLayout {

    /** When tab titles are shown. */
    public enum TitleState {
        SHOW_WHEN_ACTIVE,
        ALWAYS_SHOW
    }

    public interface OnTabSelectedListener {
        /**
         * @param wasSelected the tab was already the selected one
         * @return true to keep the tab selected, false to go back to the one selected before
         */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<Tab> tabs = new ArrayList<>();
    private OnTabSelectedListener onTabSelectedListener;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private int accentColor = 0xFF1565C0;
    private int inactiveColor = 0xFF747474;
    private long notificationAnimationDuration = 150L;
    private boolean translucentNavigationEnabled;
    private int currentItem;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setMinimumHeight(dp(56));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    /** Kept for the caller; the bar does not draw under the system navigation bar here. */
    public void setTranslucentNavigationEnabled(boolean translucentNavigationEnabled) {
        this.translucentNavigationEnabled = translucentNavigationEnabled;
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        refreshTabs();
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        refreshTabs();
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
        refreshTabs();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /** How long a badge takes to grow in when it is set. */
    public void setNotificationAnimationDuration(long notificationAnimationDuration) {
        this.notificationAnimationDuration = notificationAnimationDuration;
    }

    /** Shows the badge on the tab at position; empty text removes it. */
    public void setNotification(AHNotification notification, int position) {
        // An out-of-range position is ignored silently here, whereas the library's setNotification
        // throws IndexOutOfBoundsException.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        TextView badge = tabs.get(position).badge;
        String text = notification == null ? null : notification.getText();
        if (TextUtils.isEmpty(text)) {
            badge.setVisibility(GONE);
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(9));
        background.setColor(notification.getBackgroundColor());
        badge.setBackground(background);
        badge.setTextColor(notification.getTextColor());
        badge.setText(text);
        badge.setVisibility(VISIBLE);
        badge.setScaleX(0f);
        badge.setScaleY(0f);
        badge.animate().scaleX(1f).scaleY(1f).setDuration(notificationAnimationDuration).start();
    }

    /** Selects the tab at position; the listener is told only when useCallback is true. */
    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        int previous = currentItem;
        boolean wasSelected = position == previous;
        currentItem = position;
        refreshTabs();
        if (useCallback && onTabSelectedListener != null
                && !onTabSelectedListener.onTabSelected(position, wasSelected)) {
            currentItem = previous;
            refreshTabs();
        }
    }

    /** Adds a tab at the end (used by AHBottomNavigationAdapter). */
    void addTab(CharSequence title, Drawable icon) {
        final int position = tabs.size();
        Context context = getContext();

        FrameLayout cell = new FrameLayout(context);
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(position, true);
            }
        });

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView iconView = new ImageView(context);
        if (icon != null) {
            iconView.setImageDrawable(icon.mutate());
        }
        column.addView(iconView, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        column.addView(titleView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        cell.addView(column, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        TextView badge = new TextView(context);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(18));
        badge.setPadding(dp(4), 0, dp(4), 0);
        badge.setVisibility(GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(18), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        badgeParams.leftMargin = dp(22);
        badgeParams.topMargin = dp(4);
        cell.addView(badge, badgeParams);

        addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tabs.add(new Tab(iconView, titleView, badge));
        refreshTabs();
    }

    private void refreshTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            boolean selected = i == currentItem;
            int color = selected ? accentColor : inactiveColor;
            tab.title.setTextColor(color);
            tab.icon.setColorFilter(color);
            tab.title.setVisibility(titleState == TitleState.ALWAYS_SHOW || selected ? VISIBLE : GONE);
            tab.icon.setSelected(selected);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static final class Tab {
        final ImageView icon;
        final TextView title;
        final TextView badge;

        Tab(ImageView icon, TextView title, TextView badge) {
            this.icon = icon;
            this.title = title;
            this.badge = badge;
        }
    }
}
