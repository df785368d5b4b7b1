/*
 * View binding helpers: animated show and hide through ViewAnimator, gender text looked up by
 * resource name, image resources, strike-through and visibility.
 */
package com.pelnoza.akb48mail.util;

import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnoza.akb48mail.R;

public final class ViewExtensionsKt {
    private ViewExtensionsKt() {
    }

    public static final void animateVisibility(View view, boolean visible, boolean flag) {
        if (visible) {
            ViewAnimator.INSTANCE.expand(view, null, flag);
        } else if (view.getHeight() != 0) {
            ViewAnimator.INSTANCE.collapse(view, null, flag);
        }
    }

    public static final void animateOffset(View view, boolean shown, boolean flag) {
        ViewAnimator.INSTANCE.rotate(view, shown, flag);
    }

    public static final void setGenderText(TextView textView, String genderType) {
        Resources resources = textView.getResources();
        // Builds the resource name from the type, so "male" looks up sign_up_gender_male.
        // getIdentifier returns 0 when no such string exists, and that case falls back to
        // sign_up_default.
        int identifier = resources.getIdentifier("sign_up_gender_" + genderType, "string", textView.getContext().getPackageName());
        if (identifier == 0) {
            identifier = R.string.sign_up_default;
        }
        textView.setText(identifier);
    }

    public static final void setImageResId(ImageView imageView, int i) {
        imageView.setImageResource(i);
    }

    public static final void setStrikeThrough(TextView textView, boolean strike) {
        // OR-ing the flag in, or masking it out, keeps the other paint flags.
        textView.setPaintFlags(strike ? (textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG) : (textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    public static final void setVisible(View view, boolean visible) {
        // true shows the view; false removes it from layout. This is the reverse sense of
        // GlideExtensionsKt.setGone.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
