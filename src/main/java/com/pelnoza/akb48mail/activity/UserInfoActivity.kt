/*
 * Drives a user info form bound to a SignUpViewModel. onCreate binds the layout, starts the member
 * list and country/user info loads, fills in default country and prefecture text, and then reacts
 * to the view model's events. Those events open a date picker and country, prefecture and favorite
 * member dialogs, whose callbacks write each choice back into the view model. The country and
 * prefecture dialogs share onItemSelected, which tells them apart by currentDialog's tag.
 * Prefecture positions are turned into ids through prefectureIds, which showPrefectureDialog fills
 * before its dialog can report a choice.
 */
package com.pelnoza.akb48mail.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.MemberFormBaseBinding
import com.pelnoza.akb48mail.data.observeProgress
import com.pelnoza.akb48mail.ext.ContextExtKt
import com.pelnoza.akb48mail.fragment.BaseSelectionFragment
import com.pelnoza.akb48mail.fragment.CommonDialogFragment
import com.pelnoza.akb48mail.fragment.DatePickerFragment
import com.pelnoza.akb48mail.fragment.SignUpSelectionFragment
import com.pelnoza.akb48mail.util.AnalyticsTracker
import com.pelnoza.akb48mail.view.CommonButton
import com.pelnoza.akb48mail.viewmodel.SignUpViewModel
import javax.inject.Inject

