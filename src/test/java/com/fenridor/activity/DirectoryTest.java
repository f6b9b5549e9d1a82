/*
 * A Robolectric test of the India directory: the drawer item opens every directory city, seven in
 * all, and the row found by the name "Surat" opens that city's page. The page must show Surat as
 * its title and FABRICS and GARMENTS as its categories.
 */
package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenridor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** J24 India directory: all cities, then a city's categories. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {

    @Test
    public void j24_allCitiesThenCityCategories() {
        DrawerActivity drawer = DirectoryFlow.drawerSignedOut();
        DirectoryFlow.drawerItem(drawer, R.id.nav_india_dic);
        Activity allCity = DirectoryFlow.opened(drawer);
        assertTrue(allCity instanceof AllCityActivity);
        RecyclerView cities = DirectoryFlow.rows(allCity, R.id.recyclerview_city);
        // every directory city, where the home shows at most six
        assertEquals(7, cities.getAdapter().getItemCount());
        // Surat is found by its name, so a change in city order does not break the tap.
        int surat = DirectoryFlow.rowWithText(cities, R.id.txt_city_name, "Surat");
        DirectoryFlow.tap(cities, surat, R.id.relative_city_main);

        Activity city = DirectoryFlow.opened(allCity);
        assertTrue(city instanceof CityCategoryActivity);
        assertEquals("Surat", ((TextView) city.findViewById(R.id.txt_city_name)).getText().toString());
        RecyclerView categories = DirectoryFlow.rows(city, R.id.recyclerview_city_category);
        // The category names are read from primary_text1 in every row and compared in order.
        assertEquals(Arrays.asList("FABRICS", "GARMENTS"), DirectoryFlow.texts(categories, R.id.primary_text1));
    }
}
