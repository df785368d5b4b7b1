/*
 * Opens the albums tab for a freshly signed-up user against a local backend and turns each adapter
 * item into a string. Rows without an album give their repository value, and album rows give the
 * album name and photo count. The whole list is compared in order. The laid-out screen is then
 * checked for the title, one album's name and its count.
 */
package com.pelnoza.akb48mail.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.MainActivity;
import com.pelnoza.akb48mail.adapter.AlbumAdapter;
import com.pelnoza.akb48mail.viewmodel.AlbumPhotoViewModel2;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The albums tab lists the user's own albums and the members' albums with their photo counts. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTabTest {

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
    public void albumsTabListsOwnAndMemberAlbumsWithCounts() {
        MainActivity main = SignedUpUser.startMain();
        RecyclerView list = SignedUpUser.showTab(main, R.id.album, AlbumAdapter.class);
        List<String> rows = new ArrayList<>();
        for (AlbumPhotoViewModel2 item : ((AlbumAdapter) list.getAdapter()).getItems()) {
            // Rows with no album are shown by their repository value, such as TYPE_HEADER; album
            // rows show, for example, a name followed by 2.
            rows.add(item.getAlbum().get() == null ? String.valueOf(item.getRepository())
                    : item.getAlbum().get().getName() + " " + item.getCount().get());
        }
        // A new user's favourites are empty; each member's album counts the photos of her mails.
        assertEquals("[TYPE_HEADER, Favorites 0, TYPE_SEPARATOR, Aoi Sato 1, Hina Ito 2, Mei Kato 1, Rin Yamada 2,"
                + " Yui Mori 1, Saki Ono 2, Nana Abe 1, Emi Ueda 2, Riko Sakai 1, Kana Endo 2]", rows.toString());
        // Layout binds the visible rows so that their texts can be read.
        SignedUpUser.layout(list);
        List<String> texts = AppRunner.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.album_my_album_title)) && texts.contains("Hina Ito") && texts.contains("2"));
    }
}
