/*
 * Text view styled as a button, whose background selector and text color come from a style number
 * read from XML, with a gray look whenever it is disabled. The constructor reads the number,
 * applies the shared text appearance and then the colors. setEnabled reapplies the colors so the
 * look follows the enabled state.
 */
package com.pelnoza.akb48mail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.ThemeAttrIds;

public final class CommonButton extends AppCompatTextView {

    /**
     * The values 0 to 5 match the cases in setButtonColor(int), which also handles the number read
     * from XML.
     */
    public enum ButtonColor {
        WHITE(0), GRAY(1), RED(2), MINT(3), WHITE_RED(4), WHITE_MINT(5);

        public final int getValue() {
            return value;
        }

        private int value;

        private ButtonColor(int value) {
            this.value = value;
        }

    }

    /**
     * Style number from XML, kept so setEnabled can recolor the button;
     * setButtonColor(ButtonColor) does not change it.
     */
    private int style;

    public CommonButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, ThemeAttrIds.singleAttrIds,
                defStyleAttr, 0);
        // Index 0 of singleAttrIds; a missing attribute gives 0, the white look.
        style = array.getInt(0, 0);
        array.recycle();
        setGravity(Gravity.CENTER);

        // setTextAppearance(int) exists only from API 23, so older devices use the Context
        // overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setTextAppearance(getContext(), R.style.CommonButtonStyle);
        } else {
            setTextAppearance(R.style.CommonButtonStyle);
        }
        setButtonColor(style);
    }

    /**
     * Picks the selector and text color for the style, then replaces both with the gray selector
     * and white text when disabled. For example, style 2 (red) while disabled shows gray with
     * white text. WHITE_MINT reuses the white selector and only changes the text to mint.
     */
    private final void setButtonColor(int style) {
        int background = 0;
        int textColor = 0;
        switch (style) {
            case 0: // WHITE
                background = R.drawable.selector_white_button;
                textColor = R.color.mid_gray;
                break;
            case 1: // GRAY
                background = R.drawable.selector_gray_button;
                textColor = R.color.white;
                break;
            case 2: // RED
                background = R.drawable.selector_red_button;
                textColor = R.color.white;
                break;
            case 3: // MINT
                background = R.drawable.selector_mint_button;
                textColor = R.color.white;
                break;
            case 4: // WHITE_RED
                background = R.drawable.selector_white_red_button;
                textColor = R.color.pink;
                break;
            case 5: // WHITE_MINT
                background = R.drawable.selector_white_button;
                textColor = R.color.mint;
                break;
            default:
                break;
        }

        if (!isEnabled()) {
            background = R.drawable.selector_gray_button;
            textColor = R.color.white;
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(), background);
        // A null drawable leaves the current background in place.
        if (drawable != null) {
            setBackground(drawable);
        }
        setTextColor(ContextCompat.getColor(getContext(), textColor));
    }

    /**
     * Applies the color now but does not store it, so a later setEnabled call switches back to the
     * style read from XML.
     */
    public final void setButtonColor(ButtonColor color) {
        setButtonColor(color.getValue());
    }

    /**
     * Recolors after the flag changes, because setButtonColor reads isEnabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setButtonColor(style);
    }
}
