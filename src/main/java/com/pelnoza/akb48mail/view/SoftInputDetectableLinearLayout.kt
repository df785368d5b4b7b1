/*
 * Reports whether the soft keyboard is showing by comparing the height offered in each measure
 * pass with the display height. The listener hears the result on every onMeasure call, so it can
 * receive the same value many times in a row.
 */
package com.pelnoza.akb48mail.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.pelnoza.akb48mail.util.DisplayUtil

class SoftInputDetectableLinearLayout(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var listener: OnSoftInputVisibleListener? = null

    /**
     * 200 dp rounded to pixels, for example 400 px at a density of 2.
     */
    private val threshold: Int = DisplayUtil.INSTANCE.dpToPxRounded(context, 200)

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val newHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displaySize = Point()
        wm.defaultDisplay.getSize(displaySize)
        // a height loss above the threshold is taken as the soft input being shown
        val softInputHeight = displaySize.y - newHeight
        // A 1920 px display measured at 1000 px gives 920, which is above a 400 px threshold, so
        // visible is true. The listener runs before super.onMeasure.
        listener?.onSoftInputVisible(softInputHeight > threshold)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setOnSoftInputVisibleListener(listener: OnSoftInputVisibleListener) {
        this.listener = listener
    }

    interface OnSoftInputVisibleListener {
        fun onSoftInputVisible(visible: Boolean)
    }
}
