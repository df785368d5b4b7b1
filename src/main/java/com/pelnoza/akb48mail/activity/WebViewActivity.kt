/*
 * Shows a web page in a WebView, loading the URL from the launching intent with identification
 * headers built from stored preferences and device details. An inner WebViewClient intercepts
 * custom URL schemes to open other screens or to close this one. It also updates the title bar as
 * pages finish and offers a retry dialog when the main page fails to load. The back key steps
 * through web history before leaving, while the title bar's back button always closes the screen.
 */
package com.pelnoza.akb48mail.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.WebPageBinding
import com.pelnoza.akb48mail.util.DeviceUtil
import com.pelnoza.akb48mail.util.ErrorLogger
import com.pelnoza.akb48mail.util.PreferenceUtil
import com.pelnoza.akb48mail.view.CommonButton
import com.pelnoza.akb48mail.fragment.CommonDialogFragment

class WebViewActivity : BaseActivity() {

    private lateinit var binding: WebPageBinding
    private var title: String = ""

    /**
     * Filled when the instance is constructed, before onCreate runs, so the stored values are read
     * at that moment; onCreate then adds order and purchase entries to this same map before it is
     * sent.
     */
    private val headers: MutableMap<String, String>

    init {
        headers = HashMap()

        headers["User-Id"] = PreferenceUtil.getString(PreferenceUtil.Key.USER_ID)
        headers["Access-Token"] = PreferenceUtil.getString(PreferenceUtil.Key.ACCESS_TOKEN)
        headers["Os-Type"] = "Android"
        headers["Os-Version"] = DeviceUtil.getOsVersion()
        headers["Device-Version"] = DeviceUtil.getProductName()
        headers["Application-Version"] = DeviceUtil.trimVersionSuffix()
        headers["Application-Language"] = PreferenceUtil.getString(PreferenceUtil.Key.LANGUAGE)
    }

    private inner class AppWebViewClient : WebViewClient() {

        // Android 7.0 未満用
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = Uri.parse(url)
            return handleUri(uri)
        }

        // Android 7.0 以上用
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return handleUri(request.url)
        }

        //  True => 処理した
        private fun handleUri(uri: Uri): Boolean {
            var scheme: String
            ErrorLogger.log(TAG, "uri.scheme: " + uri.scheme)
            scheme = uri.scheme ?: ""

            var intent: Intent? = null

            if (scheme.startsWith("terms")) {
                val version = uri.getQueryParameter("version")
                // The version query value is stored as given, which may be null if the link
                // carries none.
                PreferenceUtil.putString(PreferenceUtil.Key.TERMS_VERSION, version)

                // Accepting terms leads to usage settings until those are done, then to the splash
                // screen; this screen is not finished and stays under the new one.
                intent = if (!PreferenceUtil.isUsageSettingsDone()) {
                    UsageSettingsActivity.createIntent(this@WebViewActivity)
                } else {
                    SplashActivity.createIntent(this@WebViewActivity)
                }
            } else if (scheme.startsWith("tutorial")) {
                intent = MainActivity.createIntent(this@WebViewActivity)
            } else if (scheme == "samplemail") {
                // Closes this screen without starting anything and reports the URL as handled so
                // the WebView does not load it.
                finish()
                return true
            }

            if (intent != null) {
                startActivity(intent)
                return true
            }
            return false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // When there is back history, the page's own title is shown; on the first page, the
            // title from the intent is restored.
            if (view != null && view.canGoBack()) {
                binding.title.text = view.title
            } else {
                binding.title.text = title
            }

            // Any finished URL containing this path records the inquiry as completed, and it does
            // so again each time such a page loads.
            if (url != null && url.contains("inquiry/complete")) {
                PreferenceUtil.onInquiryCompleted()
            }
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // On M and later the newer overload below handles the dialog, and its super call
            // forwards main-frame errors here, so this check keeps the dialog from appearing
            // twice.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                showConnectionError()
            }
        }

        @TargetApi(android.os.Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Only main-frame failures show the dialog; failed images, scripts or other
            // sub-resources are ignored.
            if (request?.isForMainFrame == true) {
                showConnectionError()
            }
        }

        private fun showConnectionError() {
            val dialog = CommonDialogFragment.newInstance()
            val title = getString(R.string.dialog_connection_error_title)
            val message = getString(R.string.dialog_connection_error_massage)
            dialog.setErrorText(title, message)
            // Cancel only dismisses the dialog; retry reloads the current page in the same
            // WebView.
            dialog.setButton1(CommonButton.ButtonColor.GRAY, getString(R.string.cancel), null)
            dialog.setButton2(
                CommonButton.ButtonColor.WHITE_MINT,
                getString(R.string.dialog_button_retry),
                View.OnClickListener { binding.webView.reload() })
            dialog.show(supportFragmentManager, "")
        }
    }

    override fun onBackPressed() {
        // Back walks the web history first and only leaves the screen once the first page is
        // reached.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)

        // A missing extra yields 0, which gives an empty title and hides the back button.
        val titleId = intent.getIntExtra(WebViewActivity.BUNDLE_TITLE_RESID, 0)
        title = if (titleId > 0) getString(titleId) else ""

        binding.title.text = title
        if (TextUtils.isEmpty(title)) {
            binding.backButton.visibility = View.GONE
        }

        binding.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })

        binding.webView.settings.setAppCacheEnabled(true)
        binding.webView.webViewClient = AppWebViewClient()
        binding.webView.settings.javaScriptEnabled = true

        // Order and purchase values are added only when non-empty and are sent trimmed, for
        // example " 123 " goes out as "123".
        val orderId: String = PreferenceUtil.getString(PreferenceUtil.Key.ORDER_ID)
        if (orderId.isNotEmpty()) {
            headers["order-id"] = orderId.trim()
            ErrorLogger.log(TAG, "order-id: " + orderId.trim())
        }

        val purchaseToken: String = PreferenceUtil.getString(PreferenceUtil.Key.PURCHASE_TOKEN)
        if (purchaseToken.isNotEmpty()) {
            headers["purchase-token"] = purchaseToken.trim()
            // The token itself is kept out of the log
            ErrorLogger.log(TAG, "purchase-token: ***")
        }

        val url = intent.getStringExtra(BUNDLE_URL)
        // The headers accompany this first request only, so pages reached by links inside the
        // WebView load without them; a missing URL extra loads an empty string.
        binding.webView.loadUrl(url ?: "", headers)
    }

    companion object {

        private const val TAG = "WebViewActivity"
        private const val BUNDLE_URL = "BUNDLE_URL"
        private const val BUNDLE_TITLE_RESID = "BUNDLE_TITLE_RESID"

        /**
         * WebViewActivityを起動するためのIntentを生成します。
         */
        fun createIntent(activity: Activity, url: String, @StringRes titleId: Int = 0): Intent {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(BUNDLE_URL, url)
            // A zero title is left out of the extras, and onCreate reads the absent extra as 0, so
            // both paths end with an empty title.
            if (titleId != 0) {
                intent.putExtra(BUNDLE_TITLE_RESID, titleId)
            }
            return intent
        }
    }
}
