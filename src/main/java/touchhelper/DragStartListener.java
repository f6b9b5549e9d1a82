/*
 * Callback a row's view holder uses to ask its screen to start dragging it.
 */
package touchhelper;

import androidx.recyclerview.widget.RecyclerView;

/** Lets a row start a drag on the screen's ItemTouchHelper (e.g. from a drag handle). */
public interface DragStartListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
