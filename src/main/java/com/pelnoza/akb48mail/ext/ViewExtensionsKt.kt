/*
 * View helpers: one widens a child's tap target through its parent's TouchDelegate, the other
 * builds TextView text from a string resource whose Annotation spans mark either clickable
 * legal-document links or placeholders filled from args.
 */
@file:JvmName("ViewExtensionsKt")

package com.pelnoza.akb48mail.ext

import android.graphics.Rect
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.common.LegalDocument
import com.pelnoza.akb48mail.util.DisplayUtil

fun View.expandTouchArea(dp: Int) {
    val parent = parent
    if (parent is View) {
        // Posted so the hit rect is read after the parent has laid out the child; a parent that is
        // not a View leaves the tap area unchanged.
        parent.post {
            val r = Rect()
            this.getHitRect(r)
            val margin = DisplayUtil.dpToPx(dp.toFloat(), context).toInt()
            r.top -= margin
            r.left -= margin
            r.bottom += margin
            r.right += margin
            // A view holds one TouchDelegate, so this replaces any delegate the parent already
            // had, including one set for a sibling.
            parent.touchDelegate = TouchDelegate(r, this)
        }
    }
}

fun TextView.setClickSpanText(@StringRes resId: Int, args: Array<Any> = emptyArray(), clickListener: (LegalDocument) -> Unit) {
    val spannableText = SpannableStringBuilder(context.getText(resId))
    val len = spannableText.length
    for (span in spannableText.getSpans(0, len, Annotation::class.java)) {
        // Start and end are read per span after earlier "arg" replacements have shifted the text,
        // so these positions are current.
        val start = spannableText.getSpanStart(span)
        val end = spannableText.getSpanEnd(span)
        when {
            // apply click span if its key was "click"
            span.key == "click" -> {
                val clickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(context, R.color.common_linked_text)
                    }

                    override fun onClick(widget: View) {
                        clickListener(LegalDocument.factory.find(span.value))
                    }
                }
                spannableText.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            span.key == "arg" -> {
                // The annotation value is an index into args, e.g. value "0" takes args[0]; that
                // element must be a CharSequence and the index in range, or this throws.
                spannableText.replace(start, end, args[span.value.toInt()] as CharSequence)
            }
        }
    }
    setText(spannableText)
    // Without LinkMovementMethod the ClickableSpan never receives taps.
    movementMethod = LinkMovementMethod.getInstance()
}
