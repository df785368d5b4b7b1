/*
 * Exposes one Retrofit call as LiveData: the request is sent when an observer first makes it
 * active, and the response or failure is posted once as an ApiResponse.
 */
package com.pelnoza.akb48mail.util;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import com.pelnoza.akb48mail.api.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallLiveData<T> extends LiveData<ApiResponse<T>> {
    final Call<T> call;
    /**
     * Flipped once by onActive so the call is enqueued at most once; a Retrofit Call cannot run
     * twice, and later activations rely on the value already posted.
     */
    private AtomicBoolean started = new AtomicBoolean(false);

    CallLiveData(Call<T> call) {
        this.call = call;
    }

    /**
     * postValue can be called from any thread and delivers the value on the main thread.
     */
    public static final <T> void dispatch(CallLiveData<T> liveData, ApiResponse<T> postValue) {
        liveData.postValue(postValue);
    }

    // The call is enqueued only the first time the LiveData becomes active.
    @Override
    protected void onActive() {
        super.onActive();
        if (started.compareAndSet(false, true)) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onFailure(Call<T> call, Throwable throwable) {
                    Intrinsics.checkParameterIsNotNull(call, "call");
                    Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                    // Network and other failures become an ApiResponse built from the throwable.
                    dispatch(CallLiveData.this, new ApiResponse<>(throwable));
                }

                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    Intrinsics.checkParameterIsNotNull(call, "call");
                    Intrinsics.checkParameterIsNotNull(response, "response");
                    dispatch(CallLiveData.this, new ApiResponse<>(response));
                }
            });
        }
    }
}
