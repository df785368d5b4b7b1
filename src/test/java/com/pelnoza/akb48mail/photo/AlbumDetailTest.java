/*
 * Works the album detail screen for a signed-up user, starting each test on the main screen with a
 * fresh local backend. The first test opens a member album and picks both of its photos. It saves
 * them to the public pictures directory with storage already granted, then picks one again and
 * adds it to favourites, checking the server's favourites and each row's marks. The second makes
 * five favourites from the photos tab, opens the favourites album and scrolls until its second
 * page loads. It then removes one photo and checks that the server, the list and the photo pager
 * all drop it. The SignedUpUser helpers do the picking, layout and id lookups.
 */
package com.pelnoza.akb48mail.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.AlbumDetailActivity;
import com.pelnoza.akb48mail.activity.MainActivity;
import com.pelnoza.akb48mail.adapter.AlbumAdapter;
import com.pelnoza.akb48mail.adapter.PhotoAdapter;
import com.pelnoza.akb48mail.adapter.album.AlbumDetailAdapter;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An album's photos, paged, with select, save and favourite; the favourites album removes. */
@RunWith(RobolectricTestRunner.class)
public class AlbumDetailTest {

    private BackendServer server;
    /**
     * The main screen reached after sign-up; both tests start from it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppRunner.startBackend();
        main = SignedUpUser.startMain();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void memberAlbumPicksAreSavedAndAddedToFavourites() {
        AlbumDetailActivity album = SignedUpUser.openAlbum(SignedUpUser.showTab(main, R.id.album, AlbumAdapter.class), "Hina Ito");
        RecyclerView list = AppRunner.find(album.getWindow().getDecorView(), RecyclerView.class);
        // The member album must show exactly these two photo ids, in this order.
        AppRunner.waitUntil("the album's photos", () -> SignedUpUser.photoIds(list).equals(Arrays.asList("101", "102")));

        // Granted before the save tap, so the save can write the files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SignedUpUser.pick(album, list, "101", "102");
        album.findViewById(R.id.save_button).performClick();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Waits for non-empty files under the names the backend gives these two photos.
        AppRunner.waitUntil("the saved files", () -> new File(pictures, "peach.png").length() > 0 && new File(pictures, "pink.png").length() > 0);

        // pick first waits for the save's selection to end, then starts a new one.
        SignedUpUser.pick(album, list, "102");
        album.findViewById(R.id.add_favorite).performClick();
        AppRunner.waitUntil("the favourite", () -> main.getString(R.string.photos_alert_add_favorite).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("102"), SignedUpUser.favoriteIds());
        // The favourite shows in the list item's flag as well as on the server.
        assertTrue(SignedUpUser.item(list, "102").getEnabledFlag().get());

        // The rows show the server's state: 102 marked, 101 not, and no selection check is left.
        AppRunner.waitUntil("the selection to end", () -> !album.findViewById(R.id.save_button).isShown());
        // A fresh layout makes the child views reflect the adapter's current data before they are
        // inspected.
        SignedUpUser.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            // Only content rows hold photos; other row types are skipped.
            if (holder instanceof AlbumDetailAdapter.ContentViewHolder) {
                ViewGroup row = (ViewGroup) holder.itemView;
                // Child 1 of a row must be shown exactly on the row of 102, and child 2 on no row.
                assertEquals(holder.getAdapterPosition() == SignedUpUser.position(list, "102"), row.getChildAt(1).isShown());
                assertFalse(row.getChildAt(2).isShown());
            }
        }
    }

    @Test
    public void favouritesAlbumPagesOnAndRemoves() {
        // Five favourites on five dates, picked in the photos tab.
        SignedUpUser.pick(main, SignedUpUser.showTab(main, R.id.photos, PhotoAdapter.class), "115", "113", "112", "110", "109");
        main.findViewById(R.id.add_favorite).performClick();
        AppRunner.waitUntil("the favourites", () -> main.getString(R.string.photos_alert_add_favorite).equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView albums = SignedUpUser.showTab(main, R.id.album, AlbumAdapter.class);
        // Row 1 of the albums adapter is read as the favourites album, and its count must reach 5
        // before it is opened.
        AppRunner.waitUntil("the count", () -> ((AlbumAdapter) albums.getAdapter()).getItems().get(1).getCount().get() == 5);
        AlbumDetailActivity album = SignedUpUser.openAlbum(albums, "Favorites");
        RecyclerView list = AppRunner.find(album.getWindow().getDecorView(), RecyclerView.class);
        // With one photo per date and three dates a page, the first page gives 115, 113 and 112,
        // and 110 and 109 come on the next.
        AppRunner.waitUntil("the first page", () -> SignedUpUser.photoIds(list).size() >= 3);
        assertEquals(Arrays.asList("115", "113", "112"), SignedUpUser.photoIds(list).subList(0, 3));
        // Each try lays the list out, scrolls to its last item so that the next page loads, and
        // lays out again so the new rows bind.
        AppRunner.waitUntil("the next page", () -> {
            SignedUpUser.layout(list);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            SignedUpUser.layout(list);
            return SignedUpUser.photoIds(list).size() == 5;
        });
        assertEquals(Arrays.asList("115", "113", "112", "110", "109"), SignedUpUser.photoIds(list));

        // Inside the favourites album, the favourite button reads as a removal.
        assertEquals(main.getString(R.string.photos_delete_favorite), album.<TextView>findViewById(R.id.add_favorite).getText().toString());
        SignedUpUser.pick(album, list, "113");
        album.findViewById(R.id.add_favorite).performClick();
        AppRunner.waitUntil("the removal", () -> main.getString(R.string.photos_alert_delete_favorite).equals(ShadowToast.getTextOfLatestToast()));
        // favoriteIds sorts the ids as strings, so this order differs from the newest-first order
        // on screen.
        assertEquals(Arrays.asList("109", "110", "112", "115"), SignedUpUser.favoriteIds());
        AppRunner.waitUntil("the list without it", () -> SignedUpUser.photoIds(list).equals(Arrays.asList("115", "112", "110", "109")));

        // Nor does the pager over the album's photos hold it.
        SignedUpUser.layout(list);
        // Opening a photo starts the pager, whose adapter must count four photos once the removed
        // one is gone.
        list.findViewHolderForAdapterPosition(SignedUpUser.position(list, "115")).itemView.performClick();
        ViewPager pager = AppRunner.followStartedActivity("the pager").findViewById(R.id.pager);
        AppRunner.waitUntil("the pager's photos", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
    }
}
