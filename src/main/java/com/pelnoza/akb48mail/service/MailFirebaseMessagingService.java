/*
 * Turns incoming push data messages into saved mails and heads-up notifications. onMessageReceived
 * drops a message when the notify preference is off or its data is empty. Otherwise
 * showNotification decodes the mail JSON, fixes the member's display name, swaps in translated
 * text and the user's nickname, logs subscription states for some mails, saves the mail, and
 * builds a custom-layout notification. Glide's NotificationTarget posts that notification when the
 * member image loads into it on the main thread. The repositories and tracker are injected in
 * onCreate and must be set before any message is handled.
 */
package com.pelnoza.akb48mail.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.NotificationTarget;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.MainActivity;
import com.pelnoza.akb48mail.analytics.FirebaseTracker;
import com.pelnoza.akb48mail.common.LanguageHelper;
import com.pelnoza.akb48mail.db.dao.MailDao;
import com.pelnoza.akb48mail.db.dao.MailResultDao;
import com.pelnoza.akb48mail.ext.StringExtensionsKtKt;
import com.pelnoza.akb48mail.repository.CustomizedMemberRepository;
import com.pelnoza.akb48mail.repository.MailRepository;
import com.pelnoza.akb48mail.repository.UserRepository;
import com.pelnoza.akb48mail.util.DeviceUtil;
import com.pelnoza.akb48mail.util.ErrorLogger;
import com.pelnoza.akb48mail.util.GlideApp;
import com.pelnoza.akb48mail.util.LocaleUtil;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.vo.Mail;
import com.pelnoza.akb48mail.vo.Member;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import dagger.android.AndroidInjection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public final class MailFirebaseMessagingService extends FirebaseMessagingService {

    private static final String tag = MailFirebaseMessagingService.class.getSimpleName();

    /**
     * Set by AndroidInjection in onCreate; every injected field below stays null until that call
     * returns.
     */
    @Inject
    public MailDao mailDao;
    @Inject
    public MailResultDao memberDao;
    @Inject
    public CustomizedMemberRepository customizedMemberRepository;
    @Inject
    public MailRepository mailRepository;
    @Inject
    public UserRepository userRepository;
    @Inject
    public FirebaseTracker analytics;

    /**
     * Silences vibration while the current time is within the configured quiet hours.
     */
    private void applyQuietHours(NotificationCompat.Builder builder) {
        // A ParseException from any of the three parses is rethrown unchecked at the end, so a
        // malformed stored time fails the message handling instead of skipping the check.
        try {
            PreferenceUtil preferences = PreferenceUtil.INSTANCE;
            // Quiet hours are off, so whatever vibration the caller set is kept.
            if (!preferences.isQuietTimeActive()) {
                return;
            }
            LocaleUtil.Companion localeUtil = LocaleUtil.Companion;
            Locale currentLocale = localeUtil.getCurrentLocale(getResources());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("kk:mm", currentLocale);
            Calendar currentCalendar = Calendar.getInstance();
            // Formatting now as kk:mm and parsing it back drops the date, so the current time
            // lands on the same day as the parsed start and end times and only hours and minutes
            // are compared.
            Date currentTime = simpleDateFormat.parse(simpleDateFormat.format(Long.valueOf(System.currentTimeMillis())));
            if (currentTime == null) {
                return;
            }
            currentCalendar.setTime(currentTime);
            Calendar startCalendar = Calendar.getInstance();
            Date startTime = simpleDateFormat.parse(preferences.getStartTime());
            if (startTime == null) {
                return;
            }
            startCalendar.setTime(startTime);
            Calendar endCalendar = Calendar.getInstance();
            Date endTime = simpleDateFormat.parse(preferences.getEndTime());
            if (endTime == null) {
                return;
            }
            endCalendar.setTime(endTime);

            // Quiet hours that span midnight
            if (startCalendar.equals(endCalendar) || startCalendar.after(endCalendar)) {
                // Example with start 22:00 and end 06:00: at 23:00 the start is not after now, so
                // the end moves to 06:00 next day; at 03:00 the start is after now, so it moves
                // back to 22:00 the day before; both times then fall inside. Equal start and end,
                // say 08:00, take this branch too, giving a window of almost 24 hours.
                if (startCalendar.after(currentCalendar)) {
                    startCalendar.set(Calendar.DAY_OF_YEAR, startCalendar.get(Calendar.DAY_OF_YEAR) - 1);
                } else {
                    endCalendar.set(Calendar.DAY_OF_YEAR, endCalendar.get(Calendar.DAY_OF_YEAR) + 1);
                }
            }

            // Both bounds are strict, so a message at exactly the start or end minute still
            // vibrates.
            if (currentCalendar.after(startCalendar) && currentCalendar.before(endCalendar)) {
                // An all-zero pattern replaces any pattern set earlier, so no vibration is felt.
                builder.setVibrate(new long[]{0L, 0L, 0L, 0L, 0L, 0L});
            }
        } catch (ParseException e) {
            // The throw keeps the compiler's flow analysis satisfied; sneakyThrow itself throws
            // the original ParseException.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the subject with every occurrence of the given text removed when the subject starts
     * with it, else null; callers treat a non-null result as a match.
     */
    private String removeSubjectPrefix(String subject, String prefixResId) {
        return subject.startsWith(prefixResId) ? subject.replace(prefixResId, "") : null;
    }

    /**
     * Rewrites the mail in place, before it is saved and shown.
     */
    private void localizeMail(Mail mail) {
        // For IN, KO and TH each translated field replaces the default only when present, so a
        // missing translation keeps the default text; any other language leaves all three fields
        // unchanged.
        switch (LanguageHelper.INSTANCE.getCurrentLanguage()) {
            case IN: {
                String subjectIn = mail.getSubjectIn();
                if (subjectIn != null) {
                    mail.setSubject(subjectIn);
                }
                String contentIn = mail.getContentIn();
                if (contentIn != null) {
                    mail.setContent(contentIn);
                }
                String detailUrlIn = mail.getDetailUrlIn();
                if (detailUrlIn != null) {
                    mail.setDetailUrl(detailUrlIn);
                }
                break;
            }
            case KO: {
                String subjectKo = mail.getSubjectKo();
                if (subjectKo != null) {
                    mail.setSubject(subjectKo);
                }
                String contentKo = mail.getContentKo();
                if (contentKo != null) {
                    mail.setContent(contentKo);
                }
                String detailUrlKo = mail.getDetailUrlKo();
                if (detailUrlKo != null) {
                    mail.setDetailUrl(detailUrlKo);
                }
                break;
            }
            case TH: {
                String subjectTh = mail.getSubjectTh();
                if (subjectTh != null) {
                    mail.setSubject(subjectTh);
                }
                String contentTh = mail.getContentTh();
                if (contentTh != null) {
                    mail.setContent(contentTh);
                }
                String detailUrlTh = mail.getDetailUrlTh();
                if (detailUrlTh != null) {
                    mail.setDetailUrl(detailUrlTh);
                }
                break;
            }
            default:
                break;
        }

        // Replace nickname placeholder
        String content = mail.getContent();
        String replacedContent = null;
        if (content != null) {
            // Runs after translation so translated content gets the nickname too; every occurrence
            // of the placeholder is replaced, and null content stays null.
            replacedContent = content.replace("|||nickname|||", userRepository.getNickname());
        }
        mail.setContent(replacedContent);
    }

    private void trackSubjectStatus(Mail mail) {
        // Mails with a positive member id are skipped, so only those with a null or non-positive
        // id can log subscription events.
        if (mail.getMember().getId() != null && mail.getMember().getId() > 0) {
            return;
        }

        // The prefixes are tried in the order on-hold, grace period, paused, and only the first
        // match is logged, with the prefix stripped: a subject made of the grace-period string
        // followed by text T logs T as in grace period.
        String subject = mail.getSubject();
        if (subject != null) {
            String prefix = getString(R.string.subject_hold);
            String onHold = removeSubjectPrefix(subject, prefix);
            if (onHold != null) {
                analytics.logSubscriptionOnHold(onHold);
                return;
            }

            String gracePeriodPrefix = getString(R.string.subject_grace_period);
            String inGracePeriod = removeSubjectPrefix(subject, gracePeriodPrefix);
            if (inGracePeriod != null) {
                analytics.logSubscriptionInGracePeriod(inGracePeriod);
                return;
            }

            String pausedPrefix = getString(R.string.subject_paused);
            String paused = removeSubjectPrefix(subject, pausedPrefix);
            if (paused != null) {
                analytics.logSubscriptionPaused(paused);
            }
        }
    }

    /**
     * Resolves the member's display name:
     * - customized name
     * - name in the current language
     * - default name
     */
    private String resolveMemberName(Member member) {
        Integer id = member.getId();
        // A null id counts as 0, which skips the customized-name lookup.
        int memberId = id != null ? id : 0;
        if (memberId > 0) {
            String customizedName = customizedMemberRepository.getCustomizedName(memberId);
            // An empty customized name means none is set, so resolution falls through to the
            // language names.
            if (customizedName.length() > 0) {
                return customizedName;
            }
        }

        String name;
        switch (LanguageHelper.INSTANCE.getCurrentLanguage()) {
            case IN:
                name = member.getNameIn();
                break;
            case KO:
                name = member.getNameKo();
                break;
            case TH:
                name = member.getNameTh();
                break;
            default:
                name = member.getName();
                break;
        }
        // A missing translation falls back to the default name; if that is also null,
        // requireNonNull throws a NullPointerException.
        if (name == null) {
            name = Objects.requireNonNull(member.getName());
        }
        return name;
    }

    /**
     * Saves the received mail and shows a notification for it.
     *
     * @param data FCM message body received.
     */
    private void showNotification(Map<String, String> data) {
        ErrorLogger.Logger.debug(tag, "Message Notification Body: " + data);
        // The mail arrives as JSON under the data key mail.
        Mail mail = new Gson().fromJson(data.get("mail"), Mail.class);

        // A mail without a member throws here, before anything is saved or shown.
        Member member = Objects.requireNonNull(mail.getMember());
        member.setName(resolveMemberName(Objects.requireNonNull(mail.getMember())));

        // Name, translation and analytics all run before saving, so the stored mail holds the
        // resolved name and the localized, nickname-filled text.
        localizeMail(mail);

        trackSubjectStatus(mail);

        mailRepository.saveMailPush(mail);

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("BUNDLE_MAIL", mail);
        // A unique action per notification keeps Intent.filterEquals from matching an earlier
        // intent, so each PendingIntent with request code 0 carries its own mail instead of
        // reusing an older one.
        intent.setAction(String.valueOf(System.currentTimeMillis()));
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        String packageName = getApplicationContext().getPackageName();
        RemoteViews contentView = new RemoteViews(packageName, R.layout.view_notification);
        contentView.setTextViewText(R.id.subject, mail.getSubject());
        contentView.setTextViewText(R.id.content, mail.getContent());
        contentView.setViewVisibility(R.id.clip, mail.isImage() ? View.VISIBLE : View.GONE);
        Date currentTime = Calendar.getInstance().getTime();
        LocaleUtil.Companion localeUtil = LocaleUtil.Companion;
        Locale currentLocale = localeUtil.getCurrentLocale(getResources());
        // Shows the time of receipt, not a time taken from the mail, in 24-hour HH:mm.
        contentView.setTextViewText(R.id.date, new SimpleDateFormat("HH:mm", currentLocale).format(currentTime));

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.mipmap.ic_notification_transparent);
        notificationBuilder.setColor(ContextCompat.getColor(this, R.color.pink));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setFullScreenIntent(null, true);
        notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        notificationBuilder.setCustomContentView(contentView);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        DeviceUtil deviceUtil = DeviceUtil.Instance;
        // From API 26 vibration is governed by the notification channel, so the builder's pattern
        // and quiet hours are applied only on older devices.
        if (!deviceUtil.isSdkAtLeast(26)) {
            if (PreferenceUtil.INSTANCE.isVibrateActive()) {
                notificationBuilder.setVibrate(deviceUtil.getVibrationPattern());
            }
            // Called after the user's pattern is set so an active quiet window overrides it with
            // the silent one.
            applyQuietHours(notificationBuilder);
        }

        // Build notification
        Notification notification = notificationBuilder.build();

        // The detail screen cancels the notification under the same id when the mail is read.
        int notificationId = StringExtensionsKtKt.parseMailIdToInt(mail.getId());
        Context appContext = getApplicationContext();
        // The target writes the loaded bitmap into the thumbnail view and posts the notification
        // under notificationId. Glide requires into() on the main thread, while messaging
        // callbacks run on a worker thread, hence the post to the main looper below.
        NotificationTarget target = new NotificationTarget(appContext, R.id.thumbnail, contentView, notification, notificationId);
        Member imageMember = mail.getMember();
        Uri imageUri = Uri.parse(imageMember != null ? imageMember.getImageUrl() : null);

        // Loading the member image into the target posts the notification
        new Handler(Looper.getMainLooper()).post(() ->
                GlideApp.with(getApplicationContext())
                        .asBitmap()
                        .load(imageUri)
                        .into(target));
    }

    @Override
    public void onCreate() {
        // Injection must precede super.onCreate and any callback so the injected fields are set
        // before a message is handled.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        ErrorLogger.Logger.debug(tag, "From: " + remoteMessage.getFrom());

        // With notifications turned off the message is dropped entirely, so the mail is not saved
        // either.
        if (!PreferenceUtil.getBoolean(PreferenceUtil.Key.NOTIFY)) {
            return;
        }

        // Messages without a data payload are ignored, since only the data map carries the mail.
        if (remoteMessage.getData().isEmpty()) {
            return;
        }
        showNotification(remoteMessage.getData());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(e), and the method
        // never returns.
        throw (T) thrown;
    }
}
