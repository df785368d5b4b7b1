package com.pelnoza.akb48mail.settings;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.api.UserService;
import com.pelnoza.akb48mail.data.ServiceFactory;
import com.pelnoza.akb48mail.repository.UserRepository;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.Status;
import com.pelnoza.akb48mail.vo.UserInfo;
import com.pelnoza.akb48mail.vo.UserRequest;
import com.pelnoza.akb48mail.util.PreferenceUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.robolectric.RuntimeEnvironment;

/**
 * What the settings tests share for a signed-up user (AppRunner.signUp): the profile as the form
 * stores it, the server as the user sees it, and the views and dialogs the screens show.
 */
final class SignedUpUser {

    private SignedUpUser() {
    }

    /** The view beside the label with this text, in the same row. */
    static <T extends View> T besideLabel(View root, String label, Class<T> type) {
        TextView text = AppRunner.findText(root, label);
        ViewGroup row = (ViewGroup) text.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (type.isInstance(row.getChildAt(i)) && row.getChildAt(i) != text) {
                return type.cast(row.getChildAt(i));
            }
        }
        throw new AssertionError("nothing beside " + label);
    }

    /** Taps the field under this title, where a user can: shown whole inside the window once scrolled to. */
    static void tapFieldUnder(Activity form, int titleId) {
        View title = form.findViewById(titleId);
        ViewGroup column = (ViewGroup) title.getParent();
        View field = column.getChildAt(column.indexOfChild(title) + 1);
        AppRunner.inSight(field);
        field.performClick();
        AppRunner.waitUntil("the tap to be handled", () -> true);
    }

    /** The profile the sign-up form stores, sent and kept as the form sends and keeps it. */
    static void storeProfile(String nickname, String country, int prefecture, String birthday, int memberId) {
        UserRepository users = new UserRepository(ServiceFactory.Companion.create(UserService.class,
                RuntimeEnvironment.getApplication().getString(R.string.base_api_url)));
        LiveData<Resource<UserInfo>> result = users.updateUser(new UserRequest(nickname, null, country, prefecture, birthday, memberId));
        result.observeForever(resource -> {
            if (resource.getStatus() == Status.SUCCESS) {
                PreferenceUtil.saveUserInfo(resource.getData());
            }
        });
        AppRunner.waitUntil("the stored profile", () -> nickname.equals(PreferenceUtil.getString(PreferenceUtil.Key.NICKNAME)));
    }

    /** A second request to the server, as this user, to read what it holds. */
    static String get(String path) throws Exception {
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.base_api_url) + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("User-Id", PreferenceUtil.getString(PreferenceUtil.Key.USER_ID));
        connection.setRequestProperty("Access-Token", PreferenceUtil.getString(PreferenceUtil.Key.ACCESS_TOKEN));
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** The texts of the dialogs the activity shows. */
    static List<String> dialogTexts(FragmentActivity activity) {
        List<String> texts = new ArrayList<>();
        collectDialogs(activity.getSupportFragmentManager().getFragments(), texts);
        return texts;
    }

    /** The window of the dialog the activity shows last. */
    static View dialogRoot(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment && ((DialogFragment) fragments.get(i)).getDialog() != null) {
                return ((DialogFragment) fragments.get(i)).getDialog().getWindow().getDecorView();
            }
            if (!fragments.get(i).getChildFragmentManager().getFragments().isEmpty()) {
                for (Fragment child : fragments.get(i).getChildFragmentManager().getFragments()) {
                    if (child instanceof DialogFragment && ((DialogFragment) child).getDialog() != null) {
                        return ((DialogFragment) child).getDialog().getWindow().getDecorView();
                    }
                }
            }
        }
        throw new AssertionError("no dialog");
    }

    private static void collectDialogs(List<Fragment> fragments, List<String> texts) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                collect(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), texts);
            }
            collectDialogs(fragment.getChildFragmentManager().getFragments(), texts);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
