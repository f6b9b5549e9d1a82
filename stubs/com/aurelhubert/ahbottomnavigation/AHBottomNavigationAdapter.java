/*
 * Stands in for com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter (AHBottomNavigation
 * library, not served by Maven Central). Not the library's code: written from the app's callers.
 * Reads a menu resource and adds one tab per item (title and icon) to a bottom bar.
 */
package com.aurelhubert.ahbottomnavigation;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public class AHBottomNavigationAdapter {
    private final MenuBuilder menu;

    public AHBottomNavigationAdapter(Activity activity, int menuRes) {
        menu = new MenuBuilder(activity);
        activity.getMenuInflater().inflate(menuRes, menu);
    }

    /**
     * Adds the menu's items, in order, as the bar's tabs. The per-tab colours only tint the bar in
     * the library's coloured mode, which the app does not turn on, so they are not used.
     */
    public void setupWithBottomNavigation(AHBottomNavigation bottomNavigation, int[] colors) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            bottomNavigation.addTab(item.getTitle(), item.getIcon());
        }
    }
}
