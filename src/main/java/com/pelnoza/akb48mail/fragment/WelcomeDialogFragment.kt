package com.pelnoza.akb48mail.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.SubscribeCourseActivity
import com.pelnoza.akb48mail.activity.binding.ButtonDialogBinding

/**
 * Welcome popup: its button leads to the course settings.
 */
class WelcomeDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): WelcomeDialogFragment {
            return WelcomeDialogFragment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ButtonDialogBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_welcome_dialog, container, false)
        binding.loginButton.setOnClickListener {
            startActivity(SubscribeCourseActivity.createIntent(requireActivity(), false))
            dismiss()
        }
        return binding.root
    }
}
