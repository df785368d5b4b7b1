/*
 * Runs the app's repositories, each built on a service from ServiceFactory, against a
 * BackendServer started on the port in R.string.base_api_url. Each test gets its own server and
 * in-memory Room database from setUp, and both are closed again in tearDown. A test first
 * registers a temporary user through signIn, which stores the result in PreferenceUtil; the
 * repositories and the receipt encryption then read that stored user. Every LiveData answer is
 * taken through await, which runs the Robolectric main looper until the resource stops loading.
 */
package com.pelnoza.akb48mail.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;

import backend.BackendServer;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.api.AllPhotosService;
import com.pelnoza.akb48mail.api.InheritanceService;
import com.pelnoza.akb48mail.api.MailService;
import com.pelnoza.akb48mail.api.PhotoService;
import com.pelnoza.akb48mail.api.ReceiptService;
import com.pelnoza.akb48mail.api.UserService;
import com.pelnoza.akb48mail.data.ServiceFactory;
import com.pelnoza.akb48mail.db.MailDatabase;
import com.pelnoza.akb48mail.ext.StringExtensionsKtKt;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.vo.AllPhotos;
import com.pelnoza.akb48mail.vo.AllPhotosResult;
import com.pelnoza.akb48mail.vo.Inheritance;
import com.pelnoza.akb48mail.vo.Mail;
import com.pelnoza.akb48mail.vo.MailDetailResult;
import com.pelnoza.akb48mail.vo.MailResult;
import com.pelnoza.akb48mail.vo.Photo;
import com.pelnoza.akb48mail.vo.Receipt;
import com.pelnoza.akb48mail.vo.ReceiptRequest;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.SearchCondition;
import com.pelnoza.akb48mail.vo.Status;
import com.pelnoza.akb48mail.vo.UserInfo;
import com.pelnoza.akb48mail.vo.UserRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's repositories, with services from ServiceFactory, against the backend replacement at
 * R.string.base_api_url.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryServerTest {

    private Application app;
    private String baseUrl;
    private BackendServer server;
    private MailDatabase db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.init(app);
        baseUrl = app.getString(R.string.base_api_url);
        // The regex keeps only the digits between the last colon and the trailing slash, so a URL
        // ending in ":8080/" gives port 8080. A URL without a port and a trailing slash is left
        // whole, and parseInt then throws.
        server = BackendServer.start(Integer.parseInt(baseUrl.replaceAll(".*:(\\d+)/$", "$1")));
        // Without allowMainThreadQueries, Room rejects queries made on the main thread, which is
        // the thread the tests run on here.
        db = Room.inMemoryDatabaseBuilder(app, MailDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        // The server is stopped so that the next test's setUp can bind the same port again.
        db.close();
        server.stop();
    }

    private <T> T service(Class<T> cls) {
        // Every service points at the same base URL as the server started in setUp.
        return ServiceFactory.Companion.create(cls, baseUrl);
    }

    /** Observes until the resource leaves LOADING, running the main looper meanwhile. */
    private static <T> Resource<T> await(LiveData<Resource<T>> live) {
        // Every emitted value is kept, and only the last one is checked on each pass of the loop.
        List<Resource<T>> values = new ArrayList<>();
        Observer<Resource<T>> observer = values::add;
        live.observeForever(observer);
        try {
            // The loop waits at most ten seconds in total and then fails with "no answer from the
            // server".
            long end = System.currentTimeMillis() + 10_000;
            while (System.currentTimeMillis() < end) {
                // LiveData hands values over on the main looper, and Robolectric's looper only
                // runs when it is idled, so an answer could never arrive without this call.
                ShadowLooper.idleMainLooper();
                // An empty list means nothing has been emitted yet, so the loop goes on waiting.
                Resource<T> last = values.isEmpty() ? null : values.get(values.size() - 1);
                if (last != null && last.getStatus() != Status.LOADING) {
                    return last;
                }
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            // The observer is removed on every way out, so a LiveData that is awaited again does
            // not keep feeding an old list.
            live.removeObserver(observer);
        }
        throw new AssertionError("no answer from the server");
    }

    private UserRepository signIn() {
        UserRepository users = new UserRepository(service(UserService.class));
        Resource<UserInfo> created = await(users.registerUser());
        assertEquals(Status.SUCCESS, created.getStatus());
        // The stored user is what later calls read, including getUserId on this same repository.
        PreferenceUtil.saveUserInfo(created.getData());
        return users;
    }

    private MailRepository mails() {
        // The repository gets the database together with its two DAOs, so loaded mails are kept in
        // this test's in-memory database.
        return new MailRepository(db, service(MailService.class), db.mailDao(), db.mailResultDao());
    }

    @Test
    public void mailListWithFiltersAndSecondPage() {
        signIn();
        MailRepository repository = mails();

        // With a default SearchCondition, the test expects a full first page of 10 mails and a
        // flag saying more pages follow.
        MailResult first = await(repository.loadMails(new SearchCondition())).getData();
        assertEquals(10, first.getMailList().size());
        assertTrue(first.getHasNextPage());

        SearchCondition second = new SearchCondition();
        second.page = 2;
        MailResult page2 = await(repository.loadMails(second)).getData();
        assertFalse(page2.getMailList().isEmpty());
        // Page 2 must start with a different mail than page 1, which shows the page number reaches
        // the server.
        assertFalse(first.getMailList().get(0).getId().equals(page2.getMailList().get(0).getId()));

        // The third constructor flag restricts the list to unread mails, as the loop below checks,
        // and the unread total must equal the first page's unread count.
        SearchCondition unread = new SearchCondition(1, false, true, false, false);
        MailResult unreadOnly = await(repository.loadMails(unread)).getData();
        assertEquals(first.getUnreadCount(), unreadOnly.getMailCount());
        for (Mail mail : unreadOnly.getMailList()) {
            assertTrue(mail.isUnread());
        }

        SearchCondition starred = new SearchCondition(1, false, false, true, false);
        MailResult starredOnly = await(repository.loadMails(starred)).getData();
        assertEquals(first.getStarCount(), starredOnly.getMailCount());
        for (Mail mail : starredOnly.getMailList()) {
            assertTrue(mail.isStar());
        }
    }

    @Test
    public void markingReadAndStarring() {
        signIn();
        MailRepository repository = mails();
        SearchCondition unread = new SearchCondition(1, false, true, false, false);
        MailResult before = await(repository.loadMails(unread)).getData();
        // The mail must not be starred yet, otherwise the star change below could not be seen.
        Mail mail = before.getMailList().get(0);
        assertFalse(mail.isStar());

        Resource<MailDetailResult> read = await(repository.updateMailStatus(mail.getId(), MailRepository.MailFlag.IS_ALREADY_READ, true));
        assertEquals(Status.SUCCESS, read.getStatus());
        assertFalse(read.getData().getMail().isUnread());
        Resource<MailDetailResult> star = await(repository.updateMailStatus(mail.getId(), MailRepository.MailFlag.IS_STAR, true));
        assertTrue(star.getData().getMail().isStar());

        // Marking one mail read must shrink the unread list by exactly one mail.
        assertEquals(before.getMailCount() - 1, await(repository.loadMails(unread)).getData().getMailCount());
        // Reloading the single mail shows that both flag changes stuck, apart from the results
        // returned by the updates.
        Mail reloaded = await(repository.loadMail(mail.getId())).getData();
        assertFalse(reloaded.isUnread());
        assertTrue(reloaded.isStar());
    }

    @Test
    public void temporaryUserThenProfile() {
        UserRepository users = signIn();
        assertTrue(users.hasUser());
        String userId = users.getUserId();
        assertFalse(userId.isEmpty());
        assertFalse(users.getAccessToken().isEmpty());

        // The 13 is the prefecture id and the 2 is the member id, as the profile assertions below
        // check.
        UserRequest request = new UserRequest("Hana", "female", "JP", 13, "20000101", 2);
        Resource<UserInfo> updated = await(users.updateUser(request));
        assertEquals(Status.SUCCESS, updated.getStatus());
        // updateUser does not change the stored nickname by itself, so the test saves the answer
        // before it calls getNickname.
        PreferenceUtil.saveUserInfo(updated.getData());
        assertEquals("Hana", users.getNickname());

        UserInfo.User profile = await(users.fetchUserInfo()).getData().getUser();
        assertEquals(userId, profile.getId());
        assertEquals("Hana", profile.getNickname());
        assertEquals(Integer.valueOf(13), profile.getPrefectureId());
        assertEquals(2, profile.getMemberId());
    }

    @Test
    public void favouritesAddedAndRemoved() {
        signIn();
        // Favourites are tested on the first two photos from the server.
        List<Photo> photos = allPhotos().subList(0, 2);
        PhotoRepository repository = new PhotoRepository(service(PhotoService.class), db.photoDao());

        assertEquals(Status.SUCCESS, await(repository.addFavoritePhotos(photos)).getStatus());
        assertFavourite(photos, true);
        assertEquals(Status.SUCCESS, await(repository.deleteFavoritePhotos(photos)).getStatus());
        assertFavourite(photos, false);
    }

    private List<Photo> allPhotos() {
        AllPhotosResult all = await(new AllPhotosRepository(service(AllPhotosService.class)).loadAllPhotos(null)).getData();
        List<Photo> photos = new ArrayList<>();
        for (AllPhotos day : all.getAllPhotoResults()) {
            // The photos come grouped by day, and this flattens them into one list.
            photos.addAll(day.getAllPhotos());
        }
        return photos;
    }

    private void assertFavourite(List<Photo> photos, boolean favourite) {
        // Every check reloads all photos from the server, so it tests the server's state and not
        // the objects passed in.
        for (Photo photo : allPhotos()) {
            for (Photo chosen : photos) {
                if (chosen.getId().equals(photo.getId())) {
                    assertEquals(favourite, photo.isFavorite());
                }
            }
        }
    }

    @Test
    public void inheritancePublishThenExecuteOnFreshInstall() {
        UserRepository users = signIn();
        String userId = users.getUserId();
        InheritanceRepository repository = new InheritanceRepository(service(InheritanceService.class));
        Inheritance published = await(repository.publishInheritance()).getData();
        // This password, together with the first user's id, is what the inheritance is executed
        // with later.
        String password = published.getDataInherit().getPassword();
        assertNotNull(password);

        // a fresh install: nothing stored, a new temporary user
        PreferenceUtil.clear();
        // The same UserRepository now reports the new user, because it reads the stored user.
        signIn();
        assertFalse(userId.equals(users.getUserId()));

        Resource<UserInfo> executed = await(repository.executeInheritance(userId, password));
        assertEquals(Status.SUCCESS, executed.getStatus());
        // Once the returned user is saved, the stored id is the first user's id again.
        PreferenceUtil.saveUserInfo(executed.getData());
        assertEquals(userId, users.getUserId());
        assertEquals(userId, await(users.fetchUserInfo()).getData().getUser().getId());
    }

    private ReceiptRequest receipt(String purchaseJson) {
        // The purchase JSON is Base64-encoded and then encrypted with the stored user id and
        // access token, so this must run after signIn.
        String encoded = Base64.encodeToString(purchaseJson.getBytes(), Base64.DEFAULT);
        String secure = StringExtensionsKtKt.encryptWith(encoded,
                PreferenceUtil.getString(PreferenceUtil.Key.USER_ID), PreferenceUtil.getString(PreferenceUtil.Key.ACCESS_TOKEN));
        ReceiptRequest request = new ReceiptRequest();
        // Every request carries a single receipt with a fixed signature string.
        request.setReceipts(Collections.singletonList(new ReceiptRequest.Receipt(secure, "signature")));
        return request;
    }

    @Test
    public void receiptAcceptedAndBadOneRefused() {
        signIn();
        ReceiptRepository repository = new ReceiptRepository(service(ReceiptService.class));

        Resource<Receipt> accepted = await(repository.verifyReceipt(receipt(
                "{\"orderId\":\"GPA.1\",\"productId\":\"mail.course.g1.single\",\"purchaseToken\":\"token-1\"}")));
        assertEquals(Status.SUCCESS, accepted.getStatus());
        assertEquals("mail.course.g1.single", accepted.getData().getCourse().getProductId());

        Resource<Receipt> refused = await(repository.verifyReceipt(receipt(
                "{\"orderId\":\"GPA.2\",\"productId\":\"no.such.product\",\"purchaseToken\":\"token-2\"}")));
        // An unknown product id is refused, and the error body's id reaches the caller through
        // getError.
        assertEquals(Status.ERROR, refused.getStatus());
        assertEquals("#B-0002-0001", refused.getError().getData().getId());
    }

    @Test
    public void errorBodyReachesCallerAsErrorResource() {
        // No user is stored here, so the server's refusal is expected to come back as an ERROR
        // resource with no data.
        PreferenceUtil.clear();
        Resource<MailResult> result = await(mails().loadMails(new SearchCondition()));
        assertEquals(Status.ERROR, result.getStatus());
        assertNull(result.getData());
        assertEquals("#B-0001-0000", result.getError().getData().getId());
    }
}
