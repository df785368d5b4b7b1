/*
 * Drawer menu row built from XML attributes: an indicator icon, a group icon, a round thumbnail
 * loaded from a URL, title text with a color, and a badge count. The constructor reads seven
 * attributes in one pass, recycles the array, then pushes each value through its setter. The title
 * text is written into the binding's date view and the count into its title view. Only setCount,
 * setMenuTitle and setThumbnail can be called from outside.
 */
package com.pelnoza.akb48mail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.ThemeAttrIds;
import com.pelnoza.akb48mail.activity.binding.PhotoListItemBinding;
import com.pelnoza.akb48mail.util.GlideExtensionsKt;

public final class DrawerListItemView extends FrameLayout {

    private final PhotoListItemBinding binding;

    /**
     * Hold the values read from XML; the public setters below do not update these fields.
     */
    private String thumbnailUrl;
    private CharSequence menuTitle;
    private int groupIconResId;
    private int iconResId;

    private int titleColor;

    public DrawerListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = (PhotoListItemBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.list_item_drawer_menu, this, true);

        boolean hideIcon;
        int count;

        // sevenAttrIds indexes: 0 count, 1 group icon, 2 indicator icon, 3 hide icon, 4 title, 5
        // thumbnail URL, 6 title color. Missing entries fall back to 0, false or null.
        TypedArray array =
                context.getTheme().obtainStyledAttributes(attrs, ThemeAttrIds.sevenAttrIds, 0, 0);
        try {
            iconResId = array.getResourceId(2, 0);
            hideIcon = array.getBoolean(3, false);
            groupIconResId = array.getResourceId(1, 0);
            thumbnailUrl = array.getString(5);
            menuTitle = array.getString(4);
            titleColor = array.getColor(6, 0);
            count = array.getInteger(0, 0);
        } finally {
            array.recycle();
        }

        setIconResId(iconResId);
        setIconVisibilityGone(hideIcon);
        setGroupIcon(groupIconResId);
        setThumbnail(thumbnailUrl);
        setMenuTitle(menuTitle);
        setTitleColor(titleColor);
        setCount(count);
    }

    /**
     * Resource id 0 means no icon, and the view keeps the visibility the layout gave it rather
     * than being hidden; setIconResId behaves the same way.
     */
    private final void setGroupIcon(int resId) {
        if (resId == 0) {
            return;
        }
        binding.thumbnail.setImageResource(resId);
        ImageView imageView = binding.thumbnail;
        imageView.setVisibility(View.VISIBLE);
    }

    private final void setIconResId(int resId) {
        if (resId == 0) {
            return;
        }
        binding.indicator.setImageResource(resId);
        ImageView imageView = binding.indicator;
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides or shows the whole thumbnailFrame, whichever icons were set.
     */
    private final void setIconVisibilityGone(boolean visibilityGone) {
        FrameLayout layout = binding.thumbnailFrame;
        layout.setVisibility(visibilityGone ? GONE : VISIBLE);
    }

    private final void setTitleColor(int color) {
        binding.date.setTextColor(color);
    }

    /**
     * A count of 0 hides the badge with INVISIBLE, so it keeps its space. Counts from 1 to 99 show
     * the number, and 100 or more shows "99+" (for example, 150 gives "99+"). Negative counts fall
     * into the number branch and are shown as they are.
     */
    public final void setCount(int count) {
        TextView countView;
        int visibility;
        if (count == 0) {
            countView = binding.title;
            visibility = View.INVISIBLE;
        } else {
            TextView countTextView = binding.title;
            String countText;
            if (count < 100) {
                countText = String.valueOf(count);
            } else {
                countText = "99+";
            }
            countTextView.setText(countText);
            countView = binding.title;
            visibility = VISIBLE;
        }
        countView.setVisibility(visibility);
    }

    /**
     * A null or empty title leaves the view's earlier text and visibility untouched instead of
     * hiding it.
     */
    public final void setMenuTitle(CharSequence title) {
        if (!TextUtils.isEmpty(title)) {
            TextView textView = binding.date;
            textView.setText(title);

            TextView dateTextView = binding.date;
            dateTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * A null or empty path hides the image with GONE; otherwise the image is loaded as a round
     * image through the Glide helper and shown.
     */
    public final void setThumbnail(String imagePath) {
        ImageView imageView;
        int visibility;
        if (TextUtils.isEmpty(imagePath)) {
            imageView = binding.clipIcon;
            visibility = GONE;
        } else {
            ImageView imageView1 = binding.clipIcon;
            GlideExtensionsKt.loadRoundImage(imageView1, imagePath);
            imageView = binding.clipIcon;
            visibility = VISIBLE;
        }
        imageView.setVisibility(visibility);
    }
}
