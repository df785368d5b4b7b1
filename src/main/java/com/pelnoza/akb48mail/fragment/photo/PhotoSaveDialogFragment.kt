/*
 * Progress dialog for a photo save. The host creates it with the total, pushes counts through
 * updateCount and calls showFinished at the end, which swaps to the finished layout and schedules
 * the close. count and finished live in fields, so calls made before the layout exists are applied
 * when onCreateDialog inflates it.
 */
package com.pelnoza.akb48mail.fragment.photo

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.ContentLayoutBinding

/**
 * 写真保存中の進捗ダイアログ。「n / total」を表示し、終わったら完了表示にして閉じる
 */
class PhotoSaveDialogFragment : DialogFragment() {

    companion object {
        private const val BUNDLE_TOTAL = "BUNDLE_TOTAL"

        /** 完了表示を閉じるまでの時間 */
        private const val FINISHED_DISPLAY_MILLIS = 1000L

        fun newInstance(total: Int) = PhotoSaveDialogFragment().apply {
            arguments = Bundle().apply { putInt(BUNDLE_TOTAL, total) }
        }
    }

    private var binding: ContentLayoutBinding? = null
    private var count = 0
    private var finished = false

    private val total: Int
        get() = arguments?.getInt(BUNDLE_TOTAL) ?: 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState).apply {
            // Saving cannot be cancelled; the dialog closes when it is done or fails.
            this@PhotoSaveDialogFragment.isCancelable = false
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        // Inflated here rather than in onCreateView, so it can be set directly as the dialog's
        // content view.
        binding = DataBindingUtil.inflate<ContentLayoutBinding>(
            LayoutInflater.from(requireContext()), R.layout.fragment_photos_dialog,
            null, false)
        binding?.let {
            dialog.setContentView(it.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Progress reported before the dialog was created is shown now.
        updateViews()
        if (finished) dismissLater()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun updateCount(count: Int) {
        this.count = count
        updateViews()
    }

    fun showFinished() {
        finished = true
        updateViews()
        dismissLater()
    }

    private fun dismissLater() {
        // The delay is posted on the root view, so nothing is scheduled while the binding is null.
        // The isAdded check skips the dismissal if the fragment was removed during the wait.
        binding?.root?.postDelayed({
            if (isAdded) dismissAllowingStateLoss()
        }, FINISHED_DISPLAY_MILLIS)
    }

    private fun updateViews() {
        binding?.let {
            // Example: after updateCount(3) with a total of 10, the title reads 3 / 10.
            it.titleView.text = "$count / $total"
            it.mainLayout.visibility = if (finished) View.GONE else View.VISIBLE
            it.errorLayout.visibility = if (finished) View.VISIBLE else View.GONE
        }
    }
}
