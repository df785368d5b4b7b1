/*
 * Shows an announcement page in a WebView inside a full-screen, title-less dialog with a
 * transparent background. newInstance puts the URL and display interval into the arguments.
 * onCreateDialog builds the dialog, hooks the close icon to the confirm listener and saves the
 * "today" checkbox state under the URL. It then hands off to setupWebView, which loads the page
 * with user and device headers. A display interval of -1 shows the checkbox row and gives the web
 * area a layout weight of 90.
 */
package com.pelnoza.akb48mail.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.WebViewBinding as FragmentAnnounceDialogBinding
import com.pelnoza.akb48mail.util.DeviceUtil
import com.pelnoza.akb48mail.util.PreferenceUtil

class AnnounceDialogFragment : DialogFragment() {
    /**
     * Called before the dialog is dismissed when the close icon is tapped.
     */
    interface ConfirmListener {
        fun onConfirm()
    }

    companion object {
        fun newInstance(url: String, displayInterval: Int): AnnounceDialogFragment {
            return AnnounceDialogFragment().apply {
                val bundle = Bundle()
                bundle.putString("BUNDLE_URL", url)
                bundle.putInt("BUNDLE_DISPLAY_INTERVAL", displayInterval)
                arguments = bundle
            }

        }
    }

    /**
     * Keeps the progress bar visible until the page reports 100 percent.
     */
    class ProgressChromeClient(private val progressBar: ProgressBar) : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, progress: Int) {
            progressBar.visibility = if (progress == 100) View.GONE else View.VISIBLE
        }
    }

    /**
     * Held only in this field, not in the arguments bundle.
     */
    private var dismissListener: ConfirmListener? = null

    fun setConfirmListener(listener: ConfirmListener) {
        dismissListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewDataBinding: FragmentAnnounceDialogBinding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_announce_dialog, null, false)
        // activity!! throws if the fragment is not attached to an activity.
        val dialog = Dialog(activity!!).apply {
            // requestFeature has to run before setContentView, which is why it comes first.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(viewDataBinding.root)

            // Copies the current window attributes so that only the width and height change: full
            // screen width and height wrapped to content.
            window?.let {
                val params = WindowManager.LayoutParams()
                params.copyFrom(window?.attributes)

                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT

                it.attributes = params
            }
        }

        // A missing URL becomes an empty string, which then serves as the preference key for the
        // checkbox.
        val url = arguments?.getString("BUNDLE_URL") ?: ""

        viewDataBinding.icon.setOnClickListener {
            dismissListener?.onConfirm()
            dismiss()
        }
        viewDataBinding.root.findViewById<CheckBox>(R.id.chkToday)!!
            .setOnCheckedChangeListener { _, isChecked ->
                PreferenceUtil.saveAnnounceChecked(url, isChecked)
            }

        setupWebView(viewDataBinding)
        return dialog
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(binding: FragmentAnnounceDialogBinding) {
        arguments?.let {
            // getInt returns 0 for a missing key, so only an explicit -1 changes the layout.
            if (it.getInt("BUNDLE_DISPLAY_INTERVAL") == -1) {
                // Sets the layout weight of the FrameLayout webview_layout to 90 and reveals the
                // todayLinearLayout row.
                val checkBoxLayout = binding.root.findViewById<FrameLayout>(R.id.webview_layout)!!
                (checkBoxLayout.layoutParams as LinearLayout.LayoutParams).weight = 90f

                val checkBoxTextLayout = binding.root.findViewById<LinearLayout>(R.id.todayLinearLayout)!!
                checkBoxTextLayout.visibility = View.VISIBLE
            }
        }

        val url = arguments?.getString("BUNDLE_URL") ?: ""

        val progressBar = binding.progress
        val webView = binding.webView
        webView.webChromeClient = ProgressChromeClient(progressBar)
        webView.settings.javaScriptEnabled = true
        // Wide viewport plus overview mode shrinks the page to fit the dialog width.
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        // These headers are sent with this load request, carrying the stored user id and access
        // token along with OS, device and app version values.
        val headers = HashMap<String, String>()
        headers["User-Id"] = PreferenceUtil.getString(PreferenceUtil.Key.USER_ID)
        headers["Access-Token"] = PreferenceUtil.getString(PreferenceUtil.Key.ACCESS_TOKEN)
        headers["Os-Type"] = "Android"
        headers["Os-Version"] = DeviceUtil.getOsVersion()
        headers["Device-Version"] = DeviceUtil.getProductName()
        headers["Application-Version"] = DeviceUtil.trimVersionSuffix()
        webView.loadUrl(url, headers)
    }


}
