package com.pelnoza.akb48mail.course;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.SubscribeCourseActivity;
import com.pelnoza.akb48mail.fragment.BillingFragment;
import com.pelnoza.akb48mail.fragment.SubscribeMemberSettingFragment;

import java.time.Duration;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

/** What the course tests share: a signed-up user, and finding, tapping and reading the course screens' views. */
final class CourseScreens {

    private CourseScreens() {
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
        AppRunner.waitUntil("the next button", () -> AppRunner.findText(activity.getWindow().getDecorView(), activity.getString(R.string.next)) != null);
        AppRunner.findText(activity.getWindow().getDecorView(), activity.getString(R.string.next)).performClick();
        AppRunner.waitUntil("the purchase screen", () -> shown(activity) instanceof BillingFragment);
        View subscribe = AppRunner.findText(shown(activity).requireView(), activity.getString(R.string.billing_subscribe_button));
        AppRunner.waitUntil("the store's product", subscribe::isEnabled);
        BillingClient.Testing.addPurchase(purchase(productId, "token-" + productId));
        subscribe.performClick();
        AppRunner.waitUntil("the success dialog", () -> dialogView(activity) != null
                && AppRunner.findText(dialogView(activity), activity.getString(R.string.ok)) != null);
        AppRunner.findText(dialogView(activity), activity.getString(R.string.ok)).performClick();
        AppRunner.waitUntil("the member settings", () -> shown(activity) instanceof SubscribeMemberSettingFragment);
        return activity;
    }

    /** A finger's tap on a view the user sees: a view that is not clickable ignores it, as on a device. */
    static void tap(View view) {
        // The user scrolls it into sight first, where a list holding it scrolls.
        AppRunner.inSight(view);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // The user waits for what the tap sets moving, a list opening, to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static Fragment shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }



    /** The card of the course list's item at that position, scrolled into view. */
    static View courseCard(Activity activity, int position) {
        RecyclerView list = AppRunner.find(shown(activity).requireView(), RecyclerView.class);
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
