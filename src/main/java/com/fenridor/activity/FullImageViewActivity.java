/*
 * Shows a product's images full screen in a swipeable pager with dot tabs, starting at the page
 * given by the caller. onCreate reads the image list and the start position from the intent, and
 * only attaches the adapter when the list is non-null and non-empty. The inner adapter inflates
 * one slide per page and loads its 500-size image with Glide, showing a spinning placeholder while
 * it loads.
 */
package com.fenridor.activity;

import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.fenridor.R;
import com.fenridor.model.product.ProductImageModel;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class FullImageViewActivity extends AppCompatActivity {
    @BindView(R.id.img_full)
    ImageView img_full;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Filled from the productImageModels extra; the adapter reads it for both its count and each
     * page.
     */
    ArrayList<ProductImageModel> productImages;
    /**
     * Set to the URL of the most recently built page, which may be a neighbouring page the pager
     * builds ahead of time rather than the visible one.
     */
    String lastImageUrl = "";
    int position = 0;

    /**
     * Scrolls with animation; the pager clamps an out-of-range index to a valid page.
     */
    private void showPage(int currentPage) {
        view_pager.setCurrentItem(currentPage, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_view);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        productImages = new ArrayList<>();
        // Replaces the empty list created just above, so the list is null when the extra is
        // absent.
        productImages = (ArrayList<ProductImageModel>) getIntent().getSerializableExtra("productImageModels");
        position = getIntent().getIntExtra("position", 0);
        if (productImages != null) {
            if (productImages.size() != 0) {
                ImagePagerAdapter adapter = new ImagePagerAdapter();
                view_pager.setAdapter(adapter);
                // The second argument lets the tabs refresh whenever the adapter's data changes.
                tabLayout.setupWithViewPager(view_pager, true);
                showPage(position);
                // Replaces the VM policy with one built with no checks enabled.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            }
        }
        CircularProgressDrawable drawable = new CircularProgressDrawable(this);
        drawable.setStrokeWidth(5f);
        drawable.setCenterRadius(25f);
        drawable.setColorSchemeColors(getApplicationContext().getResources().getColor(R.color.colorAccent));
        drawable.start();
    }

    /**
     * The toolbar's up arrow closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Each page is a fresh view; instantiateItem returns the view itself as the page key.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;


        public ImagePagerAdapter() {
        }

        /**
         * Removes the same view that instantiateItem added.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Only called after onCreate has checked that the list is non-null and non-empty.
            return productImages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            View imageLayout = inflater.inflate(R.layout.image_slide, view, false);

            ImageView imagerView = imageLayout
                    .findViewById(R.id.image_slide);
            RelativeLayout relativeLayout = imageLayout
                    .findViewById(R.id.relativelayout);

            CircularProgressDrawable drawable = new CircularProgressDrawable(FullImageViewActivity.this);
            drawable.setStrokeWidth(5f);
            drawable.setCenterRadius(25f);
            drawable.setColorSchemeColors(getApplicationContext().getResources().getColor(R.color.colorAccent));
            drawable.start();

            ProductImageModel productImageModel = productImages.get(position);

            // An empty URL skips the load, which leaves that page's image view blank.
            if (!TextUtils.isEmpty(productImageModel.getProductImages500())) {
                lastImageUrl = productImageModel.getProductImages500();
                Log.d("FULLIMAGE", productImageModel.getProductImages500() + "--" + lastImageUrl);
                Glide.with(getApplicationContext())
                        .load(productImageModel.getProductImages500())
                        .apply(new RequestOptions().placeholder(drawable).error(R.drawable.img_not_found))
                        .into(imagerView);
            }
            // The page must be added to the container before it is returned, or the pager shows
            // nothing for that position.
            view.addView(imageLayout);
            return imageLayout;
        }

        /**
         * Compares by identity because the page key is the view returned from instantiateItem.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (View) object;
        }

    }

}
