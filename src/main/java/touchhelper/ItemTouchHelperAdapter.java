package touchhelper;

/** An adapter whose rows can be reordered by dragging. */
public interface ItemTouchHelperAdapter {

    /** A row was dragged from one position to the next; true when the move was applied. */
    boolean onItemMove(int fromPosition, int toPosition);

    /** A row was swiped away. */
    void onItemDismiss(int position);
}
