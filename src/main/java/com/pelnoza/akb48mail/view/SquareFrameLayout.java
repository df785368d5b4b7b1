/*
 * Frame layout that is always as tall as it is wide, because it measures with the width spec for
 * both dimensions; the parent's height spec is ignored.
 */
package com.pelnoza.akb48mail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 높이를 너비와 같게 확장한다.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
