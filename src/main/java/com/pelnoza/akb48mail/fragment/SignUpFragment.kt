/*
 * Drives the sign-up input screen. It inflates a data-bound layout, sets the placeholder text, and
 * turns events from SignUpViewModel into dialogs for birthday, country, prefecture and favorite
 * member. Each dialog's choice is written back into the view model. The `dialog` and
 * `prefectureIds` fields carry state from opening a dialog to the later onItemSelected callback,
 * so a prefecture choice only maps correctly after showPrefectureDialog has filled prefectureIds.
 * On success or cancel, the fragment reports a destination to the activity-scoped
 * OnboardingViewModel.
 */
package com.pelnoza.akb48mail.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.AccountInputBinding
import com.pelnoza.akb48mail.data.LoadingDialogManager
import com.pelnoza.akb48mail.ext.ContextExtKt
import com.pelnoza.akb48mail.util.AnalyticsTracker
import com.pelnoza.akb48mail.util.PreferenceUtil
import com.pelnoza.akb48mail.viewmodel.OnboardingViewModel
import com.pelnoza.akb48mail.viewmodel.SignUpViewModel
import javax.inject.Inject

class SignUpFragment : BaseFragment(), DatePickerFragment.OnDateSelectedListener,
    BaseSelectionFragment.OnChoiceListener {

    /**
     * Filled by Dagger injection before the lazy view models below are first read, since both
     * delegates build through this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so it is shared with whatever else the activity hosts; here it
     * only receives destinations.
     */
    private val authViewModel by activityViewModels<OnboardingViewModel> { viewModelFactory }

    private val signUpViewModel by viewModels<SignUpViewModel> { viewModelFactory }

    /**
     * Holds the last country or prefecture dialog; onItemSelected reads its tag to tell which one
     * answered. The favorite-member dialog uses a local variable and does not touch this field.
     */
    private var dialog: BaseSelectionFragment? = null

    /** The prefecture ids in the order the prefecture dialog lists them. */
    private var prefectureIds: List<Int> = emptyList()

    companion object {
        fun newInstance() = SignUpFragment()
    }

    /**
     * EditText以外のタッチイベントを受け取った際にソフトウェアキーボードを非表示にする
     */
    private fun hideKeyboard() {
        (appCompatActivity
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            // The token comes from the currently focused view, if there is one.
            hideSoftInputFromWindow(appCompatActivity.currentFocus?.windowToken, 0)
        }
    }

    /**
     * 再帰的に子Viewのタッチイベントを監視する
     */
    private fun setTouchListenerRecursively(view: View?) {
        // EditTexts are skipped, so tapping a field does not hide the keyboard it just opened.
        if (view !is EditText) {
            view?.setOnTouchListener { _, _ ->
                hideKeyboard()
                // Returning false leaves the touch unconsumed, so clicks and scrolling still reach
                // the view.
                false
            }
        }
        if (view is ViewGroup) {
            // Walks every descendant, giving each non-EditText view the hide-keyboard listener.
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                setTouchListenerRecursively(child)
            }
        }
    }

    /**
     * 国選択ダイアログ表示
     */
    private fun showCountryDialog() {
        val items = arrayListOf<String>()
        signUpViewModel.countryMap.entries.forEach {
            // Throws if a country has a null name.
            items.add(it.value.name!!)
        }
        // 選択中の国の位置（見つからない場合は先頭）
        var selectedIndex = 0
        // Walks the keys in the same map order as the names above, so the index matches a dialog
        // position; if the current code matches no key, the index stays 0.
        signUpViewModel.countryMap.keys.forEachIndexed { index, key ->
            if (key == signUpViewModel.countryCode.get()) {
                selectedIndex = index
            }
        }
        dialog =
            SignUpSelectionFragment.newCountryInstance(selectedIndex, items, appCompatActivity)

        dialog?.setListener(this)
        dialog?.show(childFragmentManager, "COUNTRY_DIALOG_TAG")
    }

    /**
     * 生年月日ダイアログを表示（生年月日を選択する場合は年月日の情報がある）
     */
    private fun showDatePicker() {
        // A birth year of 0 means no date has been picked yet, so the picker opens without a
        // preset.
        val datePicker = if (signUpViewModel.birthYear.get() == 0) {
            DatePickerFragment.newInstance()
        } else {
            DatePickerFragment.newInstance(
                signUpViewModel.birthYear.get(),
                signUpViewModel.birthMonth.get(),
                signUpViewModel.birthDay.get()
            )
        }
        datePicker?.setListener(this)
        datePicker?.show(childFragmentManager, "")
    }

    /**
     * 推しメンダイアログを表示
     */
    private fun showFavoriteMemberDialog() {
        // 推しメンの候補のリスト
        val memberList = signUpViewModel.memberList?.value?.data?.allMembers?.flatMap {
            // Null team or member lists contribute nothing to the flattened list instead of
            // failing.
            it.teamMembers ?: emptyList()
        }?.flatMap {
            it.members ?: emptyList()
        }

        // 推しメンの候補の名前リストにする
        val items = memberList?.map { it.name ?: "" } ?: emptyList()

        // リストの名前配列にする
        val itemsArray = items.toTypedArray()
        // Gives -1 when the current value, such as the placeholder text, is not among the names.
        var defaultIndex = itemsArray.indexOf(signUpViewModel.favoriteMember.get())

        val dialog = BaseSelectionFragment.newInstance(
            getString(R.string.sign_up_favorite_member),
            itemsArray, defaultIndex
        )
        // Uses its own listener rather than `this`, so this choice bypasses the tag check in
        // onItemSelected.
        dialog.setListener(object : BaseSelectionFragment.OnChoiceListener {
            override fun onItemSelected(name: String, index: Int) {
                signUpViewModel.setFavoriteMember(name)
                // The id comes from the first member whose name equals the chosen name.
                signUpViewModel.setMemberId(
                    memberList?.find { it.name == name }?.id!!
                )
            }
        })
        dialog.show(childFragmentManager, "")
    }

    /**
     * 都道府県選択ダイアログ表示
     */
    private fun showPrefectureDialog() {
        // The selected country's prefectures. The view model holds the prefecture id less one as
        // its index, so the dialog's positions are mapped through the ids.
        val prefectures = signUpViewModel.countryMap[signUpViewModel.countryCode.get()]?.prefectureList.orEmpty()
        // Dialog positions follow this key order. For example, if prefectureIndex is 12, id 13 is
        // looked up here. After a country change the index is -1, which looks up id 0, and that
        // gives position -1 unless 0 is an id.
        prefectureIds = prefectures.keys.toList()
        dialog = SignUpSelectionFragment.newPrefectureInstance(
            prefectureIds.indexOf(signUpViewModel.prefectureIndex.get() + 1),
            prefectures.values.toList(),
            appCompatActivity
        )

        dialog?.setListener(this)
        dialog?.show(childFragmentManager, "PREFECTURE_DIALOG_TAG")
    }

    /**
     * ViewModelが発行するイベントを購読
     */
    private fun observeEvents() {
        // Tied to the view lifecycle, so each view created in onCreateView registers one observer
        // and drops it when destroyed.
        signUpViewModel.events.observe(viewLifecycleOwner, Observer {
            when (it) {

                // 日付選択ダイアログを表示
                SignUpViewModel.SignUpEvent.SHOW_DATE_PICKER -> {
                    showDatePicker()
                }

                // 国選択ダイアログ表示
                SignUpViewModel.SignUpEvent.SHOW_COUNTRY_CHOICE_DIALOG -> {
                    showCountryDialog()
                }

                // 都道府県選択ダイアログを表示
                SignUpViewModel.SignUpEvent.SHOW_PREFECTURE_CHOICE_DIALOG -> {
                    showPrefectureDialog()
                }

                // 推しメン選択ダイアログを表示
                SignUpViewModel.SignUpEvent.SHOW_FAVORITE_MEMBER_DIALOG -> {
                    showFavoriteMemberDialog()
                }

                // 登録成功イベント
                SignUpViewModel.SignUpEvent.SUCCESS_REGISTRATION -> {

                    // apply returns the tracker, so applyUserProperties runs after both properties
                    // are set.
                    AnalyticsTracker.getInstance(appCompatActivity).apply {
                        // プッシュ通知を設定
                        setMailNotice(PreferenceUtil.getBoolean(
                            PreferenceUtil.Key.NOTIFY
                        ))
                        // 言語を設定
                        setAppLanguage(PreferenceUtil.getString(
                            PreferenceUtil.Key.LANGUAGE
                        ))
                    }.applyUserProperties()

                    authViewModel.event.setValue(OnboardingViewModel.Destination.AUTH_SUCCESS)
                }

                // 画面を閉じる
                SignUpViewModel.SignUpEvent.GET_MEMBER_LIST_CANCEL -> {
                    authViewModel.event.setValue(OnboardingViewModel.Destination.FINISH)
                }

                // バリデーション
                SignUpViewModel.SignUpEvent.VALIDATE -> {
                    // Becomes true only when the nickname is non-empty and a favorite member other
                    // than the placeholder has been chosen.
                    signUpViewModel.isBirthdayKnown.set(
                        !TextUtils.isEmpty(signUpViewModel.nickname.get()) &&
                                getString(R.string.sign_up_default) != signUpViewModel.favoriteMember.get()
                    )
                }

                else -> {
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Built with both view models and starts observing their loading state before any fetch
        // below is started.
        LoadingDialogManager(appCompatActivity, authViewModel, signUpViewModel).apply { observeLoading() }

        // 推しメンのリスト取得
        signUpViewModel.fetchMemberList()
        // 国のリストを用意
        signUpViewModel.loadCountries()
        val binding: AccountInputBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_sign_up,
                container,
                false
            )
        binding.viewModel = signUpViewModel
        // Resets the labels to the placeholder each time the view is created; the prefecture list
        // counts as empty until a country with prefectures is chosen.
        signUpViewModel.apply {
            countryName.set(getString(R.string.sign_up_default))
            prefectureName.set(getString(R.string.sign_up_default))
            favoriteMember.set(getString(R.string.sign_up_default))
            countryName.set(getString(R.string.sign_up_default))
            isPrefectureListEmpty.set(true)
        }
        observeEvents()
        setTouchListenerRecursively(binding.root)
        return binding.root
    }

    /**
     * 国・都道府県のダイアログにて項目が選択されたことを受け取る
     */
    override fun onItemSelected(name: String, index: Int) {
        // Any dialog not tagged as the country dialog is treated as the prefecture dialog.
        if (dialog?.tag == "COUNTRY_DIALOG_TAG") {
            signUpViewModel.setCountryName(name)
            // Countries are matched by display name. A country with prefectures clears any earlier
            // prefecture by resetting its name and setting the index to -1.
            signUpViewModel.countryMap.forEach { (code, country) ->
                if (country.name == name) {
                    signUpViewModel.setCountryCode(code)
                    if (country.prefectureList!!.isNotEmpty()) {
                        signUpViewModel.isPrefectureListEmpty.set(false)
                        signUpViewModel.setPrefectureName(getString(R.string.sign_up_default))
                        signUpViewModel.setPrefectureIndex(-1)
                    } else {
                        // With no prefectures, only the flag changes; the prefecture name and
                        // index are left as they were.
                        signUpViewModel.isPrefectureListEmpty.set(true)
                    }
                }
            }
        } else {
            signUpViewModel.setPrefectureName(name)
            // Reverses the +1 in showPrefectureDialog: with prefectureIds [1, 5, 13] and position
            // 2, id 13 is stored as index 12.
            signUpViewModel.setPrefectureIndex(prefectureIds[index] - 1)
        }
    }

    /**
     * The month is stored exactly as the picker delivers it and is fed back to the picker in
     * showDatePicker. Only the formatted text adds 1, so month 0 is shown as 1.
     */
    override fun onDateSelected(year: Int, month: Int, day: Int) {
        signUpViewModel.setBirthYear(year)
        signUpViewModel.setBirthMonth(month)
        signUpViewModel.setBirthDay(day)
        signUpViewModel.setBirthday(ContextExtKt.formatDate(
            appCompatActivity,
            year,
            month + 1,
            day
        ))
    }
}
