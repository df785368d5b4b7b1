/*
 * Builds a full-screen, title-less dialog from a content view and up to three colored buttons,
 * using chained setters that each return the same fragment. The setters only store state in fields
 * or inflate a content view. onCreateDialog reads all of that state to assemble the dialog, so
 * every setter must run before the dialog is created. The content view goes into the container of
 * an inflated CommonButtonsBinding, the title is passed to the binding, and setupButton fills each
 * button slot that was given text.
 */
package com.pelnoza.akb48mail.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.pelnoza.akb48mail.App
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.CommonButtonsBinding
import com.pelnoza.akb48mail.ext.toSpanned
import com.pelnoza.akb48mail.view.CommonButton
import com.pelnoza.akb48mail.view.CommonButton.ButtonColor

class CommonDialogFragment: DialogFragment(), TutorialFragment.OkClickListener {

    companion object {
        fun newInstance(): CommonDialogFragment {
            return CommonDialogFragment()
        }
    }

    fun setProgressMessage(message: String): CommonDialogFragment {
        // Replaces any content view set earlier, so whichever content setter runs last wins. The
        // layout is inflated with the application context and no parent.
        contentView = LayoutInflater.from(App.getInstance()).inflate(R.layout.view_dialog_progress, null)
        contentView?.findViewById<TextView>(R.id.message)?.text = message
        return this
    }

    @JvmOverloads
    fun setSimpleText(message: String, useHtml: Boolean = false): CommonDialogFragment {
        contentView = LayoutInflater.from(App.getInstance()).inflate(R.layout.view_dialog_simple_text, null)
        // With useHtml true the message goes through toSpanned so its markup is rendered;
        // otherwise the text is shown literally.
        contentView?.findViewById<TextView>(R.id.text)?.text = if (useHtml) message.toSpanned() else message
        return this
    }

    @JvmOverloads
    fun setErrorText(title: String, message: String = ""): CommonDialogFragment {
        contentView = LayoutInflater.from(App.getInstance()).inflate(R.layout.view_dialog_error_text, null)
        contentView?.findViewById<TextView>(R.id.title)?.text = title
        // An empty message hides the message line, so setErrorText("Failed") shows only the title.
        if (TextUtils.isEmpty(message)) {
            contentView?.findViewById<TextView>(R.id.message)?.visibility = View.GONE
        } else {
            contentView?.findViewById<TextView>(R.id.message)?.text = message
        }
        return this
    }

    private var title: String? = null
    /**
     * Read only by setupButton. With false, the default, a button press dismisses the dialog
     * before its listener runs; with true, the listener runs and the dialog stays open.
     */
    private var cancellable: Boolean = false

    fun setTitle(title: String): CommonDialogFragment {
        this.title = title
        return this
    }

    private var contentView: View? = null

    fun setContentView(contentView: View): CommonDialogFragment {
        this.contentView = contentView
        return this
    }

    fun setCancellable(cancellable: Boolean): CommonDialogFragment {
        this.cancellable = cancellable
        return this
    }

    private var button1Text: String? = null
    private var button1Color: ButtonColor? = null
    private var button1Listener: View.OnClickListener? = null

    /**
     * A button appears only when its text is non-empty. In that case its color must be set,
     * because setupButton applies the color with a non-null assertion.
     */
    fun setButton1(color: ButtonColor, text: String, listener: View.OnClickListener?): CommonDialogFragment {
        button1Color = color
        button1Text = text
        button1Listener = listener
        return this
    }

    private var button2Text: String? = null
    private var button2Color: ButtonColor? = null
    private var button2Listener: View.OnClickListener? = null

    fun setButton2(color: ButtonColor, text: String, listener: View.OnClickListener?): CommonDialogFragment {
        button2Color = color
        button2Text = text
        button2Listener = listener
        return this
    }

    private var button3Text: String? = null
    private var button3Color: ButtonColor? = null
    private var button3Listener: View.OnClickListener? = null

    fun setButton3(color: ButtonColor, text: String, listener: View.OnClickListener?): CommonDialogFragment {
        button3Color = color
        button3Text = text
        button3Listener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        retainInstance = true
        showsDialog = false
        val dialog = super.onCreateDialog(savedInstanceState).apply {
            // Back and outside touches never cancel the dialog. It closes only through a button or
            // onOkClick.
            setCancelable(false)
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // When the dialog is rebuilt, the same content view can still be attached to the previous
        // layout. It is detached first because addView rejects a child that already has a parent.
        contentView?.parent?.let {
            (it as ViewGroup).removeView(contentView)
        }
        binding = DataBindingUtil.inflate<CommonButtonsBinding>(
            LayoutInflater.from(requireContext()), R.layout.fragment_common_dialog,
            null, false)
        binding?.let {
            it.container.addView(contentView)
            dialog.setContentView(it.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setText(title)
            setupButton(it.firstButton, button1Text, button1Listener, button1Color)
            setupButton(it.secondButton, button2Text, button2Listener, button2Color)
            setupButton(it.thirdButton, button3Text, button3Listener, button3Color)
        }
        return dialog
    }

    /**
     * Dismisses the dialog when it is notified through TutorialFragment.OkClickListener.
     */
    override fun onOkClick() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupButton(button: CommonButton, text: String?, listener: View.OnClickListener?, color: ButtonColor?) {
        // Slots with null or empty text are left untouched. A dialog built only with setButton1
        // leaves the second and third buttons as the layout defines them.
        if (!TextUtils.isEmpty(text)) {
            button.apply {
                setText(text)
                setOnClickListener {
                    // Dismissal happens before the listener runs, so any dialog the listener opens
                    // appears after this one has started closing.
                    if (!cancellable) {
                        dismiss()
                    }
                    listener?.onClick(it)
                }
                setButtonColor(color!!)
                visibility = View.VISIBLE
                // The button row becomes visible as soon as any one slot has text.
                binding?.buttonLayout?.visibility = View.VISIBLE
            }
        }
    }

    private var binding: CommonButtonsBinding? = null
}
