/*
 * Debug menu screen that lists every DebugItem and runs the matching test action when a row is
 * tapped: opening other screens, clearing stored preferences or announcement counters, showing
 * sample dialogs, or posting a sample mail notification. onCreate binds the layout, asks Firebase
 * for the instance id so PushTokenListener can fill the header with the user id and push token,
 * and wires MenuAdapter to the list. The PUSH item feeds a fixed mail JSON through
 * showMailNotification. That method builds a custom RemoteViews notification, applies the vibrate
 * and silent-mode preferences, and hands the notification to Glide, which posts it once the member
 * thumbnail is loaded.
 */
package com.pelnoza.akb48mail.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.request.target.NotificationTarget;
import com.pelnoza.akb48mail.App;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.ListHeaderBinding;
import com.pelnoza.akb48mail.activity.binding.TextItemBinding2;
import com.pelnoza.akb48mail.fragment.AnnounceDialogFragment;
import com.pelnoza.akb48mail.fragment.CommonDialogFragment;
import com.pelnoza.akb48mail.fragment.WelcomeDialogFragment;
import com.pelnoza.akb48mail.repository.MailRepository;
import com.pelnoza.akb48mail.util.GlideApp;
import com.pelnoza.akb48mail.util.LocaleUtil;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.view.CommonButton;
import com.pelnoza.akb48mail.vo.Mail;
import com.pelnoza.akb48mail.vo.Member;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;

public final class DebugRoomActivity extends BaseActivity {
	@Inject public MailRepository mailRepository;

	/**
	 * Single shared Launcher; callers use launcher.createIntent(activity) to open this screen.
	 */
	public static final Launcher launcher = new Launcher(null);

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final ListHeaderBinding binding = (ListHeaderBinding) DataBindingUtil.setContentView(this, R.layout.activity_debug_room);

