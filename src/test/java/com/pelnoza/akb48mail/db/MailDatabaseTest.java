/*
 * Checks the Room DAOs of MailDatabase against an in-memory database built fresh for each test and
 * closed afterwards. The tests cover mail order and flags, how the unread and star counts change,
 * the photo cache by type, and customised member names. Writes are called directly. Reads that
 * return LiveData go through read(), which observes the LiveData and idles the main looper until a
 * value arrives.
 */
package com.pelnoza.akb48mail.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;

import com.pelnoza.akb48mail.db.dao.CustomizedMemberDao;
import com.pelnoza.akb48mail.db.dao.MailDao;
import com.pelnoza.akb48mail.db.dao.MailResultDao;
import com.pelnoza.akb48mail.db.dao.PhotoTempDao;
import com.pelnoza.akb48mail.vo.CustomizedMember;
import com.pelnoza.akb48mail.vo.Mail;
import com.pelnoza.akb48mail.vo.MailResult;
import com.pelnoza.akb48mail.vo.Member;
import com.pelnoza.akb48mail.vo.Photo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MailDatabaseTest {

    /**
     * Built in open and closed in close, so each test sees an empty database.
     */
    private MailDatabase db;

    @Before
    public void open() {
        // Queries run on the calling thread, so a LiveData's value is posted by the time the main
        // looper is idled.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MailDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Keeps every value the observer receives and returns the last one, since the observer can
     * fire more than once. If no value arrives before the looper is idle, the get on index -1
     * throws. The observer is removed so it does not outlive the call.
     */
    private static <T> T read(LiveData<T> live) {
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        live.observeForever(observer);
        ShadowLooper.idleMainLooper();
        live.removeObserver(observer);
        return values.get(values.size() - 1);
    }

    /**
     * Only id, receive time, unread and star are set; every other field keeps the Mail default.
     */
    private static Mail mail(String id, String receiveDatetime, boolean unread, boolean star) {
        Mail mail = new Mail();
        mail.setId(id);
        mail.setReceiveDatetime(receiveDatetime);
        mail.setUnread(unread);
        mail.setStar(star);
        return mail;
    }

    @Test
    public void mailsComeBackNewestFirstAndMissingMailIsNeitherUnreadNorStarred() {
        MailDao dao = db.mailDao();
        Mail withMember = mail("c", "2021-02-01 09:00:00", false, false);
        withMember.setMember(new Member(7, "Old", null, null, null, null, null));
        // By date, b (March) comes before c (February), which comes before a (January); this is
        // the newest-first order checked below. These date strings sort the same way as text.
        dao.insertAll(Arrays.asList(mail("a", "2021-01-01 09:00:00", true, false),
                mail("b", "2021-03-01 09:00:00", false, true), withMember));
        // Renames member 7 inside stored mails, so mail c is read back with "New" in place of
        // "Old".
        dao.updateMemberName("New", 7);

        List<Mail> mails = read(dao.getAll());
        assertEquals("b", mails.get(0).getId());
        assertEquals("c", mails.get(1).getId());
        assertEquals("a", mails.get(2).getId());
        assertEquals("New", mails.get(1).getMember().getName());
        assertTrue(dao.isUnread("a"));
        assertTrue(dao.isStarred("b"));
        // An id with no row reads as false for both flags rather than failing.
        assertFalse(dao.isUnread("missing"));
        assertFalse(dao.isStarred("missing"));

        // After clearAllTables, a mail that was unread reads false, like a missing one.
        db.clearAllTables();
        assertFalse(dao.isUnread("a"));
    }

    @Test
    public void unreadAndStarCountsMoveByTheGivenValue() {
        MailResultDao dao = db.mailResultDao();
        MailResult result = new MailResult();
        result.setUnreadCount(5);
        result.setStarCount(2);
        dao.insert(result);
        // The values are added, not set: an unread count of 5 with -1 gives 4, and a star count of
        // 2 with +1 gives 3.
        dao.updateUnreadCount(-1);
        dao.updateStarCount(1);

        MailResult stored = read(dao.getResult());
        assertEquals(4, stored.getUnreadCount());
        assertEquals(3, stored.getStarCount());
    }

    @Test
    public void cachedPhotosComeBackByTypeInTheirOrder() {
        PhotoTempDao dao = db.photoDao();
        Photo second = new Photo("p1", 1, "m1", null, null, false, 2);
        Photo first = new Photo("p2", 1, "m1", null, null, false, 1);
        // The third photo shares the id "p1" with the second but has type 2, and it is kept apart:
        // type 2 still holds one photo at the end.
        dao.insertPhotos(Arrays.asList(second, first, new Photo("p1", 2, "m1", null, null, false, 1)));

        List<Photo> photos = read(dao.getPhotosByType(1));
        // Inserted as second (last value 2) then first (last value 1), but read back as first then
        // second, which follows that last constructor value.
        assertEquals(Arrays.asList(first, second), photos);

        second.setFavorite(true);
        dao.savePhotos(Arrays.asList(second));
        // After second is saved again as a favourite and first is deleted, type 1 holds only
        // second.
        dao.deletePhotos(Arrays.asList(first));
        assertEquals(Arrays.asList(second), read(dao.getPhotosByType(1)));
        assertEquals(1, read(dao.getPhotosByType(2)).size());
    }

    @Test
    public void customisedNameIsStoredUpdatedAndLookedUp() {
        CustomizedMemberDao dao = db.customizedMemberDao();
        dao.insertAll(Arrays.asList(new CustomizedMember(1, "A", "a.png", "Nick", 2),
                new CustomizedMember(2, "B", "b.png", null, 1)));
        dao.update(new CustomizedMember(1, "A", "a.png", "Renamed", 2));

        assertEquals("Renamed", dao.getCustomizedName(1));
        // A member stored with a null name and an unknown id 99 both read back as null.
        assertNull(dao.getCustomizedName(2));
        assertNull(dao.getCustomizedName(99));
        List<CustomizedMember> members = read(dao.getAll());
        // Member 2, whose last value is 1, comes back before member 1, whose last value is 2.
        assertEquals(2, members.get(0).getId());
        assertEquals(1, members.get(1).getId());
    }
}
