/*
 * Shows one mail on a detail page. The subject is rendered into one web view, and the body is
 * loaded from the mail's detail URL into a touch-reporting web view. That page's lifecycle sets a
 * LoadState which is bound into the layout. The mail comes from the arguments set by newInstance,
 * and each onResume marks unread mail read, cancels its notification and reloads both views.
 * Touches on the scroll view and on the body web view go through one onTouch handler, which turns
 * an overscroll drag into a page direction for the swipe listener. Links in the body are routed by
 * scheme to photo, mail or subscription screens, or otherwise to an external viewer.
 */
package com.pelnoza.akb48mail.fragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.PhotoDetailActivity
import com.pelnoza.akb48mail.activity.binding.MailBinding
import com.pelnoza.akb48mail.common.Scheme
import com.pelnoza.akb48mail.ext.expandTouchArea
import com.pelnoza.akb48mail.ext.FragmentExtKt
import com.pelnoza.akb48mail.ext.WebViewExtKt
import com.pelnoza.akb48mail.ext.parseMailIdToInt
import com.pelnoza.akb48mail.util.LocaleUtil
import com.pelnoza.akb48mail.view.CommonButton
import com.pelnoza.akb48mail.view.TouchEventWebView
import com.pelnoza.akb48mail.viewmodel.MailListViewModel
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel2
import com.pelnoza.akb48mail.viewmodel.UserHeaderViewModel
import com.pelnoza.akb48mail.vo.Mail
import com.pelnoza.akb48mail.vo.PhotoType
import javax.inject.Inject

