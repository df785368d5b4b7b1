/*
 * Frame showing a member thumbnail and a notify mark, both driven by binding variables.
 * setThumbnail stores the URL as the binding's label, and setNotify sets its visible flag. The
 * layout's expressions then display them.
 */
package com.pelnoza.akb48mail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.ThemeAttrIds;
import com.pelnoza.akb48mail.activity.binding.ItemLabelBinding;

public final class MailMemberThumbnailView extends FrameLayout {

    private final ItemLabelBinding binding;

    public MailMemberThumbnailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MailMemberThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = (ItemLabelBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_mail_member_thumbnail,
                this, true);

        TypedArray array =
                context.getTheme().obtainStyledAttributes(attrs, ThemeAttrIds.twoAttrIds, 0,
                        0);
        try {
            array.getString(1);
            array.getBoolean(0, false);
        } finally {
            array.recycle();
        }
    }

    /**
     * Values set on a binding variable are applied on the binding's next rebind pass, not
     * immediately.
     */
    public final void setNotify(boolean visible) {
        binding.setVisible(visible);
    }

    public final void setThumbnail(String thumbnailUrl) {
        binding.setLabel(thumbnailUrl);
    }
}