		// The header is filled asynchronously, and only a success listener is attached, so a
		// failed token request leaves the header untouched.
		FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new PushTokenListener<>(binding));

		ListView listView = (ListView) binding.getRoot().findViewById(android.R.id.list);

		ArrayList<DebugItem> items = new ArrayList<>();
		// Rows appear in enum declaration order, so reordering the DebugItem constants reorders
		// the menu.
		Collections.addAll(items, DebugItem.values());

		final MenuAdapter adapter = new MenuAdapter(this, android.R.layout.simple_list_item_1, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public final void onItemClick(AdapterView<?> parent, View view, int i, long id) {
				// The position maps straight to an enum constant because the adapter holds every
				// value in declaration order.
				DebugItem option = adapter.getItem(i);

				Intent intent;
				DialogFragment dialog;
				switch (option) {
					case USAGE_SETTINGS:
						intent = UsageSettingsActivity.Companion.createIntent(DebugRoomActivity.this);
						startActivity(intent);
						break;
					case SPLASH:
						intent = SplashActivity.Companion.createIntent(DebugRoomActivity.this);
						startActivity(intent);
						break;
					case TUTORIAL:
						break;
					case INITIALIZE:
						// Preferences are cleared before the splash screen starts, so it runs
						// against empty stored settings.
						PreferenceUtil.clear();
						intent = SplashActivity.Companion.createIntent(DebugRoomActivity.this);
						startActivity(intent);
						break;
					case RECEIVE_COURSE:
						intent = SubscribeCourseActivity.Companion.createIntent(DebugRoomActivity.this, false);
						startActivity(intent);
						break;
					case ANNOUNCE_DIALOG_COUNT_ZERO:
						ArrayList<String> keys = new ArrayList<>();
						SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.Companion.requireInstance().getApplicationContext());

						// Collect the ids 1..100000 that have a value stored under their key.
						Iterator iterator = SequencesKt.filter(CollectionsKt.asSequence(new IntRange(1, 100000)),
								new KeyPresenceFilter(preferences)).iterator();
						while (iterator.hasNext()) {
							Number number = (Number) iterator.next();
							keys.add(String.valueOf(number.intValue()));
						}

						// An empty scan means no counter is stored; only a toast is shown and
						// nothing is written.
						if (keys.size() == 0) {
							Toast.makeText(DebugRoomActivity.this.getApplicationContext(), "登録されているお知らせがありません。", 0).show();
						} else {
							// All removals go through one editor and are committed together by the
							// single apply() call, which writes to disk asynchronously.
							SharedPreferences.Editor editor = preferences.edit();
							Collection<SharedPreferences.Editor> removed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
							Iterator<String> keyIterator = keys.iterator();

							while (keyIterator.hasNext()) {
								String key = keyIterator.next();
								removed.add(editor.remove(key));
							}

							editor.apply();
							Toast.makeText(DebugRoomActivity.this.getApplicationContext(), "カウントを0にしました。\n アプリ再起動したらお知らせ再表示します。", 0)
									.show();
						}
						break;
					case ANNOUNCE_DIALOG:
						dialog = AnnounceDialogFragment.Companion.newInstance("http://announce.example/q?rd=1", 0);
						dialog.show(DebugRoomActivity.this.getSupportFragmentManager(), "");
						break;
					case POPUP:
						// The popup layout is inflated with a null parent; its root is then handed
						// to the dialog as the content view.
						TextItemBinding2 contentView = (TextItemBinding2) DataBindingUtil.inflate(LayoutInflater.from(DebugRoomActivity.this),
								R.layout.view_popup_success, null, false);
						contentView.setText(DebugRoomActivity.this.getString(R.string.dialog_message_success_sign_up));

						CommonDialogFragment popup = CommonDialogFragment.Companion.newInstance();
						popup.setTitle("運営より");
						popup.setContentView(contentView.getRoot());
						popup.setButton1(CommonButton.ButtonColor.MINT, "OK", null);
						popup.setButton2(CommonButton.ButtonColor.WHITE, "キャンセル", null);
						// All three button slots are filled, each with a null listener, to preview
						// the three-button layout.
						popup.setButton3(CommonButton.ButtonColor.RED, "ままま", null);
						popup.show(DebugRoomActivity.this.getSupportFragmentManager(), "");
						break;
					case WELCOME:
						dialog = WelcomeDialogFragment.Companion.newInstance();
						dialog.show(DebugRoomActivity.this.getSupportFragmentManager(), "");
						break;
					case PUSH:
						DebugRoomActivity.this.buildSampleMail();
						break;
					case VERSION_NAME:
				}
			}
		});
	}

	private final void buildSampleMail() {
		// The sample mail is wrapped under the "mail" key, which is where showMailNotification
		// reads it; its id "m20" yields notification id 20, and is_image true shows the clip icon.
		Map<String, String> params = MapsKt.mapOf(new Pair<>("mail", "{\n\t\"member\": {\n\t\t\"id\": 23,\n\t\t\"name\": \"山田 花子\",\n\t\t\"image_url\": \"http://cache.example/img/profile/member/23-thumb.jpg?cache=20170613174626\"\n\t},\n\t\"group\": {\n\t\t\"id\": 1,\n\t\t\"name\": \"Sample Group\"\n\t},\n\t\"id\": \"m20\",\n\t\"subject\": \"おいしかった\",\n\t\"content\": \"ハヤシライスたべた〜！！！！\",\n\t\"receive_time\": \"21:24\",\n\t\"receive_datetime\": \"2017-07-07 21:24:18\",\n\t\"is_image\": true,\n\t\"detail_url\": \"http://sandbox.example/groupmail/mockup/mail1.html\",\n\t\"is_unread\": false,\n\t\"is_star\": false\n}"));
		this.showMailNotification(params);
	}

	/**
	 * Expects data to hold the mail as JSON under "mail". Any exception, including a
	 * ParseException from the time parsing, is rethrown unchanged through sneakyThrow.
	 */
	public final void showMailNotification(Map<String, String> data) {
		try {
			String imageUrl = null;
			Gson gson = new Gson();
			Mail mail = gson.fromJson(data.get("mail"), Mail.class);
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("BUNDLE_MAIL", mail);
			// A unique action on each call makes each intent differ under Intent.filterEquals. The
			// PendingIntent is therefore not matched to an earlier mail's one, and each
			// notification opens its own mail.
			intent.setAction(String.valueOf(System.currentTimeMillis()));
			PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 1073741824);
			Context applicationContext = this.getApplicationContext();
			String packageName = applicationContext.getPackageName();

			RemoteViews views = new RemoteViews(packageName, R.layout.view_notification);
			views.setTextViewText(R.id.subject, mail.getSubject());
			views.setTextViewText(R.id.content, mail.getContent());
			views.setTextViewText(R.id.date, mail.getReceiveTime());
			// 0 is View.VISIBLE and 8 is View.GONE, so the clip icon is shown only for mails with
			// an image.
			int clipVisibility = mail.isImage() ? 0 : 8;
			views.setViewVisibility(R.id.clip, clipVisibility);
			String channelId = this.getString(R.string.default_notification_channel_id);
			// Type 2 is RingtoneManager.TYPE_NOTIFICATION, the default notification sound.
			Uri pushSound = RingtoneManager.getDefaultUri(2);
			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId).setSmallIcon(R.mipmap.ic_notification_transparent).setColor(ContextCompat.getColor(this, R.color.pink)).setAutoCancel(true).setPriority(1).setFullScreenIntent(null, true).setContent(views).setContentIntent(pIntent).setSound(pushSound).setVisibility(1);
			boolean enabled = PreferenceUtil.getBoolean(PreferenceUtil.Key.VIBRATE);

			if (enabled) {
				// The pattern alternates waits and vibrations in milliseconds: start at once,
				// vibrate 400, pause 100, vibrate 100, pause 100, vibrate 100.
				notificationBuilder.setVibrate(new long[]{0L, 400L, 100L, 100L, 100L, 100L});
			}

			enabled = PreferenceUtil.getBoolean(PreferenceUtil.Key.SILENT_MODE);

			// In silent mode, mute the vibration during the configured sleep hours.
			if (enabled) {
				Resources resources = this.getResources();
				Locale locale = LocaleUtil.Companion.getCurrentLocale(resources);
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("kk:mm", locale);
				Calendar currentCalendar = Calendar.getInstance();
				// Round-tripping through "kk:mm" drops the date and the seconds. Current, start
				// and end then all lie on the same base day and compare only by time of day.
				currentCalendar.setTime(simpleDateFormat.parse(simpleDateFormat.format(System.currentTimeMillis())));
				Calendar startCalendar = Calendar.getInstance();
				PreferenceUtil.Key startKey = PreferenceUtil.Key.SLEEP_START_TIME;
				String time;
				// An empty or unset preference falls back to a sleep window of 22:00 to 02:00.
				if (TextUtils.isEmpty(PreferenceUtil.getString(startKey))) {
					time = "22:00";
				} else {
					time = PreferenceUtil.getString(startKey);
				}

				startCalendar.setTime(simpleDateFormat.parse(time));
				Calendar endCalendar = Calendar.getInstance();
				PreferenceUtil.Key endKey = PreferenceUtil.Key.SLEEP_END_TIME;
				if (TextUtils.isEmpty(PreferenceUtil.getString(endKey))) {
					time = "02:00";
				} else {
					time = PreferenceUtil.getString(endKey);
				}

				endCalendar.setTime(simpleDateFormat.parse(time));

				// The sleep period spans midnight: move one end by a day.
				if (startCalendar.equals(endCalendar) || startCalendar.after(endCalendar)) {
					// Example with 22:00 to 02:00: at 23:30 the start is not after now, so the end
					// moves to 02:00 on the next day. At 01:00 the start is after now, so it moves
					// back to 22:00 on the previous day. Field 6 is Calendar.DAY_OF_YEAR.
					if (startCalendar.after(currentCalendar)) {
						startCalendar.set(6, startCalendar.get(6) - 1);
					} else {
						endCalendar.set(6, endCalendar.get(6) + 1);
					}
				}

				// Both bounds are strict, so at exactly the start or end minute the vibration is
				// kept. Equal start and end times make the window cover the rest of the day. The
				// all-zero pattern replaces any pattern set above.
				if (currentCalendar.after(startCalendar) && currentCalendar.before(endCalendar)) {
					notificationBuilder.setVibrate(new long[]{0L, 0L, 0L, 0L, 0L, 0L});
				}
			}

			// The notification id is made of the digits of the mail id.
			String mailIdText = mail.getId();
			// Example: "m20" becomes "20" and id 20. An id with no digits leaves an empty string,
			// so parseInt throws and nothing is posted. Mails whose ids share the same digits
			// replace each other's notification.
			mailIdText = new Regex("[^0-9]").replace(mailIdText, "");
			int mailId = Integer.parseInt(mailIdText);
			Notification notification = notificationBuilder.build();
			Context glideContext = this.getApplicationContext();
			// Glide's NotificationTarget puts the loaded bitmap into the thumbnail view of these
			// RemoteViews and then posts the notification under mailId once the bitmap is ready.
			NotificationTarget target = new NotificationTarget(glideContext, R.id.thumbnail, views, notification, mailId);
			Member member = mail.getMember();
			GlideApp.with(this.getApplicationContext()).asBitmap().load(Uri.parse(member != null ? member.getImageUrl() : imageUrl)).centerCrop().into(target);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions (such as a ParseException) without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static final class MenuAdapter extends ArrayAdapter<DebugItem> {
		@Override
		public View getView(int i, View view, ViewGroup parent) {
			// Reuses the row that ArrayAdapter builds for simple_list_item_1 and replaces its
			// text, which would otherwise be the enum's toString name, with the item's label.
			View itemView = super.getView(i, view, parent);
			TextView label = (TextView) itemView.findViewById(android.R.id.text1);
			DebugItem item = this.getItem(i);
			label.setText(item.getLabel());
			return itemView;
		}

		@SuppressWarnings("unchecked")
		public MenuAdapter(Context context, int res, List<? extends DebugItem> objects) {
			super(context, res, (List<DebugItem>) objects);
		}
	}

	public static final class Launcher {
		public final Intent createIntent(Activity activity) {
			return new Intent(activity, DebugRoomActivity.class);
		}

		private Launcher() {
		}

		/**
		 * The marker argument is ignored; the static launcher field passes null.
		 */
		public Launcher(DefaultConstructorMarker marker) {
			this();
		}

	}
	/**
	 * Menu entries. Each label is the text shown for its row, and the constant chosen drives the
	 * switch in onItemClick.
	 */
	public enum  DebugItem {

		RECEIVE_COURSE("受信コース設定"),
		USAGE_SETTINGS("利用設定"),
		ANNOUNCE_DIALOG("お知らせポップアップ"),
		ANNOUNCE_DIALOG_COUNT_ZERO("お知らせポップアップカウント0"),

		SPLASH("SPLASH"),
		WELCOME("WELCOMEポップアップ"),
		TUTORIAL("Tutorial"),
		POPUP("共通ポップアップ"),
		INITIALIZE("初期化"),
		VERSION_NAME("バージョン名: 1.5.1"),
		PUSH("PUSH通知");

		private final String label;

		private DebugItem(String label) {
			this.label = label;
		}

		public final String getLabel() {
			return this.label;
		}
	}


}
