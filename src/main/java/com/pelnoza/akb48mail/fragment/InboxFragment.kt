package com.pelnoza.akb48mail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.FilterListBinding
import com.pelnoza.akb48mail.adapter.MailActionListener
import com.pelnoza.akb48mail.adapter.MailListAdapter
import com.pelnoza.akb48mail.util.AutoClearedKt
import com.pelnoza.akb48mail.view.WrapContentLinearLayoutManager
import com.pelnoza.akb48mail.viewmodel.MailListViewModel
import com.pelnoza.akb48mail.vo.Mail
import com.pelnoza.akb48mail.vo.MailResult
import com.pelnoza.akb48mail.vo.SearchCondition
import javax.inject.Inject

/**
 * 受信ボックス: the mail list of the activity's MailListViewModel, with the filter bar, pull to
 * refresh, paging and the empty view.
 */
class InboxFragment : BaseFragment(), MailActionListener<Mail> {
    companion object {
        fun newInstance() = InboxFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the search condition set from the drawer and the mail opened in
     * the detail screen are the ones this list shows.
     */
    private val viewModel by activityViewModels<MailListViewModel> { viewModelFactory }

    private var binding by AutoClearedKt.autoCleared<FilterListBinding>(this)
    private var adapter by AutoClearedKt.autoCleared<MailListAdapter>(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inbox, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        adapter = MailListAdapter(this)
        binding.recyclerView.layoutManager = WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        observeMails()
        // The first visit starts the search with the default condition; later visits keep the
        // condition chosen in the drawer or the filter bar.
        if (viewModel.searchCondition.value == null) {
            viewModel.reloadMails(false)
        }
        return binding.root
    }

    private fun observeMails() {
        viewModel.mailList.observe(viewLifecycleOwner, Observer<List<Mail>> {
            // The adapter inserts its header row into the list it is given, so it gets a copy.
            adapter.updateMails((it ?: emptyList()).toMutableList())
        })
        // The filter bar counts follow the stored result, which reading and starring update.
        viewModel.mailResult.observe(viewLifecycleOwner, Observer<MailResult> {
            viewModel.selectedTabIndex.set(it?.starCount ?: 0)
            viewModel.sortOrder.set(it?.unreadCount ?: 0)
        })
        viewModel.searchCondition.observe(viewLifecycleOwner, Observer<SearchCondition> {
            it?.let { condition -> binding.filterView.setStatus(condition) }
        })
    }

    /**
     * Opens the mail: the activity switches to the detail screen when mailDetail changes.
     */
    override fun onItemClick(item: Mail) {
        viewModel.selectMail(item)
    }

    /**
     * The row's swiped-open action is the star: it toggles the mail's star.
     */
    override fun onDelete(item: Mail) {
        viewModel.toggleStar(item, !item.isStar)
    }
}
