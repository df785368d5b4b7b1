/*
 * A collapsible panel that lists a receiving group's members in team sections. setReceivingMember
 * flattens every team's member mails into one list, records where each team starts as a section,
 * and wraps a MemberMailAdapter in a SectionedAdapter. Tapping the container toggles the
 * expandable layout and flips ExpandState.expanded, which the inflated layout gets through its
 * listener variable. Member taps come back through onItemClick and go to the registered
 * OnMemberSelectedListener together with the current group.
 */
package com.pelnoza.akb48mail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.AbstractSlideMenuBinding
import com.pelnoza.akb48mail.adapter.ItemClickListener
import com.pelnoza.akb48mail.adapter.MemberMailAdapter
import com.pelnoza.akb48mail.adapter.SectionedAdapter
import com.pelnoza.akb48mail.vo.Group
import com.pelnoza.akb48mail.vo.Member
import com.pelnoza.akb48mail.vo.SlideMenu

class ExpandableSubscribeMembersListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ItemClickListener<Member>, View.OnClickListener {

    private var binding: AbstractSlideMenuBinding? = null
    private var listener: OnMemberSelectedListener? = null
    private var receivingMember: SlideMenu.ReceivingMember? = null
    private var expandState: ExpandState? = null

    init {
        initViews()
    }

    interface OnMemberSelectedListener {

        fun onMemberSelected(group: Group?, member: Member)
    }

    /**
     * expanded is set by setExpand and inverted by onClick; the bound layout observes it through
     * the binding.
     */
    inner class ExpandState {

        val expanded = ObservableBoolean()
        val icon = ObservableBoolean()
    }

    private fun initViews() {
        expandState = ExpandState()
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_expandable_subscribe_members_list,
                this,
                true
        )
        // Handing ExpandState to the binding lets the layout's views react to changes of its
        // flags.
        binding?.listener = expandState
        binding?.mMembersList?.setHasFixedSize(true)
        // Container clicks reach onClick, which toggles the panel.
        binding?.mMembersContainer?.setOnClickListener(this)
    }

    override fun onItemClick(member: Member?) {
        if (member != null) {
            // The adapter that calls this is only created in setReceivingMember, after
            // receivingMember is assigned, so the assertion holds for clicks from it; a null
            // member is ignored.
            listener?.onMemberSelected(receivingMember!!.group, member)
        }
    }

    fun setReceivingMember(receivingMember: SlideMenu.ReceivingMember, expanded: Boolean) {
        this.receivingMember = receivingMember
        val sections = ArrayList<SectionedAdapter.Section>()
        val members = ArrayList<SlideMenu.MemberMail>()
        val teamMembers = receivingMember.teamMembers
        // teamPosition is where a team starts in the flat list: teams of 3 and 2 mails give
        // sections at 0 and 3 and five members in total. teamName and memberMails must be
        // non-null, or the assertions throw.
        teamMembers?.withIndex()?.forEach { (index, data) ->
            val teamPosition = members.size
            sections.add(index, SectionedAdapter.Section(teamPosition, data.teamName!!))
            members.addAll(receivingMember.teamMembers!![index].memberMails!!)
        }
        val adapter = MemberMailAdapter(members, this)
        binding!!.apply {
            val mMembersList = mMembersList
            val mMembersAdapter = SectionedAdapter(
                    context,
                    R.layout.list_item_section_subscribe_members,
                    R.id.team_name,
                    mMembersList,
                    adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            )
            mMembersAdapter.setSections(sections.toTypedArray())
            mMembersList.adapter = mMembersAdapter
            this.receivingMember = receivingMember
        }
        // Only the observable flag changes here; unlike onClick, the expandable layout is not told
        // to expand or collapse.
        setExpand(expanded)
    }

    override fun onClick(view: View) {
        binding?.mExpandableLayout?.let { expandableLayout ->
            if (expandableLayout.isExpanded) {
                // The layout is toggled from its own isExpanded state, while the flag below is
                // inverted from its own value.
                expandableLayout.collapse()
            } else {
                expandableLayout.expand()
            }
        }
        expandState?.let { state ->
            state.expanded.set(!state.expanded.get())
        }
    }

    fun setExpand(expand: Boolean) {
        expandState?.expanded?.set(expand)
    }

    fun setListViewListener(listViewListener: OnMemberSelectedListener) {
        listener = listViewListener
    }
}
