/*
 * Shows one customized member received through navigation arguments, lets the user edit its name
 * and saves the edit through MemberViewModel. The view is inflated with data binding in
 * onCreateView, then onViewCreated sets the binding's lifecycle owner before it fills the layout,
 * attaches listeners and observes the view model, in that order. Saving goes to selectMember, and
 * the view model's result LiveData drives both the bound layout and the success dialog.
 */
package com.pelnoza.akb48mail.fragment.customize

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.CustomizedMemberBaseBinding
import com.pelnoza.akb48mail.fragment.BaseFragment
import com.pelnoza.akb48mail.fragment.CommonDialogFragment
import com.pelnoza.akb48mail.util.AutoClearedKt
import com.pelnoza.akb48mail.view.CommonButton
import com.pelnoza.akb48mail.viewmodel.customize.MemberViewModel
import com.pelnoza.akb48mail.vo.Status
import javax.inject.Inject

class MemberFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The same navigation member is shown in the layout and supplies the id sent on save.
     */
    private val navArgs by navArgs<MemberFragmentArgs>()

    /**
     * The view model is created lazily with the injected factory, so injection must finish before
     * onViewCreated first reads it; otherwise the lateinit access throws.
     */
    private val viewModel: MemberViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Assigned in onCreateView, which runs before onViewCreated and the listeners read it.
     */
    private var binding by AutoClearedKt.autoCleared<CustomizedMemberBaseBinding>(this)

    private var dialogFragment by AutoClearedKt.autoCleared<CommonDialogFragment>(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding = DataBindingUtil.inflate<CustomizedMemberBaseBinding>(
            inflater,
            R.layout.fragment_member,
            container,
            false
        )
        binding = dataBinding
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets the layout's bound LiveData, such as memberResource, update only while the view
        // lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        initData()

        setupListeners()

        observeViewModel()
    }

    private fun initData() {
        binding.member = navArgs.member
        binding.memberResource = viewModel.result
    }

    private fun setupListeners() {
        // Returning false leaves the touch unconsumed; clearing focus here fires the focus
        // listener below, which hides the keyboard.
        binding.root.setOnTouchListener { view, motionEvent ->
            binding.customizedMemberName.clearFocus()
            false
        }

        binding.customizedMemberName.setOnFocusChangeListener { view, hasFocus ->
            if(!hasFocus) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

        binding.saveButton.setOnClickListener {
            // Sends the typed name as plain text together with the member's id.
            viewModel.selectMember(binding.customizedMemberName.text.toString(), navArgs.member.id)
        }
    }

    private fun observeViewModel() {
        viewModel.result.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A new dialog is built for each SUCCESS emission, and every other status is
                    // ignored; its OK button triggers a back press, which leaves this screen.
                    dialogFragment = CommonDialogFragment.newInstance().apply {
                        setErrorText(this@MemberFragment.getString(R.string.dialog_message_success_saved_new_content))
                        setButton1(
                            CommonButton.ButtonColor.MINT,
                            this@MemberFragment.getString(R.string.ok)
                        ) { this@MemberFragment.requireActivity().onBackPressed() }
                    }
                    // The dialog is shown with an empty tag.
                    dialogFragment.show(parentFragmentManager, "")
                }
                else -> { }
            }
        }
        // The save button's enabled state mirrors each emitted loading value.
        viewModel.loading.observe(viewLifecycleOwner) { binding.saveButton.isEnabled = it }
    }

}
