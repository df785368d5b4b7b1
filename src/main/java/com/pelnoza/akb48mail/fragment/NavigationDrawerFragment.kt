/*
 * Fragment for the navigation drawer, which shows a subscribed and an unsubscribed member list
 * plus a banner WebView, all driven by the activity-scoped InboxViewModel. onCreateView inflates
 * the binding, asks the view model to load the slide menu, and then registers a property callback
 * on slideMenu and a LiveData observer on informationMenu. The slideMenu callback is removed in
 * onDestroyView, while the LiveData observer ends with the view lifecycle. Taps in either list
 * come back through onMemberSelected, which hands a SelectedItem to the view model.
 */
package com.pelnoza.akb48mail.fragment

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.SubscribeMembersBinding
import com.pelnoza.akb48mail.util.PreferenceUtil
import com.pelnoza.akb48mail.view.ExpandableSubscribeMembersListView
import com.pelnoza.akb48mail.viewmodel.InboxViewModel
import com.pelnoza.akb48mail.vo.Group
import com.pelnoza.akb48mail.vo.InformationMenu
import com.pelnoza.akb48mail.vo.Member
import com.pelnoza.akb48mail.vo.SearchCondition
import javax.inject.Inject

@Suppress("ConstantConditionIf")
class NavigationDrawerFragment : BaseFragment(), ExpandableSubscribeMembersListView.OnMemberSelectedListener {

    /**
     * Must be set before viewModel is first read, which happens in onCreateView.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so the drawer shares this InboxViewModel instance with anything else that
     * obtains it from the same activity.
     */
    private val viewModel: InboxViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(InboxViewModel::class.java)
    }
    private lateinit var binding: SubscribeMembersBinding
    private var slideMenuCallback: androidx.databinding.Observable.OnPropertyChangedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_navigation_drawer, container, false)
        binding.viewModel = viewModel
        // Runs before bindObservers, so a value this sets synchronously is not delivered to the
        // slideMenu callback.
        viewModel.loadSlideMenu()
        bindObservers()
        return binding.root
    }

    private fun bindObservers() {
        val callback = object :
            androidx.databinding.Observable.OnPropertyChangedCallback() {
            // This lives in the callback object and is reset on each menu update.
            private var isSubscribed: Boolean = false

            override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
                // A null slideMenu or null receivingMembers leaves both lists as they were.
                viewModel.slideMenu.get()?.receivingMembers?.let { members ->
                    binding.subscribeListView.visibility = View.GONE
                    binding.unSubscribeListView.visibility = View.GONE
                    isSubscribed = false
                    members.forEach { member ->
                        if (member.group?.id == 1) {
                            isSubscribed = true
                            binding.subscribeListView.setReceivingMember(member, true)
                            binding.subscribeListView.setListViewListener(this@NavigationDrawerFragment)
                            binding.subscribeListView.visibility = View.VISIBLE
                        }
                        if (member.group?.id == 2) {
                            binding.unSubscribeListView.setReceivingMember(member, false)
                            binding.unSubscribeListView.setListViewListener(this@NavigationDrawerFragment)
                            binding.unSubscribeListView.visibility = View.VISIBLE
                        }
                        // Written once per member inside the loop, so the stored flag ends as
                        // whether any group-1 member came before or at the last member, e.g.
                        // [group 2, group 1] writes false then true; an empty list writes nothing
                        // and keeps the earlier value.
                        PreferenceUtil.putBoolean(PreferenceUtil.Key.MEMBER_SELECTED, isSubscribed)
                    }
                }
            }
        }
        slideMenuCallback = callback
        viewModel.slideMenu.addOnPropertyChangedCallback(callback)
        // Bound to viewLifecycleOwner, so this observer is dropped with the view and needs no
        // manual removal.
        viewModel.informationMenu.observe(viewLifecycleOwner, Observer<InformationMenu> {
            val r = Rect()
            val view = requireActivity().window.decorView
            // r.top is where the window's visible area begins, so the banner's top margin places
            // it below whatever covers the top, such as the status bar.
            view.getWindowVisibleDisplayFrame(r)
            val webViewMarginLayoutParams =
                (binding.root.findViewById<WebView>(R.id.banner_webview)!!.layoutParams as ViewGroup.MarginLayoutParams)
            webViewMarginLayoutParams.topMargin = r.top
            val webView = binding.root.findViewById<WebView>(R.id.banner_webview)!!
            webView.settings.useWideViewPort = true // show whole size of content.
            webView.settings.loadWithOverviewMode = true // show whole size of content.
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.isVerticalScrollBarEnabled = false // remove vertical scroll bar
            webView.isHorizontalFadingEdgeEnabled = false // remove horizontal fading edge
            // publish blank html to remove the previous content
            webView.loadUrl("about:blank")
            it?.let { informationMenu ->
                informationMenu.informationMenu?.takeIf { it.isNotEmpty() }?.let { infoMenu ->
                    val content = infoMenu[infoMenu.size - 1].contentHtml
                    val url = infoMenu[infoMenu.size - 1].detailUrl
                    // Cases: content and url both set loads content and ignores url; only url
                    // loads url; only content loads content; neither leaves the page blank.
                    if (content.isNullOrEmpty() || url.isNullOrEmpty()) {
                        if (content.isNullOrEmpty()) {
                            if (!url.isNullOrEmpty()) webView.loadUrl(url)
                            return@Observer
                        }
                        if (url.isNullOrEmpty()) {
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
                            return@Observer
                        }
                    }
                    webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // slideMenu is a data-binding observable, not LiveData, so the callback must be removed by
        // hand; otherwise the longer-lived view model keeps calling into this fragment's stale
        // binding.
        slideMenuCallback?.let { viewModel.slideMenu.removeOnPropertyChangedCallback(it) }
        slideMenuCallback = null
    }

    /**
     * Wraps the tapped member in a SHOW_PERSONAL_INBOX selection; both when branches build the
     * same SearchCondition, and a null group throws NullPointerException at the !! assertion.
     */
    override fun onMemberSelected(group: Group?, member: Member) {
        val selectedItem = InboxViewModel.SelectedItem(
            InboxViewModel.InboxEvent.SHOW_PERSONAL_INBOX,
            when (member.id) {
                // Member id 0 stands for the whole group; it stays in the condition so the main
                // screen shows the group. group must be non-null on both branches.
                0 -> { // 全メンバー
                    SearchCondition(group!!, member)
                }
                else -> {
                    SearchCondition(group!!, member)
                }
            }
        )
        viewModel.selectMember(selectedItem)
    }
}
