/*
 * Watches a list's scroll events and calls loadMoreItems once the last row is in view. The
 * subclass owns the paging state and is asked each time through isLoading and isLastPage. It must
 * report isLoading as true from the moment loadMoreItems starts a request, or every further scroll
 * event at the bottom asks again.
 */
package app.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging for a list: when the user scrolls to the last row and no load is running and more pages
 * exist, loadMoreItems asks for the next page.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (!isLoading() && !isLastPage()) {
            // With 10 rows visible starting at position 40 of 50, 10 + 40 = 50 reaches the total
            // and a page is asked for. A first position of -1 (no row laid out) or an empty list
            // never triggers.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                    && firstVisibleItemPosition >= 0 && totalItemCount > 0) {
                loadMoreItems();
            }
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
