/*
 * Drives saving and favouriting from the photos tab with a local backend, starting each test on
 * that tab with items loaded and keeping the list in a field. A save waits for the app's storage
 * permission request and answers it by calling onRequestPermissionsResult directly, granted or
 * denied. On a grant, the saved files must match the backend's stub images byte for byte and the
 * save dialog must count them. On a refusal, a toast says so and no file is written. Helpers find
 * the permission request, the save dialog in the fragment managers, and its count text.
 */
package com.pelnoza.akb48mail.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.MainActivity;
import com.pelnoza.akb48mail.adapter.PhotoAdapter;
import com.pelnoza.akb48mail.fragment.photo.PhotoSaveDialogFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Picked photos are saved to the device with the storage permission, or become favourites. */
@RunWith(RobolectricTestRunner.class)
public class SavePhotosTest {

    /**
     * The public pictures directory where saved photos land; its files and their bytes are
     * checked.
     */
    private File pictures;

    private BackendServer server;
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = AppRunner.startBackend();
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        main = SignedUpUser.startMain();
        AppRunner.find(main.getWindow().getDecorView(), BottomNavigationView.class).setSelectedItemId(R.id.photos);
        // The assignment inside the lambda keeps the last RecyclerView found in the field for the
        // tests to use.
        AppRunner.waitUntil("the photos", () -> (list = AppRunner.find(main.getWindow().getDecorView(), RecyclerView.class)) != null
                && list.getAdapter() instanceof PhotoAdapter && list.getAdapter().getItemCount() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickedPhotosAreSavedAfterTheGrantThenAddedToFavourites() throws Exception {
        pick("115", "113");
        main.findViewById(R.id.save_button).performClick();
        ShadowActivity.PermissionsRequest request = askedForStorage();
        // The permission is also granted in the shadow application, to match the grant result
        // passed below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});

        // Each picked photo's image is written under its file name; the dialog counts them.
        File sky = new File(pictures, "sky.png");
        File peach = new File(pictures, "peach.png");
        // The two files are the images of the two picked photos; 2 / 2 means both of the two
        // picked photos are saved.
        AppRunner.waitUntil("the saved files", () -> sky.length() > 0 && peach.length() > 0 && saveDialogText().equals("2 / 2"));
        // The stub paths are relative, so they are resolved against the working directory the
        // tests run in.
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/images/sky.png").toPath()), Files.readAllBytes(sky.toPath()));
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/images/peach.png").toPath()), Files.readAllBytes(peach.toPath()));
        // Exactly two files: nothing else was written.
        assertEquals(2, pictures.list().length);
        // Back does not close the dialog while it is up.
        Dialog dialog = saveDialog().getDialog();
        // Back is sent to the dialog itself, which must stay showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // Saving ends the selection; favourites take a new one.
        AppRunner.waitUntil("the selection to end", () -> !main.findViewById(R.id.save_button).isShown());
        pick("114", "112");
        main.findViewById(R.id.add_favorite).performClick();
        AppRunner.waitUntil("the favourites", () -> main.getString(R.string.photos_alert_add_favorite).equals(ShadowToast.getTextOfLatestToast()));
        // favoriteIds sorts as strings, hence 112 before 114.
        assertEquals(Arrays.asList("112", "114"), SignedUpUser.favoriteIds());
        // The tab marks them as the cached photos take the new flag.
        AppRunner.waitUntil("the marks", () -> {
            SignedUpUser.layout(list);
            return SignedUpUser.item(list, "114").getEnabledFlag().get() && SignedUpUser.item(list, "112").getEnabledFlag().get();
        });
        // 115 was only saved, never favourited, so it stays unmarked.
        assertFalse(SignedUpUser.item(list, "115").getEnabledFlag().get());
    }

    @Test
    public void aRefusedPermissionSavesNothingAndSaysSo() {
        pick("115");
        main.findViewById(R.id.save_button).performClick();
        ShadowActivity.PermissionsRequest request = askedForStorage();
        // A denied answer, with no grant in the shadow application.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        AppRunner.waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        // Either of the two refusal messages is accepted.
        assertTrue(ShadowToast.getTextOfLatestToast(), Arrays.asList(main.getString(R.string.photos_permission_denied),
                main.getString(R.string.photos_permission_never_ask_again)).contains(ShadowToast.getTextOfLatestToast()));
        // Passes when the directory is missing or holds no files.
        assertFalse(pictures.exists() && pictures.list().length > 0);
    }

    private void pick(String... ids) {
        SignedUpUser.pick(main, list, ids);
    }

    /**
     * Waits for the activity to request a permission, checks that it asked only for storage
     * writing, and returns the request so its code can be answered.
     */
    private ShadowActivity.PermissionsRequest askedForStorage() {
        AppRunner.waitUntil("the permission request", () -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        return request;
    }

    /**
     * Searches the fragment manager of each fragment for a save dialog whose dialog exists, and
     * returns null if none is found.
     */
    private PhotoSaveDialogFragment saveDialog() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getParentFragmentManager().getFragments()) {
                if (child instanceof PhotoSaveDialogFragment && ((PhotoSaveDialogFragment) child).getDialog() != null) {
                    return (PhotoSaveDialogFragment) child;
                }
            }
        }
        return null;
    }

    private String saveDialogText() {
        PhotoSaveDialogFragment dialog = saveDialog();
        // Returns an empty string while no dialog is up, so the wait on the count keeps trying.
        return dialog == null ? "" : ((TextView) dialog.getDialog().findViewById(R.id.save_count)).getText().toString();
    }
}
