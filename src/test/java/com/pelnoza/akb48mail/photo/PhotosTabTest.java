/*
 * Selects the photos tab on the main screen and reads its adapter as a flat list in which header
 * items give their date text and photo items their id. It checks the first page. It then checks
 * that a refresh raises the refreshing flag of the activity's view model, not its loading flag.
 * Finally it scrolls to the end six times, waiting each time for both flags to clear, and compares
 * the full list.
 */
package com.pelnoza.akb48mail.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.MainActivity;
import com.pelnoza.akb48mail.adapter.PhotoAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelnoza.akb48mail.viewmodel.AllPhotosViewModel;
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The photos tab groups the user's photos by date and loads more on scroll. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTabTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppRunner.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void photosTabShowsPhotosByDateAndLoadsMoreOnScroll() {
        MainActivity main = SignedUpUser.startMain();
        AppRunner.find(main.getWindow().getDecorView(), BottomNavigationView.class).setSelectedItemId(R.id.photos);
        AppRunner.waitUntil("the photos tab", () -> AppRunner.find(main.getWindow().getDecorView(), RecyclerView.class) != null
                && AppRunner.find(main.getWindow().getDecorView(), RecyclerView.class).getAdapter() instanceof PhotoAdapter);
        RecyclerView list = AppRunner.find(main.getWindow().getDecorView(), RecyclerView.class);
        PhotoAdapter adapter = (PhotoAdapter) list.getAdapter();
        // Waits for any items at all before the first page is read.
        AppRunner.waitUntil("the first page", () -> adapter.getItemCount() > 0);
        // Newest first, three dates a page, each date a header followed by its photos.
        assertEquals("[2024/5/10, 115, 2024/5/9, 113, 114, 2024/5/8, 112]", shown(adapter).subList(0, 7).toString());

        // Pulling to refresh keeps the refresh spinner, not the load-more indicator, while the first page loads.
        allPhotos(main).onRefresh();
        assertEquals(Boolean.TRUE, allPhotos(main).getRefreshing().getValue());
        assertNotEquals(Boolean.TRUE, allPhotos(main).getLoading().getValue());
        AppRunner.waitUntil("the refreshed page", () -> !Boolean.TRUE.equals(allPhotos(main).getRefreshing().getValue()));

        // Each scroll to the end loads the next page until the last one.
        for (int pages = 0; pages < 6; pages++) {
            SignedUpUser.layout(list);
            list.scrollToPosition(adapter.getItemCount() - 1);
            SignedUpUser.layout(list);
            // Both flags must clear so that the next scroll starts from a finished page.
            AppRunner.waitUntil("the page", () -> !Boolean.TRUE.equals(allPhotos(main).getLoading().getValue())
                    && !Boolean.TRUE.equals(allPhotos(main).getRefreshing().getValue()));
        }
        assertEquals("[2024/5/10, 115, 2024/5/9, 113, 114, 2024/5/8, 112, 2024/5/7, 110, 111, 2024/5/6, 109,"
                + " 2024/5/5, 107, 108, 2024/5/4, 106, 2024/5/3, 104, 105, 2024/5/2, 103, 2024/5/1, 101, 102]",
                shown(adapter).toString());
    }

    /**
     * ViewModelProvider on the activity returns the same stored instance on each call, so every
     * read sees the same flags.
     */
    private static AllPhotosViewModel allPhotos(MainActivity main) {
        return new ViewModelProvider(main).get(AllPhotosViewModel.class);
    }

    private static List<String> shown(PhotoAdapter adapter) {
        List<String> shown = new ArrayList<>();
        for (PhotoViewModel item : adapter.getItems()) {
            // Items with no photo field are shown by their photo URL, which the expected lists
            // show as date text; photo items give their id.
            shown.add(item.getPhotoField() == null ? item.getPhotoUrl() : item.getPhotoField().get().getId());
        }
        return shown;
    }
}
