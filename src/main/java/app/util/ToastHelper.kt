/*
 * Builds and shows custom long toasts in three styles (success, info and failure), each inflating
 * the same toast_layout and filling in an icon, a message and a background colour taken from
 * ThemeColors. Every show method adds a weak reference to its toast to one shared list, then drops
 * any references whose toasts have already been collected. The Activity methods use the activity's
 * inflater, while showFailureFromContext fetches the inflater service so that any Context can be
 * used.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.fenridor.R

import java.lang.ref.WeakReference

/**
 * Silences warnings for unused members and for deprecated platform calls such as setting a toast's
 * custom view.
 */
@Suppress("unused","DEPRECATION")
object ToastHelper {
    // Weak references to shown toasts; entries already collected are purged after each show
    private val toasts = ArrayList<WeakReference<Toast?>>()
    /**
     * Shows a green success toast at the bottom of the screen; the icon stays visible when
     * showIcon is true or null.
     */
    fun showSuccess(context: Activity, text: String, showIcon: Boolean?) {
        val layoutInflater = context.layoutInflater
        // Inflates with no parent, so the view stays detached until the toast takes it as its
        // content.
        val view: View = layoutInflater.inflate(R.layout.toast_layout, null)
        val iv_alert = view.findViewById<View>(R.id.iv_alert) as ImageView
        iv_alert.setImageResource(R.drawable.sucess)
        iv_alert.visibility = View.VISIBLE
        // Only an explicit false hides the icon; null behaves like true.
        if (showIcon == false) iv_alert.visibility = View.GONE
        val textView = view.findViewById<View>(R.id.toast_txtvw) as TextView
        textView.text = text
        val linearLayout = view.findViewById<View>(R.id.toast_layout) as LinearLayout
        // parseColor turns the "#RRGGBB" string into a colour int and throws if the string is
        // malformed.
        linearLayout.setBackgroundColor(Color.parseColor(ThemeColors.getGreen()))
        val toast = Toast(context)
        toast.view = view
        // FILL_HORIZONTAL stretches the toast across the full width; success toasts sit at the
        // bottom, while the other styles sit at the top.
        toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.BOTTOM, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toasts.add(WeakReference(toast))
        toast.show()
        // Dead references are gathered into a separate list and removed afterwards, because
        // removing them from toasts while iterating over it would throw
        // ConcurrentModificationException.
        val gcCollected: MutableList<WeakReference<Toast?>> = ArrayList()
        for (ref in toasts) {
            if (ref.get() == null) {
                gcCollected.add(ref)
            }
        }
        toasts.removeAll(gcCollected)
    }

    /**
     * Same steps as showSuccess, but with the info icon, a blue background and the toast placed at
     * the top.
     */
    fun showInfo(context: Activity, text: String, showIcon: Boolean?) {
        val layoutInflater = context.layoutInflater
        val view: View = layoutInflater.inflate(R.layout.toast_layout, null)
        val iv_alert = view.findViewById<View>(R.id.iv_alert) as ImageView
        iv_alert.setImageResource(R.drawable.info)
        iv_alert.visibility = View.VISIBLE
        if (showIcon == false) iv_alert.visibility = View.GONE
        val textView = view.findViewById<View>(R.id.toast_txtvw) as TextView
        textView.text = text
        val linearLayout = view.findViewById<View>(R.id.toast_layout) as LinearLayout
        linearLayout.setBackgroundColor(Color.parseColor(ThemeColors.getBlue()))
        val toast = Toast(context)
        toast.view = view
        toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toasts.add(WeakReference(toast))
        toast.show()
        val gcCollected: MutableList<WeakReference<Toast?>> = ArrayList()
        for (ref in toasts) {
            if (ref.get() == null) {
                gcCollected.add(ref)
            }
        }
        toasts.removeAll(gcCollected)
    }

    /**
     * Same steps as showInfo, but with the failed icon and a red background.
     */
    fun showFailure(context: Activity, text: String, showIcon: Boolean?) {
        val layoutInflater = context.layoutInflater
        val view: View = layoutInflater.inflate(R.layout.toast_layout, null)
        val iv_alert = view.findViewById<View>(R.id.iv_alert) as ImageView
        iv_alert.setImageResource(R.drawable.failed)
        iv_alert.visibility = View.VISIBLE
        if (showIcon == false) iv_alert.visibility = View.GONE
        val textView = view.findViewById<View>(R.id.toast_txtvw) as TextView
        textView.text = text
        val linearLayout = view.findViewById<View>(R.id.toast_layout) as LinearLayout
        linearLayout.setBackgroundColor(Color.parseColor(ThemeColors.getRed()))
        val toast = Toast(context)
        toast.view = view
        toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toasts.add(WeakReference(toast))
        toast.show()
        val gcCollected: MutableList<WeakReference<Toast?>> = ArrayList()
        for (ref in toasts) {
            if (ref.get() == null) {
                gcCollected.add(ref)
            }
        }
        toasts.removeAll(gcCollected)
    }

    fun showFailureFromContext(context: Context, text: String, showIcon: Boolean?) {
        // A plain Context has no layoutInflater property, so the inflater comes from the system
        // service, which lets this work outside an Activity.
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = layoutInflater.inflate(R.layout.toast_layout, null)
        val iv_alert = view.findViewById<View>(R.id.iv_alert) as ImageView
        iv_alert.setImageResource(R.drawable.failed)
        iv_alert.visibility = View.VISIBLE
        if (showIcon == false) iv_alert.visibility = View.GONE
        val textView = view.findViewById<View>(R.id.toast_txtvw) as TextView
        textView.text = text
        val linearLayout = view.findViewById<View>(R.id.toast_layout) as LinearLayout
        linearLayout.setBackgroundColor(Color.parseColor(ThemeColors.getRed()))
        val toast = Toast(context)
        toast.view = view
        toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toasts.add(WeakReference(toast))
        toast.show()
        val gcCollected: MutableList<WeakReference<Toast?>> = ArrayList()
        for (ref in toasts) {
            if (ref.get() == null) {
                gcCollected.add(ref)
            }
        }
        toasts.removeAll(gcCollected)
    }

    /**
     * Splits on single spaces, so repeated spaces produce empty pieces that are kept; for example,
     * "ab  cd" becomes "Ab  Cd". Only the first character of each piece is changed.
     */
    fun String.capitalizeWords(): String = split(" ").map { it.capitalize() }.joinToString(" ")
}
