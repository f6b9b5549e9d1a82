/*
 * Hooks a BottomNavigationView into CoordinatorLayout's nested-scroll callbacks:
 * onStartNestedScroll opts in only for vertical scrolls, and then the sign of each pre-scroll
 * delta sent to onNestedPreScroll picks hideBar or showBar. Both helpers only animate
 * translationY, so the bar's laid-out position never changes.
 */
package com.fenridor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

// Slides the bottom navigation out while scrolling down and back in while scrolling up.
public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {

    public BottomNavigationBehavior() {
    }

    /**
     * CoordinatorLayout uses this two-argument constructor when the behavior is named in a layout
     * attribute.
     */
    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, @NonNull BottomNavigationView child, @NonNull View dependency) {
        return dependency instanceof FrameLayout;
    }


    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull BottomNavigationView child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        // This is an exact equality test, so a scroll that reports both axes at once is not
        // tracked.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, @NonNull BottomNavigationView child, @NonNull View target, int dxConsumed, int dyConsumed, int[] consumed) {
        // Nothing is written to consumed, so the scrolling view still gets the whole delta, and a
        // zero delta leaves the bar where it is.
        if (dyConsumed < 0) {
            showBar(child);
        } else if (dyConsumed > 0) {
            hideBar(child);
        }
    }

    private void hideBar(BottomNavigationView v) {
        // Shifting by the view's own height moves the bar fully below its laid-out position.
        v.animate().translationY(v.getHeight());
    }

    private void showBar(BottomNavigationView v) {
        v.animate().translationY(0);

    }
}
