/*
 * Runs the purchase screen: it keeps the chosen course and SkuDetails, builds the billing flow
 * request, and sends purchases to the server to verify or restore them. handlePurchases feeds
 * _purchasesVerify, which switchMaps to verifyReceipt and is mapped into PurchaseResult values on
 * verifyResult. setPurchases feeds _purchasesRestore, which switchMaps to restoreReceipt and is
 * mapped into PurchaseState values on restoreResult. handleHistoryState either signals completion
 * or rebuilds Purchase objects from history for the screen. A flag in SettingsRepository is
 * written at several steps and read by isRestoreEnabled and handleHistoryState.
 */
package com.pelnoza.akb48mail.viewmodel

import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.pelnoza.akb48mail.billing.ConnectionState
import com.pelnoza.akb48mail.billing.Resource2
import com.pelnoza.akb48mail.common.DialogButtonHandler
import com.pelnoza.akb48mail.common.NoticeCode
import com.pelnoza.akb48mail.ext.encryptWith
import com.pelnoza.akb48mail.repository.ReceiptRepository
import com.pelnoza.akb48mail.repository.SettingsRepository
import com.pelnoza.akb48mail.util.PreferenceUtil
import com.pelnoza.akb48mail.util.SingleLiveEvent
import com.pelnoza.akb48mail.vo.Course
import com.pelnoza.akb48mail.vo.Receipt
import com.pelnoza.akb48mail.vo.ReceiptRequest
import com.pelnoza.akb48mail.vo.Resource
import com.pelnoza.akb48mail.vo.Status
import com.pelnoza.akb48mail.vo.UserInfo

import javax.inject.Inject

/**
 * 購入のViewModel
 */
