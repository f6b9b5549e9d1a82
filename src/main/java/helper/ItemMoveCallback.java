/*
 * Passes drag moves on a RecyclerView to an ItemTouchHelperAdapter. An ItemTouchHelper built with
 * this callback calls onMove for each position the dragged row passes. The adapter decides whether
 * each step is applied.
 */
package helper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import touchhelper.ItemTouchHelperAdapter;

/**
 * Drag-to-reorder for the rearrange screens: a long press or a drag handle moves a row in any
 * direction (lists and grids), and each step is handed to the adapter's onItemMove. Swiping is off.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter adapter;

    public ItemMoveCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions let rows move in vertical lists and in grids. The zero swipe flags
        // mean no swipe gesture is reported.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // These are adapter positions at the moment of this step. Returning false tells
        // ItemTouchHelper the move was not made.
        return adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
