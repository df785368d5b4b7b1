/*
 * Renames a customized member. selectMember posts an id and name, a switchMap starts the
 * repository update for it, and each resulting Resource is handled and republished through result.
 * On success the returned member is saved and the mail repository gets the new name on the IO
 * dispatcher. loading begins as true and becomes true again on success or error.
 */
package com.pelnoza.akb48mail.viewmodel.customize

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.pelnoza.akb48mail.common.DialogButtonHandler
import com.pelnoza.akb48mail.repository.CustomizedMemberRepository
import com.pelnoza.akb48mail.repository.MailRepository
import com.pelnoza.akb48mail.viewmodel.BaseViewModel
import com.pelnoza.akb48mail.vo.CustomizedMember
import com.pelnoza.akb48mail.vo.Resource
import com.pelnoza.akb48mail.vo.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class MemberViewModel @Inject constructor(
        private val customizedMemberRepository: CustomizedMemberRepository,
        private val mailRepository: MailRepository
) : BaseViewModel() {

    // false while an update request is running
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = mutableLoading

    private val mutableSelection = MutableLiveData<CustomizedData>()
    private val mutableResult = MediatorLiveData<Resource<CustomizedMember>>()
    val result: LiveData<Resource<CustomizedMember>>
        get() = mutableResult

    init {
        mutableLoading.value = true
        // switchMap drops the previous request's LiveData when a new selection arrives, so only
        // the latest request feeds result.
        val result = Transformations.switchMap(mutableSelection) { input ->
            mutableLoading.value = false
            customizedMemberRepository.updateCustomizedName(input.name, input.id)
        }
        mutableResult.addSource(result, object : DialogButtonHandler<Resource<CustomizedMember>>() {
            override fun onPositiveClick() {}

            // Resubmits the stored selection, which starts the update again through switchMap.
            override fun onNegativeClick() {
                selectMember(mutableSelection.value?.name, mutableSelection.value?.id)
            }

            override fun onChanged(data: Resource<CustomizedMember>?) {
                super.onChanged(data)
                data?.let { d ->
                    when (d.status) {
                        Status.SUCCESS -> {
                            // The two writes run in order on the IO dispatcher, and loading is set
                            // on the next line without waiting for them.
                            viewModelScope.launch(Dispatchers.IO) {
                                customizedMemberRepository.saveMember(d.data)
                                mailRepository.updateCustomizedMemberName(d.data)
                            }
                            mutableLoading.value = true
                        }
                        Status.ERROR -> mutableLoading.value = true
                        else -> {
                        }
                    }
                    // Every non-null resource, including in-progress ones, is forwarded after the
                    // status handling; a null resource is not.
                    mutableResult.value = d
                }
            }
        })
    }

    fun selectMember(memberName: String?, memberId: Int?) {
        // A selection missing either value is ignored and leaves any running request in place.
        if (memberName != null && memberId != null) {
            mutableSelection.value = CustomizedData(memberId, memberName)
        }
    }

    private data class CustomizedData(val id: Int, val name: String)
}