class UserInfoActivity : BaseActivity(),
    BaseSelectionFragment.OnChoiceListener,
    DatePickerFragment.OnDateSelectedListener {

    /**
     * The country or prefecture dialog shown last; onItemSelected reads its tag to tell which list
     * the choice came from, while the favorite member dialog uses its own listener and never sets
     * it.
     */
    private var currentDialog: BaseSelectionFragment? = null

    /** The prefecture ids in the order the prefecture dialog lists them. */
    private var prefectureIds: List<Int> = emptyList()

    /** ViewModel  */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built lazily through the injected factory, so viewModelFactory must be set before viewModel
     * is first read, which happens in onCreate.
     */
    private val viewModel: SignUpViewModel by viewModels(factoryProducer = { viewModelFactory })

    companion object {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, UserInfoActivity::class.java)
        }
    }

    private fun hideSoftInput() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    /**
     * Walks the whole view tree. Each view except an EditText gets a touch listener that hides the
     * keyboard and returns false, so the touch still reaches the view, and any touch listener it
     * had before is replaced.
     */
    private fun setHideKeyboardOnTouch(view: View?) {
        if (view != null && view !is EditText) {
            view.setOnTouchListener { _, _ ->
                hideSoftInput()
                false
            }
        }

        //If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setHideKeyboardOnTouch(innerView)
            }
        }
    }

    private fun showDatePicker() {
        // A birth year of 0 counts as no birthday set, so the picker opens on its own default date
        // instead of the stored one.
        val datePickerFragment = if (viewModel.birthYear.get() == 0) {
            DatePickerFragment.newInstance()
        } else {
            DatePickerFragment.newInstance(viewModel.birthYear.get(), viewModel.birthMonth.get(), viewModel.birthDay.get())
        }
        // newInstance may return null, in which case no picker is shown.
        datePickerFragment?.let {
            it.setListener(this)
            it.show(supportFragmentManager, "")
        }
    }

    private fun showCountryDialog() {
        viewModel.sortOrder?.let { countryCodes ->
            // Only countries known to the country map with a name are listed
            val countryList = ArrayList<String>().apply {
                countryCodes.forEach {
                    viewModel.countryMap[it]?.name?.let { name ->
                        this.add(name)
                    }
                }
            }
            // The index is taken over the same filtered code list that built countryList, so
            // positions match; with codes A, B, C where B has no name, the list is nameA, nameC
            // and a current code of C gives 1, while an unlisted code gives -1.
            val index = countryCodes.filter { viewModel.countryMap[it]?.name != null }.indexOf(viewModel.countryCode.get())
            val signUpSelectionFragment = SignUpSelectionFragment.newCountryInstance(index, countryList, this)
            signUpSelectionFragment.setListener(this)
            signUpSelectionFragment.show(supportFragmentManager, "COUNTRY_DIALOG_TAG")
            currentDialog = signUpSelectionFragment
        }
    }

    private fun showPrefectureDialog() {
        // The selected country's prefectures. The view model holds the prefecture id less one as
        // its index, so the dialog's positions are mapped through the ids.
        val prefectures = viewModel.countryMap[viewModel.countryCode.get()]?.prefectureList.orEmpty()
        // Kept in the map's key order, so dialog position i stands for prefectureIds[i];
        // onItemSelected relies on this after the dialog closes.
        prefectureIds = prefectures.keys.toList()

        // prefectureIndex stores the id less one, so adding one recovers the id; a stored 12 looks
        // up id 13, and a stored -1 looks up id 0.
        val signUpSelectionFragment = SignUpSelectionFragment.newPrefectureInstance(prefectureIds.indexOf(viewModel.prefectureIndex.get() + 1),
            prefectures.values.toList(), this)
        signUpSelectionFragment.setListener(this)
        signUpSelectionFragment.show(supportFragmentManager, "PREFECTURE_DIALOG_TAG")
        currentDialog = signUpSelectionFragment
    }

    private fun showFavoriteMemberDialog() {
        // Flattens the members of every team of every group, in order; a null at the top level
        // leaves memberList null.
        val memberList = viewModel.memberList?.value?.data?.allMembers?.let { allMembers ->
            val teamList = allMembers.flatMap { teamMember ->
                teamMember.teamMembers ?: emptyList()
            }
            teamList.flatMap {
                it.members ?: emptyList()
            }
        }

        val akbMemberNames = (memberList?.map {
            it.name ?: ""
        } ?: emptyList()).toTypedArray()

        val title = getString(R.string.sign_up_favorite_member)
        // Stays 0 only when memberList is null; otherwise it becomes -1 if memberId matches no
        // member.
        var index = 0
        memberList?.let { members ->
            index = members.indexOfFirst { member -> viewModel.memberId.get() == member.id }
        }
        val selectionFragment = BaseSelectionFragment.newInstance(title, akbMemberNames, index)
        selectionFragment.setListener(object : BaseSelectionFragment.OnChoiceListener {
            override fun onItemSelected(name: String, selectedIndex: Int) {
                viewModel.setFavoriteMember(name)
                // The member is looked up by name, so with duplicate names the first one's id is
                // used, and a name with no match throws.
                viewModel.setMemberId(memberList?.firstOrNull { name == it.name }?.id!!)
            }
        })
        selectionFragment.show(supportFragmentManager, "")
    }

    private fun observeEvents() {
        viewModel.events.observe(this@UserInfoActivity, Observer {
            // Null events are ignored.
            if (null == it) return@Observer

            when (it) {
                SignUpViewModel.SignUpEvent.SUCCESS_REGISTRATION -> {
                    AnalyticsTracker.getInstance(this@UserInfoActivity).applyUserProperties()
                    val commonDialogFragment = CommonDialogFragment.newInstance()
                    commonDialogFragment.setSimpleText("" + getString(R.string.user_info_success_dialog_message))
                    commonDialogFragment.setButton1(CommonButton.ButtonColor.MINT, getString(R.string.ok), View.OnClickListener {
                        finish()
                    })
                    commonDialogFragment.show(supportFragmentManager, "")
                }
                SignUpViewModel.SignUpEvent.GET_USER_INFO_CANCEL,
                SignUpViewModel.SignUpEvent.GET_MEMBER_LIST_CANCEL,
                SignUpViewModel.SignUpEvent.GET_COUNTRIES_INFO_CANCEL-> {
                    finish()
                }
                SignUpViewModel.SignUpEvent.SHOW_DATE_PICKER -> showDatePicker()
                SignUpViewModel.SignUpEvent.VALIDATE -> {
                    // True only when a nickname is entered and a favorite member other than the
                    // default placeholder text has been chosen.
                    viewModel.isBirthdayKnown.set(
                        !TextUtils.isEmpty(viewModel.nickname.get()) && getString(R.string.sign_up_default) !=
                                viewModel.favoriteMember.get())
                }
                SignUpViewModel.SignUpEvent.SHOW_COUNTRY_CHOICE_DIALOG -> showCountryDialog()
                SignUpViewModel.SignUpEvent.SHOW_PREFECTURE_CHOICE_DIALOG -> showPrefectureDialog()
                SignUpViewModel.SignUpEvent.SHOW_FAVORITE_MEMBER_DIALOG -> showFavoriteMemberDialog()
                else -> {}
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: MemberFormBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_info)
        binding.formViewModel = viewModel
        binding.backButton.setOnClickListener { finish() }

        // The empty check below reads countryName as it stands right after these two calls return.
        viewModel.fetchMemberList()
        viewModel.loadCountriesThenUserInfo()
        if (TextUtils.isEmpty(viewModel.countryName.get())) {
            viewModel.setCountryName(getString(R.string.sign_up_default))
            viewModel.prefectureName.set(getString(R.string.sign_up_default))
            // By the id-less-one rule this preselects prefecture id 13.
            viewModel.prefectureIndex.set(12)
        }

        // Called after the content view is set so the whole inflated tree is covered.
        setHideKeyboardOnTouch(binding.root)
        observeEvents()
        observeProgress(viewModel)
    }

    override fun onDateSelected(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        viewModel.setBirthYear(year)
        viewModel.setBirthMonth(monthOfYear)
        viewModel.setBirthDay(dayOfMonth)
        // The month is stored as received but passed to formatDate one higher, so a monthOfYear of
        // 0 is formatted as month 1.
        val formattedBirthday = ContextExtKt.formatDate(this, year, monthOfYear + 1, dayOfMonth)
        viewModel.setBirthday(formattedBirthday)
    }

    override fun onItemSelected(name: String, index: Int) {
        // Any tag other than the country tag is handled as a prefecture choice.
        if (currentDialog?.tag == "COUNTRY_DIALOG_TAG") {
            // The whole map is walked and return@forEach skips to the next entry, so every country
            // with the chosen name is applied, and with duplicate names the last match sets the
            // code.
            viewModel.countryMap.forEach {
                if (it.value.name != name) {
                    return@forEach
                } else {
                    // A country with prefectures resets the prefecture to the default text and
                    // index -1, while one without prefectures only sets the empty flag and leaves
                    // the old prefecture values; a null list throws.
                    if (it.value.prefectureList!!.isNotEmpty()) {
                        viewModel.isPrefectureListEmpty.set(false)
                        viewModel.setPrefectureName(getString(R.string.sign_up_default))
                        viewModel.setPrefectureIndex(-1)
                    } else {
                        viewModel.isPrefectureListEmpty.set(true)
                    }
                    viewModel.setCountryName(name)
                    viewModel.setCountryCode(it.key)
                }
            }
        } else {
            viewModel.setPrefectureName(name)
            // The dialog position is mapped back to its id and stored less one; with prefectureIds
            // 1, 13, 27, position 1 stores 12.
            viewModel.setPrefectureIndex(prefectureIds[index] - 1)
        }
    }
}
