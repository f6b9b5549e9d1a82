/*
 * DiffUtil item callback for lists of CountryCompaniesModel. Two rows are the same item when their
 * ids match. They need no rebind only when the id and the five shown text fields are all equal.
 */
package image;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.fenridor.model.CountryCompanies.CountryCompaniesModel;

/** Diff callback for the country companies list: rows are the same company by id. */
public class ImageLoader extends DiffUtil.ItemCallback<CountryCompaniesModel> {

    @Override
    public boolean areItemsTheSame(CountryCompaniesModel oldItem, CountryCompaniesModel newItem) {
        return TextUtils.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(CountryCompaniesModel oldItem, CountryCompaniesModel newItem) {
        // TextUtils.equals treats two nulls as equal, so rows with missing fields still compare as
        // unchanged.
        return TextUtils.equals(oldItem.getId(), newItem.getId())
                && TextUtils.equals(oldItem.getCompany(), newItem.getCompany())
                && TextUtils.equals(oldItem.getFAddress(), newItem.getFAddress())
                && TextUtils.equals(oldItem.getCity(), newItem.getCity())
                && TextUtils.equals(oldItem.getState(), newItem.getState())
                && TextUtils.equals(oldItem.getFFilter(), newItem.getFFilter());
    }
}
