/*
 * Lets DiffUtil match old and new market-category rows by id and redraw a row only when its name
 * or image changed.
 */
package app.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.fenridor.model.MarketCategory.MarketCategoryName;

/** Diff callback for a market's category list: rows are the same category by id. */
public class CategoryImageOptions extends DiffUtil.ItemCallback<MarketCategoryName> {

    @Override
    public boolean areItemsTheSame(MarketCategoryName oldItem, MarketCategoryName newItem) {
        // TextUtils.equals treats two null ids as equal, so rows that both lack an id count as the
        // same item.
        return TextUtils.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(MarketCategoryName oldItem, MarketCategoryName newItem) {
        // The id is compared again here as well. A change in name or image alone, for example a
        // new image URL, marks the row for rebinding.
        return TextUtils.equals(oldItem.getId(), newItem.getId())
                && TextUtils.equals(oldItem.getName(), newItem.getName())
                && TextUtils.equals(oldItem.getImage(), newItem.getImage());
    }
}
