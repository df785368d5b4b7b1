/*
 * Shows the subscribable courses in a horizontal list and connects a billing client to two view
 * models. Billing connection state flows into CourseViewModel, and its product ids trigger a
 * subscription-details query. The resulting skuDetails go back into that view model, and its
 * course list is submitted to the adapter. Course selection and back navigation are forwarded to
 * the activity-scoped CourseSubscribeViewModel, and left and right arrows are toggled from the
 * scroll position.
 */
package com.pelnoza.akb48mail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.WebViewActivity
import com.pelnoza.akb48mail.activity.binding.FragmentSubscribeCourseListBinding
import com.pelnoza.akb48mail.adapter.SubscribeCourseAdapter
import com.pelnoza.akb48mail.billing.BillingClientLifecycle
import com.pelnoza.akb48mail.data.observeProgress
import com.pelnoza.akb48mail.ext.FragmentExtKt
import com.pelnoza.akb48mail.ext.setClickSpanText
import com.pelnoza.akb48mail.util.AutoClearedKt
import com.pelnoza.akb48mail.viewmodel.CourseSubscribeViewModel
import com.pelnoza.akb48mail.viewmodel.CourseViewModel
import javax.inject.Inject

/**
 * 購読コースの選択画面のフラグメント.
 */
class SubscribeCourseListFragment : BaseFragment() {

    companion object {

        /**
         * BUNDLE_GROUP_IDキーにグループIDを設定したインスタンスを生成する.
         * @param groupId グループID
         * @return 購読コース選択画面のフラグメントインスタンス
         */
        fun newInstance(groupId: Int): SubscribeCourseListFragment {
            val bundle = Bundle().apply {
                putInt("BUNDLE_GROUP_ID", groupId)
            }
            return SubscribeCourseListFragment().apply {
                arguments = bundle
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    /**
     * Activity-scoped, so the navigation events and selected group set here are visible to the
     * activity and to its other fragments. subscribeViewModel is scoped to this fragment alone.
     */
    private val mainViewModel: CourseSubscribeViewModel by activityViewModels { viewModelFactory }
    private val subscribeViewModel: CourseViewModel by viewModels { viewModelFactory }

    private var binding: FragmentSubscribeCourseListBinding by AutoClearedKt.autoCleared(this)

    private var adapter: SubscribeCourseAdapter by AutoClearedKt.autoCleared(this)

    /**
     * Written by onScrolled and read once scrolling becomes idle, to choose which arrows are
     * shown.
     */
    private var atStart: Boolean = false

    private var atEnd: Boolean = false

    private fun observeViewModels() {
        billingClientLifecycle.connectionState.observe(viewLifecycleOwner) {
            subscribeViewModel.onBillingState(it)
        }
        subscribeViewModel.productIds.observe(viewLifecycleOwner) {
            billingClientLifecycle.querySubscriptionDetails(it)
        }
        subscribeViewModel.navigateEvent.observe(viewLifecycleOwner, {
            mainViewModel.navigationEvent.value = CourseSubscribeViewModel.Action.BACK
        })
        billingClientLifecycle.skuDetails.observe(viewLifecycleOwner) {
            subscribeViewModel.applySkuDetails(it)
        }
        subscribeViewModel.subscribeCourses.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        subscribeViewModel.restartEvent.observe(viewLifecycleOwner) {
            startActivity(WebViewActivity.createIntent(
                requireActivity(),
                getString(R.string.base_web_url) + getString(R.string.mail_delivering_members_url),
                R.string.subscribe_course_list_subscribing_member
            ))
        }
        // The group is stored before the navigation event is set, so anything reacting to
        // SUBSCRIBE_COURSE_SELECTED can already read selectedGroup.
        subscribeViewModel.selectedCourse.observe(viewLifecycleOwner, { group ->
            mainViewModel.run {
                selectedGroup = group
                navigationEvent.value = CourseSubscribeViewModel.Action.SUBSCRIBE_COURSE_SELECTED
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registers the billing client as an observer of the view lifecycle, so it receives this
        // view's lifecycle events.
        viewLifecycleOwner.lifecycle.addObserver(billingClientLifecycle)
        adapter = SubscribeCourseAdapter(subscribeViewModel)
        binding = FragmentSubscribeCourseListBinding.inflate(inflater, container, false).apply {
            recyclerview.adapter = adapter
            recyclerview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // The group id comes from a string resource parsed as an integer; a non-numeric value
            // throws NumberFormatException here.
            subscribeViewModel.setSelectedIndex(Integer.parseInt(requireActivity().getString(R.string.group_id)))
            setViewModel(subscribeViewModel)
            setLifecycleOwner(viewLifecycleOwner)
            notesView.setClickSpanText(R.string.subscribe_course_list_notes, arrayOf()) { FragmentExtKt.navigateSubscriptionManagement(this@SubscribeCourseListFragment, null) }
        }
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // atStart is checked first, so when both flags are true only the right
                        // arrow shows.
                        if (atStart) {
                            binding.leftArrow.visibility = View.GONE
                            binding.rightArrow.visibility = View.VISIBLE
                        } else if (atEnd) {
                            binding.leftArrow.visibility = View.VISIBLE
                            binding.rightArrow.visibility = View.GONE
                        } else {
                            binding.leftArrow.visibility = View.VISIBLE
                            binding.rightArrow.visibility = View.VISIBLE
                        }
                    }
                    // Dragging hides both arrows. The settling state matches no branch and leaves
                    // the arrows as they are.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        binding.leftArrow.visibility = View.GONE
                        binding.rightArrow.visibility = View.GONE
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = binding.recyclerview.layoutManager as LinearLayoutManager
                val firstVisible = manager.findFirstVisibleItemPosition()
                // For an empty list findFirstVisibleItemPosition returns NO_POSITION (-1), so
                // atStart is false.
                atStart = manager.findFirstVisibleItemPosition() == 0
                // The list is at its end when the visible children reach the last item: first
                // visible 3 plus 2 children equals an item count of 5. With no adapter the count
                // is null and atEnd is false.
                atEnd = (firstVisible + binding.recyclerview.childCount) == binding.recyclerview.adapter?.itemCount
            }
        })
        observeProgress(mainViewModel, subscribeViewModel)
        // Observers are registered after the adapter and binding exist, because the course-list
        // observer submits straight to the adapter.
        observeViewModels()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
