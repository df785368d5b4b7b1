/*
 * Retrofit call adapter that wraps each Call in a CallLiveData, so a service method can return
 * LiveData of ApiResponse and its request runs once that LiveData first becomes active.
 */
package com.pelnoza.akb48mail.util;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import java.lang.reflect.Type;

import com.pelnoza.akb48mail.api.ApiResponse;
import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * A Retrofit adapter that converts the Call into a LiveData of ApiResponse.
 */
public final class LiveDataCallAdapter<T> implements CallAdapter<T, LiveData<ApiResponse<T>>> {
    /**
     * Body type Retrofit uses to pick the converter for the response.
     */
    private final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        Intrinsics.checkParameterIsNotNull(responseType, "responseType");
        this.responseType = responseType;
    }

    /**
     * Each call gets its own LiveData, and nothing is sent until that LiveData becomes active.
     */
    @Override
    public LiveData<ApiResponse<T>> adapt(final Call<T> call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        return new CallLiveData(call);
    }

    @Override
    public Type responseType() {
        return responseType;
    }
}
