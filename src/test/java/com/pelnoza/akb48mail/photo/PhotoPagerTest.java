/*
 * Opens a member album with two photos, taps the second one, and builds the pager activity from
 * the intent that tap started, so the same intent can later carry the result back to the album. It
 * checks that the pager opens at that photo. It checks that the favourite button flips both its
 * icon and the server's favourites. Going up must return the photo shown last, and the album must
 * bring that photo into view.
 */
package com.pelnoza.akb48mail.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.AlbumDetailActivity;
import com.pelnoza.akb48mail.activity.MainActivity;
import com.pelnoza.akb48mail.activity.PhotoDetailActivity;
import com.pelnoza.akb48mail.adapter.AlbumAdapter;
import com.pelnoza.akb48mail.viewmodel.PhotoDetailViewModel;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A photo opens in the pager at that photo, toggles its favourite, and leaving returns the photo shown last. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPagerTest {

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
    public void pagerOpensAtThePhotoTogglesFavouriteAndReturnsTheLastShown() {
        MainActivity main = SignedUpUser.startMain();
        AlbumDetailActivity album = SignedUpUser.openAlbum(SignedUpUser.showTab(main, R.id.album, AlbumAdapter.class), "Emi Ueda");
        RecyclerView list = AppRunner.find(album.getWindow().getDecorView(), RecyclerView.class);
        AppRunner.waitUntil("the album's photos", () -> SignedUpUser.photoIds(list).equals(Arrays.asList("104", "105")));
        SignedUpUser.layout(list);
        // position maps the id to its adapter index, and the layout above has bound the holder at
        // that index.
        list.findViewHolderForAdapterPosition(SignedUpUser.position(list, "105")).itemView.performClick();

        // The started intent is built into an activity by hand, and kept so that receiveResult
        // below can match it.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class, opened).setup().get();
        PhotoDetailViewModel viewModel = new ViewModelProvider(detail).get(PhotoDetailViewModel.class);
        ViewPager pager = detail.findViewById(R.id.pager);
        // Waits until the view model holds 105; pager item 1 is the second of the album's two
        // photos, 104 and 105.
        AppRunner.waitUntil("the pager", () -> pager.getAdapter() != null && "105".equals(viewModel.getPhotoId()));
        assertEquals(1, pager.getCurrentItem());

        ImageButton favourite = favouriteButton(detail);
        favourite.performClick();
        // Each click waits for the icon resource to change before asking the server, so the server
        // check follows the app's own update.
        AppRunner.waitUntil("the favourite on screen", () -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.mipmap.ic_favorite_on);
        assertEquals(Arrays.asList("105"), SignedUpUser.favoriteIds());
        favourite.performClick();
        AppRunner.waitUntil("the favourite off screen", () -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.mipmap.ic_favorite_off);
        // Two toggles leave the favourites empty.
        assertEquals(Arrays.asList(), SignedUpUser.favoriteIds());

        // Moving to item 0 makes 104 the shown photo, which the up action returns under
        // current_photo_id.
        pager.setCurrentItem(0);
        shadowOf(detail).clickMenuItem(android.R.id.home);
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("104", result.getStringExtra("current_photo_id"));
        // Hands the pager's result to the album, which must then have 104 between its first and
        // last visible positions.
        shadowOf(album).receiveResult(opened, Activity.RESULT_OK, result);
        SignedUpUser.layout(list);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        int shown = SignedUpUser.position(list, "104");
        assertEquals(true, layout.findFirstVisibleItemPosition() <= shown && shown <= layout.findLastVisibleItemPosition());
    }

    /**
     * Finds the favourite button among the touchable views by its content description, and fails
     * if none matches.
     */
    private static ImageButton favouriteButton(Activity detail) {
        for (View view : detail.getWindow().getDecorView().getTouchables()) {
            if (view instanceof ImageButton && detail.getString(R.string.photos_favorite).equals(view.getContentDescription())) {
                return (ImageButton) view;
            }
        }
        throw new AssertionError("no favourite button");
    }
}
