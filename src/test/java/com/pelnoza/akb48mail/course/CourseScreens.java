package com.pelnoza.akb48mail.course;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.SplashActivity;
import com.pelnoza.akb48mail.activity.SubscribeCourseActivity;
import com.pelnoza.akb48mail.fragment.BillingFragment;
import com.pelnoza.akb48mail.fragment.SubscribeMemberSettingFragment;
import com.pelnoza.akb48mail.util.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

/** What the course tests share: a signed-up user, and finding, tapping and reading the course screens' views. */
final class CourseScreens {

    private CourseScreens() {
    }

    /** Signs up through the launcher (POST users), then marks the terms and usage settings done as those screens do. */
    static Activity signUp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRunner.waitUntil("a user", () -> !PreferenceUtil.getString(PreferenceUtil.Key.ACCESS_TOKEN).isEmpty());
        PreferenceUtil.putString(PreferenceUtil.Key.TERMS_VERSION, "1");
        PreferenceUtil.putBoolean(PreferenceUtil.Key.NOTIFY, true);
        return splash;
    }

    /** A store purchase of the product as the billing client reports it; a null token leaves out the order and token. */
    static Purchase purchase(String productId, String token) {
        try {
            JSONObject json = new JSONObject().put("productId", productId).put("purchaseState", 1);
            if (token != null) {
                json.put("orderId", "GPA." + token).put("purchaseToken", token);
            }
            return new Purchase(json.toString(), "signature-" + token);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The course list as the drawer's course-settings row opens it, once the store's prices show. */
    static Activity openCourseList(Activity from) {
        Activity activity = Robolectric.buildActivity(SubscribeCourseActivity.class,
                SubscribeCourseActivity.Companion.createIntent(from, false)).setup().get();
        AppRunner.waitUntil("the courses", () -> AppRunner.visibleTexts(activity).toString().contains("/ month"));
        return activity;
    }

    /**
     * Buys the course at that position of the course list through the app: the store sells it (the
     * test's purchase), the server accepts the receipt, and the success dialog's OK is pressed.
     */
    static Activity buyCourse(Activity from, int position, String productId) {
        Activity activity = openCourseList(from);
        tap(courseCard(activity, position));
        AppRunner.waitUntil("the next button", () -> findText(activity.getWindow().getDecorView(), activity.getString(R.string.next)) != null);
        findText(activity.getWindow().getDecorView(), activity.getString(R.string.next)).performClick();
        AppRunner.waitUntil("the purchase screen", () -> shown(activity) instanceof BillingFragment);
        View subscribe = findText(shown(activity).requireView(), activity.getString(R.string.billing_subscribe_button));
        AppRunner.waitUntil("the store's product", subscribe::isEnabled);
        BillingClient.Testing.addPurchase(purchase(productId, "token-" + productId));
        subscribe.performClick();
        AppRunner.waitUntil("the success dialog", () -> dialogView(activity) != null
                && findText(dialogView(activity), activity.getString(R.string.ok)) != null);
        findText(dialogView(activity), activity.getString(R.string.ok)).performClick();
        AppRunner.waitUntil("the member settings", () -> shown(activity) instanceof SubscribeMemberSettingFragment);
        return activity;
    }

    /** A finger's tap: a view that is not clickable ignores it, as on a device. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRunner.waitUntil("the tap", () -> true);
    }

    static Fragment shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The card of the course list's item at that position, scrolled into view. */
    static View courseCard(Activity activity, int position) {
        RecyclerView list = find(shown(activity).requireView(), RecyclerView.class);
        list.scrollToPosition(position);
        AppRunner.waitUntil("course " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return ((ViewGroup) list.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
    }

    /** The dialog shown over the fragments of the manager or their children, or null. */
    static DialogFragment dialog(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
            DialogFragment child = fragment.isAdded() ? dialog(fragment.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    static View dialogView(Activity activity) {
        DialogFragment dialog = dialog(((FragmentActivity) activity).getSupportFragmentManager());
        return dialog == null ? null : dialog.getDialog().getWindow().getDecorView();
    }
}
