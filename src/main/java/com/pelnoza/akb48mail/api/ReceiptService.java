/*
 * Posts an Android purchase receipt to the server, either to register it or to restore the user's
 * data from it.
 */
package com.pelnoza.akb48mail.api;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.vo.Receipt;
import com.pelnoza.akb48mail.vo.ReceiptRequest;
import com.pelnoza.akb48mail.vo.UserInfo;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReceiptService {

    @POST("receipts/android")
    LiveData<ApiResponse<Receipt>> postReceipt(
            @Body final ReceiptRequest request
    );

    /**
     * Takes the same ReceiptRequest as postReceipt but posts it to data_inherit_restore and
     * returns UserInfo instead of a Receipt.
     */
    @POST("data_inherit_restore/android")
    LiveData<ApiResponse<UserInfo>> restore(
            @Body final ReceiptRequest request
    );
}