class PurchaseViewModel @Inject constructor(
    private val receiptRepository: ReceiptRepository,
    private val purchaseRepository: SettingsRepository
) : BaseViewModel() {

    /**
     * Filled only by handleHistoryState, from purchase history records.
     */
    private val _purchases = MutableLiveData<List<Purchase>>()
    val purchases: LiveData<List<Purchase>> = _purchases

    private val _canPurchase = MutableLiveData<SkuDetails>()
    /**
     * _canPurchase is written only by setSkuDetails, which takes a non-null value, so this emits
     * true once details are set and has no value before that.
     */
    val buttonEnabled: LiveData<Boolean> = _canPurchase.map { it != null }

    /**
     * Written only by onPurchaseClick, with params built from the current SkuDetails.
     */
    private val _billingFlowParams = SingleLiveEvent<BillingFlowParams>()
    val billingFlowRequest: LiveData<BillingFlowParams> = _billingFlowParams

    private val _selectedCourse = MutableLiveData<Course>()
    val course: LiveData<Course> = _selectedCourse

    private val _purchasesVerify = MutableLiveData<List<Purchase>>()
    /**
     * The request is built when the list changes, so the stored user id and access token are read
     * at that moment.
     */
    private val purchaseResource: LiveData<Resource<Receipt>> = _purchasesVerify.switchMap {
        receiptRepository.verifyReceipt(buildReceiptRequest(it))
    }

    private val _purchaseState: MediatorLiveData<PurchaseResult> = MediatorLiveData<PurchaseResult>().apply {
        addSource(purchaseResource, object : DialogButtonHandler<Resource<Receipt>>() {
            override fun onChanged(resource: Resource<Receipt>?) {
                super.onChanged(resource)
                resource?.let {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            purchaseRepository.setFlagInverted(true)
                            // The verified list is read back here; it is set, because this source
                            // only emits after handlePurchases has stored a list.
                            value = PurchaseResult.Success(_purchasesVerify.value!!)
                            loading.postValue(false)
                        }
                        Status.ERROR -> {
                            // Every verification error is reported as Cancelled, and loading is
                            // turned off as on success.
                            value = PurchaseResult.Cancelled.INSTANCE
                            loading.postValue(false)
                        }
                        Status.LOADING -> {
                            loading.postValue(true)
                        }
                    }
                }
            }

            override fun onPositiveClick() {
                // The positive button ends with Error, while the negative one offers a Retry with
                // the same purchases.
                _purchaseState.value = PurchaseResult.Error.INSTANCE
            }

            override fun onNegativeClick() {
                _purchaseState.value = PurchaseResult.Retry(_purchasesVerify.value!!)
            }
        })
    }
    val verifyResult: LiveData<PurchaseResult> = _purchaseState

    private val _purchasesRestore = MutableLiveData<List<Purchase>>()
    private val restoreResource: LiveData<Resource<UserInfo>> = _purchasesRestore.switchMap {
        receiptRepository.restoreReceipt(buildReceiptRequest(it))
    }

    private val _restoreState: MediatorLiveData<PurchaseState> = MediatorLiveData<PurchaseState>().apply {
        addSource(restoreResource, object : DialogButtonHandler<Resource<UserInfo>>() {
            override fun onChanged(resource: Resource<UserInfo>?) {
                super.onChanged(resource)
                resource?.let {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // The returned user info is saved before the state is published.
                            PreferenceUtil.saveUserInfo(resource.data)
                            value = PurchaseState.SuccessState(resource.data)
                            loading.value = false
                        }
                        Status.ERROR -> {
                            // A RECEIPT_NOT_FOUND_ERROR id returns to Initial; any other id, or an
                            // error with no data, gives Finished.
                            if (resource.error?.data?.id != NoticeCode.RECEIPT_NOT_FOUND_ERROR.code) {
                                value = PurchaseState.Finished.INSTANCE
                            } else {
                                value = PurchaseState.Initial.INSTANCE
                            }
                            loading.value = false
                        }
                        Status.LOADING -> {
                            loading.value = true
                        }
                    }
                }
            }

            // The positive button leaves the restore state unchanged.
            override fun onPositiveClick() {}

            override fun onNegativeClick() {
                _restoreState.value = PurchaseState.RetryState(_purchasesRestore.value!!)
            }
        })
    }
    val restoreResult: LiveData<PurchaseState> = _restoreState

    private val _billingResult = MutableLiveData<BillingResult>()
    val billingResult: LiveData<BillingResult> = _billingResult

    private val _purchaseComplete = MutableLiveData<Unit>()
    val purchaseComplete: LiveData<Unit> = _purchaseComplete

    private val _purchaseCancel = MutableLiveData<Unit>()
    val cancelEvent: LiveData<Unit> = _purchaseCancel

    /**
     * Read from the repository on every access, not cached.
     */
    val isRestoreEnabled: Boolean get() = purchaseRepository.isFlagUnset()

    fun onPurchaseClick() {
        // Does nothing until setSkuDetails has been called.
        _canPurchase.value?.let { skuDetails ->
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
            _billingFlowParams.value = flowParams
            purchaseRepository.setFlagInverted(false)
        }
    }

    /**
     * コースをセット
     */
    fun setCourse(course: Course) {
        _selectedCourse.value = course
    }

    /**
     * 詳細情報をセット
     *
     * @param skuDetail 購入商品の詳細情報
     */
    fun setSkuDetails(skuDetail: SkuDetails) {
        _canPurchase.value = skuDetail
    }

    fun handleBillingState(state: ConnectionState) {
        // Preferences are cleared on every connection state, but only Connected emits the cancel
        // event.
        purchaseRepository.clearPreferences()
        if (state is ConnectionState.Connected) {
            _purchaseCancel.value = Unit
        }
    }

    fun handleHistoryState(state: Resource2<out List<PurchaseHistoryRecord>>) {
        if (state is Resource2.Success) {
            val history = state.data
            // Empty or missing history, or a set flag, ends with purchaseComplete; otherwise two
            // records with tokens a and b are stored as "a, b".
            if (history == null || history.isEmpty() || purchaseRepository.isFlagSet()) {
                _purchaseComplete.value = Unit
            } else {
                purchaseRepository.setValue(history.joinToString {
                    it.purchaseToken
                })
                // Each history record is rebuilt as a Purchase from its JSON and signature, so it
                // can be sent to the server like a new purchase.
                _purchases.value = history.map {
                    Purchase(it.originalJson, it.signature)
                }
            }
        } else if (state is Resource2.Error) {
            // States other than Success and Error are ignored.
            _billingResult.value = state.result
        }
    }

    /**
     * 復元対象の購入履歴を設定する
     */
    fun setPurchases(purchases: List<Purchase>) {
        _purchasesRestore.value = purchases
    }

    fun savePurchases(purchases: List<Purchase>?) {
        // A null or empty list changes nothing.
        if (purchases.isNullOrEmpty()) return
        // Order ids are stored as one string joined with ", ".
        PreferenceUtil.saveOrderIds(purchases.joinToString { it.orderId })
        purchaseRepository.setFlag(false)
    }

    fun setProcessing(isProcessing: Boolean) {
        purchaseRepository.setFlagInverted(isProcessing)
    }

    fun handlePurchases(purchases: List<@JvmWildcard Purchase>) {
        if (purchases.isEmpty()) {
            // An empty list means nothing to verify: the state becomes Pending and no server
            // request is made.
            _purchaseState.value = PurchaseResult.Pending.INSTANCE
            purchaseRepository.setFlagInverted(true)
        } else {
            _purchasesVerify.value = purchases
        }
    }

    fun getCourseProductId(): String {
        // Empty string while no course is selected.
        return course.value?.productId ?: ""
    }

    private fun buildReceiptRequest(purchases: List<Purchase>): ReceiptRequest {
        return ReceiptRequest().apply {
            val receiptList = ArrayList<ReceiptRequest.Receipt>()
            // The list is attached first and then filled, so an empty purchase list gives an empty
            // receipts list.
            receipts = receiptList
            purchases.forEach {
                // Each purchase JSON is turned into bytes, Base64-encoded with DEFAULT flags
                // (which wrap lines), then passed to encryptWith with the stored user id and
                // access token.
                val encodedReceipt =
                    Base64.encodeToString(it.originalJson.toByteArray(), Base64.DEFAULT)
                val secureReceipt = encodedReceipt.encryptWith(
                    PreferenceUtil.getString(PreferenceUtil.Key.USER_ID),
                    PreferenceUtil.getString(PreferenceUtil.Key.ACCESS_TOKEN)
                )
                // The signature is sent as it is, next to the transformed JSON.
                receiptList.add(ReceiptRequest.Receipt(secureReceipt, it.signature))
            }
        }
    }
}