class MailDetailFragment2 : BaseFragment(), View.OnTouchListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Activity-scoped, so the same instance is shared with other fragments of the hosting
     * activity.
     */
    private val mailViewModel by activityViewModels<PhotoViewModel2> { viewModelFactory }
    private val favoriteViewModel by activityViewModels<MailListViewModel> { viewModelFactory }
    /**
     * Scoped to this fragment only; its headers are sent with the body request.
     */
    private val activityViewModel by viewModels<UserHeaderViewModel> { viewModelFactory }

    private var binding: MailBinding? = null
    private var mail: Mail? = null
    private var listener: OnSwipeListener? = null
    private var isStar = false
    /**
     * Edge flags and the start Y are captured on the first MOVE of a gesture and read on UP or
     * CANCEL.
     */
    private var isAtTop = false
    private var isAtBottom = false
    private var touchStartY = 0f
    /**
     * Gates onTouch so only the first MOVE of a gesture records the start point. It is set true
     * again when the gesture ends.
     */
    private var isTouchEnabled = true

    /**
     * FAILED survives a following onPageFinished and is replaced only by the next onPageStarted.
     */
    enum class LoadState {
        NONE, PAGE_STARTED, PAGE_FINISHED, FAILED
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.page_item_mail_detail, container, false
        )
        // Throws at the next line if the fragment was not created through newInstance.
        mail = arguments?.getParcelable(BUNDLE_KEY_MAIL)
        binding!!.mail = mail!!
        binding!!.viewModel = LoadState.NONE
        // The isRead binding variable carries the star state, both here and in the close button
        // handler.
        binding!!.isRead = mail!!.isStar

        binding!!.closeButton.expandTouchArea(10)
        binding!!.closeButton.setOnClickListener {
            // Reads the stored flag rather than the local field, so every tap flips what is
            // persisted. For example, stored true gives isStar false and toggleStar(mail, false).
            isStar = !favoriteViewModel.mailDao.isStarred(mail!!.id)
            binding!!.isRead = isStar
            favoriteViewModel.toggleStar(mail!!, isStar)
            // Applies the new flag to the views now instead of on the next frame.
            binding!!.executePendingBindings()
        }
        val localeUtil: LocaleUtil.Companion = LocaleUtil.Companion
        binding!!.dateText.text =
            localeUtil.formatReceiveDate(requireActivity(), mail!!.receiveTime ?: "")

        binding!!.scrollView.setOnTouchListener(this)
        binding!!.webView.setVerticalScrollBarEnabled(false)
        binding!!.webView.setHorizontalFadingEdgeEnabled(false)
        val touchWebView = binding!!.touchWebView
        touchWebView.setVerticalScrollBarEnabled(false)
        touchWebView.setHorizontalFadingEdgeEnabled(false)
        touchWebView.setOnTouchEventCallback(object : TouchEventWebView.TouchEventCallback{
            override fun onTouch(motionEvent: MotionEvent) {
                when (motionEvent.action) {
                    // Only UP and MOVE reach the shared handler. CANCEL just reopens the gate, so
                    // no swipe is judged for that gesture.
                    MotionEvent.ACTION_UP,MotionEvent.ACTION_MOVE -> this@MailDetailFragment2.onTouch(touchWebView, motionEvent)
                    MotionEvent.ACTION_CANCEL -> isTouchEnabled = true
                }
            }
        })
        return binding!!.root
    }
    override fun onDestroyView() {
        // Stop loading and swap in a plain client before clearing binding, because every
        // MailWebViewClient callback dereferences binding.
        binding!!.touchWebView.stopLoading()
        binding!!.touchWebView.webViewClient = WebViewClient()
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (mail!!.isUnread) {
            // The notification is cancelled under the id that parseMailIdToInt derives from the
            // mail id.
            favoriteViewModel.markAsRead(this, mail!!)
            (requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(mail!!.id.parseMailIdToInt())
        }
        loadMailContent()
    }

    private fun loadMailContent() {
        WebViewExtKt.loadMailSubject(binding!!.webView, mail!!.subject)
        with(binding!!.touchWebView) {
            // Reloads the body on every resume, not only on first display.
            loadUrl(this@MailDetailFragment2.mail!!.detailUrl, activityViewModel.headers)
            webViewClient = MailWebViewClient()
            settings.javaScriptEnabled = true
            webChromeClient = WebChromeClient()
        }
    }

    // A drag that starts at the top or bottom of the scroll view and moves more than 100px pages to the previous or next mail.
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_MOVE -> {
                if (!isTouchEnabled) {
                    return false
                }
                // Later MOVEs return at the gate until UP or CANCEL, so touchStartY stays at the
                // gesture's first move.
                isTouchEnabled = false
                touchStartY = event.y
                val view = binding!!.scrollView.getChildAt(binding!!.scrollView.childCount - 1)
                // Distance from the viewport's bottom edge to the last child's bottom. For
                // example, child bottom 2000, height 800 and scrollY 1200 give 0, which counts as
                // at bottom.
                val diff = view!!.bottom - (binding!!.scrollView.height + binding!!.scrollView.scrollY)
                isAtTop = binding!!.scrollView.scrollY == 0
                isAtBottom = diff <= 0
                return false
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isTouchEnabled = true
                // Example: a drag starting at 300 while at top and ending at 450 gives diff 150 >
                // 100 and onSwipe(-1). A drag starting at 500 at bottom and ending at 350 gives
                // reverse 150 and onSwipe(1).
                val diff = event.y - touchStartY
                val reverse = touchStartY - event.y
                if (isAtTop && diff > 100) {
                    listener?.onSwipe(-1)
                } else if (isAtBottom && reverse > 100) {
                    listener?.onSwipe(1)
                }
                // Cleared so the next gesture must detect its edge again.
                isAtTop = false
                isAtBottom = false
            }
        }
        return false
    }

    fun setListener(listener: OnSwipeListener) {
        this.listener = listener
    }

    interface OnSwipeListener {
        fun onSwipe(direction: Int)
    }

    /**
     * Inner, so callbacks can reach binding, the view models and the fragment's startActivity.
     */
    inner class MailWebViewClient : WebViewClient() {
        /**
         * Both overloads share handleUrl. Their fallback opens the URL in an external ACTION_VIEW
         * activity and returns true, so the web view itself never navigates there.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?) =
            handleUrl(view, Uri.parse(url)) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                true
            }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
            handleUrl(view, request?.url) {
                startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                true
            }

        private fun handleUrl(view: WebView?, uri: Uri?, fallback: () -> Boolean): Boolean {
            return if (uri == null) {
                fallback.invoke()
            } else {
                // Picks the scheme from the URI's scheme and host. Unmatched values go to the
                // fallback.
                when (Scheme.factory.find(uri.scheme, uri.host)) {
                    Scheme.PHOTO -> {
                        // When no photo is returned, nothing opens, but true is still returned so
                        // the link is consumed.
                        val photo = mailViewModel.cachePhotoByUri(uri)
                        if (photo != null) {
                            startActivity(
                                PhotoDetailActivity.createIntent(
                                    requireContext(),
                                    photo,
                                    PhotoType.MAIL_DETAIL
                                )
                            )
                        }
                        true
                    }
                    Scheme.MAILTO -> {
                        startActivity(Intent(Intent.ACTION_SENDTO, uri))
                        true
                    }
                    Scheme.SUBSCRIPTION_MANAGEMENT -> {
                        // The sku value is null when the query has no such parameter.
                        FragmentExtKt.navigateSubscriptionManagement(this@MailDetailFragment2, uri.getQueryParameter("sku"))
                        true
                    }
                    else -> {
                        fallback.invoke()
                    }
                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Keeps an error state from being overwritten, because a page can still report
            // finished after a failure.
            if (binding!!.viewModel == LoadState.FAILED) {
                return
            }
            binding!!.viewModel = LoadState.PAGE_FINISHED
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding!!.viewModel = LoadState.PAGE_STARTED
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Reached directly from the older callback, and via the newer overload below for
            // main-frame errors.
            binding!!.viewModel = LoadState.FAILED
            showConnectionError()
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            // Newer callback is routed through the older one so both report FAILED and show the
            // same dialog. Subresource errors leave the loaded page as it is.
            if (!request.isForMainFrame) {
                return
            }
            onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
        }

        private fun showConnectionError() {
            // getString and parentFragmentManager need an attached fragment. A late error after
            // detach shows nothing.
            if (!isAdded) {
                return
            }
            CommonDialogFragment.newInstance().also {
                it.setErrorText(
                    getString(R.string.dialog_connection_error_title),
                    getString(R.string.dialog_connection_error_massage)
                )
                it.setButton1(
                    CommonButton.ButtonColor.GRAY,
                    getString(R.string.cancel),
                    null
                )
                it.setButton2(
                    CommonButton.ButtonColor.WHITE_MINT,
                    getString(R.string.dialog_button_retry),
                    View.OnClickListener { binding!!.touchWebView.reload() }
                )
            }.show(parentFragmentManager, "")

        }
    }

    companion object {
        private const val BUNDLE_KEY_MAIL = "BUNDLE_MAIL"

        /**
         * Stores the mail under BUNDLE_KEY_MAIL, the key that onCreateView reads back.
         */
        fun newInstance(mail: Mail) = MailDetailFragment2().also {
            it.arguments = Bundle().apply {
                putParcelable(BUNDLE_KEY_MAIL, mail)
            }
        }
    }
}
