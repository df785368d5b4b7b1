/*
 * Shared static steps for the photo tests, run against a backend the caller has started. startMain
 * signs up through AppRunner and opens the main screen with the result; showTab and openAlbum move
 * to a tab or an album and wait for content. pick starts a selection from the screen's first menu
 * item and taps photos by id, and favoriteIds pages through the server's favourites album. The
 * lookups read the adapter's display items through AlbumItemsProvider, and layout forces a
 * fixed-size measure and layout so holders exist for the positions asked.
 */
package com.pelnoza.akb48mail.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.activity.MainActivity;
import com.pelnoza.akb48mail.AppRunner;

import androidx.lifecycle.LiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.AlbumDetailActivity;
import com.pelnoza.akb48mail.adapter.AlbumAdapter;
import com.pelnoza.akb48mail.vo.Album;
import com.pelnoza.akb48mail.adapter.album.AlbumItemsProvider;
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel;
import com.pelnoza.akb48mail.api.AlbumsService;
import com.pelnoza.akb48mail.api.ApiResponse;
import com.pelnoza.akb48mail.data.ServiceFactory;
import com.pelnoza.akb48mail.vo.AlbumsDetailResult;
import com.pelnoza.akb48mail.vo.AllPhotos;
import com.pelnoza.akb48mail.vo.Photo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A new user as the start leaves one: registered by the launcher, the terms agreed and the usage
 * settings done, then on the main screen.
 */
final class SignedUpUser {

    private SignedUpUser() {
    }

    static MainActivity startMain() {
        // The main screen's intent is built from what AppRunner.signUp returns.
        return Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(AppRunner.signUp())).setup().get();
    }

    /** Shows the tab from the bottom navigation and waits for its list to fill. */
    static RecyclerView showTab(MainActivity main, int itemId, Class<? extends RecyclerView.Adapter<?>> adapterType) {
        AppRunner.find(main.getWindow().getDecorView(), BottomNavigationView.class).setSelectedItemId(itemId);
        // A one-element array lets the lambda store the list it finds so it can be returned.
        RecyclerView[] list = new RecyclerView[1];
        // Retried until a RecyclerView with the expected adapter type has items; the list found on
        // the last try is returned.
        AppRunner.waitUntil("the tab's list", () -> (list[0] = AppRunner.find(main.getWindow().getDecorView(), RecyclerView.class)) != null
                && adapterType.isInstance(list[0].getAdapter()) && list[0].getAdapter().getItemCount() > 0);
        return list[0];
    }

    /** Taps the album of that name in the albums tab and opens the screen it starts. */
    static AlbumDetailActivity openAlbum(RecyclerView albums, String name) {
        AlbumAdapter adapter = (AlbumAdapter) albums.getAdapter();
        // Searches the adapter items, not the views, because rows off screen have no holder.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Album album = adapter.getItems().get(i).getAlbum().get();
            if (album != null && album.getName().equals(name)) {
                // Laid out before and after scrolling so that the holder at i is bound before it
                // is clicked.
                layout(albums);
                albums.scrollToPosition(i);
                layout(albums);
                albums.findViewHolderForAdapterPosition(i).itemView.performClick();
                return (AlbumDetailActivity) AppRunner.followStartedActivity("the album " + name);
            }
        }
        throw new AssertionError("no album " + name);
    }

    /** The photo ids of the user's favourites album, every page, asked of the server anew. */
    static List<String> favoriteIds() {
        // A separate client on the API base URL reads the server's state rather than the app's
        // cache.
        AlbumsService service = ServiceFactory.Companion.create(AlbumsService.class,
                RuntimeEnvironment.getApplication().getString(R.string.base_api_url));
        List<String> ids = new ArrayList<>();
        String lastDate = null;
        // The first call passes a null last date; each later call passes the last date of the page
        // before.
        do {
            List<ApiResponse<AlbumsDetailResult>> answers = new ArrayList<>();
            LiveData<ApiResponse<AlbumsDetailResult>> live = service.getAllPhotos("favorite", 0, null, null, lastDate);
            // The first value the LiveData delivers is taken as that page's answer.
            live.observeForever(answers::add);
            AppRunner.waitUntil("the favourites album", () -> !answers.isEmpty());
            AlbumsDetailResult page = answers.get(0).getBody();
            for (AllPhotos day : page.getAllPhotoResults()) {
                for (Photo photo : day.getAllPhotos()) {
                    ids.add(photo.getId());
                }
            }
            // Null ends the loop once a page says there is no next page.
            lastDate = page.getHasNextPage() ? page.getLastDate() : null;
        } while (lastDate != null);
        // Sorted as strings so that callers can compare against a fixed order whatever order the
        // pages came in.
        Collections.sort(ids);
        return ids;
    }

    /** Starts the selection from the screen's menu, once an earlier one has ended, and taps the photos. */
    static void pick(Activity screen, RecyclerView list, String... ids) {
        // The save button shows while a selection is on, so its absence marks the earlier
        // selection as over.
        AppRunner.waitUntil("the earlier selection to end", () -> !screen.findViewById(R.id.save_button).isShown());
        // Menu item 0 starts the selection mode, which then shows the save button.
        shadowOf(screen).clickMenuItem(0);
        AppRunner.waitUntil("the photo menu", () -> screen.findViewById(R.id.save_button).isShown());
        for (String id : ids) {
            // Scrolling to the end on each try makes the list load more pages until the id
            // appears.
            AppRunner.waitUntil("the photo " + id, () -> {
                layout(list);
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return position(list, id) >= 0;
            });
            int position = position(list, id);
            list.scrollToPosition(position);
            layout(list);
            // The tapped item must then carry the selected flag.
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            Assert.assertTrue(id, item(list, id).getSelectedFlag().get());
        }
    }

    /** The list item showing the photo, or null. */
    static PhotoViewModel item(RecyclerView list, String id) {
        int position = position(list, id);
        // A position of -1 means the id is not in the list, and gives null.
        return position < 0 ? null : ((AlbumItemsProvider) list.getAdapter()).getDisplayItems().get(position);
    }

    static int position(RecyclerView list, String id) {
        List<? extends PhotoViewModel> items = ((AlbumItemsProvider) list.getAdapter()).getDisplayItems();
        for (int i = 0; i < items.size(); i++) {
            // Items with no photo field never match.
            if (items.get(i).getPhotoField() != null && items.get(i).getPhotoField().get().getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** The photo ids the list shows, in order. */
    static List<String> photoIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (PhotoViewModel item : ((AlbumItemsProvider) list.getAdapter()).getDisplayItems()) {
            // Skips items with no photo field or no photo yet.
            if (item.getPhotoField() != null && item.getPhotoField().get() != null) {
                ids.add(item.getPhotoField().get().getId());
            }
        }
        return ids;
    }

    /** Lays the list out again after its adapter changed, as a frame would. */
    static void layout(RecyclerView list) {
        // An exact 1080 by 1920 pixel size, so the list lays out the rows that fit that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
