/*
 * Sends a receipt request to ReceiptService in two ways, verifying it and restoring from it, each
 * through a NetworkBoundResource2 that returns the body unchanged.
 */
package com.pelnoza.akb48mail.repository;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.api.ApiResponse;
import com.pelnoza.akb48mail.api.ReceiptService;
import com.pelnoza.akb48mail.vo.Receipt;
import com.pelnoza.akb48mail.vo.ReceiptRequest;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.UserInfo;

import javax.inject.Inject;

/**
 * Repository that handles Receipt instances.
 */
public final class ReceiptRepository {

    /**
     * Single injected service used by both methods.
     */
    private final ReceiptService service;

    @Inject
    public ReceiptRepository(ReceiptService service) {

        this.service = service;
    }

    /**
     * Posts the request and yields the Receipt that the postReceipt call produces.
     */
    public final LiveData<Resource<Receipt>> verifyReceipt(ReceiptRequest receipt) {

        return new NetworkBoundResource2<Receipt, Receipt>() {
            @Override
            protected LiveData<ApiResponse<Receipt>> createCall() {
                return service.postReceipt(receipt);
            }

            @Override
            protected Receipt processResponse(Receipt response) {
                return response;
            }
        }.asLiveData();
    }

    /**
     * Takes the same ReceiptRequest type as verifyReceipt but calls restore and yields UserInfo
     * rather than a Receipt.
     */
    public final LiveData<Resource<UserInfo>> restoreReceipt(ReceiptRequest receipt) {

        return new NetworkBoundResource2<UserInfo, UserInfo>() {
            @Override
            protected LiveData<ApiResponse<UserInfo>> createCall() {
                return service.restore(receipt);
            }

            @Override
            protected UserInfo processResponse(UserInfo response) {
                return response;
            }
        }.asLiveData();
    }
}
