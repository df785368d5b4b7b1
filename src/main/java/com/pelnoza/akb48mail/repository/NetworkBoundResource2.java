/*
 * Runs one network request per instance and reports it as a Resource through LiveData. The
 * instance initializer sets a loading value and calls createCall, then observes the response
 * through a MediatorLiveData. The first response goes to a new background thread, which extracts
 * the body and lets the subclass turn it into the result via processResponse. That thread then
 * posts success or error back to the main thread. No database or cache is involved, and each
 * instance issues its request once.
 */
package com.pelnoza.akb48mail.repository;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pelnoza.akb48mail.api.ApiResponse;
import com.pelnoza.akb48mail.vo.Resource;

import java.util.concurrent.Executor;

/**
 * Loads a resource from the network only: the response is processed on a background thread
 * and the resulting Resource is published on the main thread.
 */
public abstract class NetworkBoundResource2<ResultType, RequestType>
{

    /**
     * Posts runnables to a Handler on the main Looper, so that LiveData.setValue, which must be
     * called on the main thread, runs there.
     */
    private static final class MainThreadExecutor implements Executor {

        private final Handler handler = new Handler(Looper.getMainLooper());

        public MainThreadExecutor()
        {
        }

        @Override
        public void execute(Runnable command)
        {
            this.handler.post(command);
        }
    }

    /**
     * Holds the loading, success or error Resource. As a MediatorLiveData, it observes the
     * response source only while it has active observers itself.
     */
    private final MediatorLiveData<Resource<ResultType>> liveData = new MediatorLiveData<>();

    protected final RequestType extractBody(ApiResponse<RequestType> response)
    {
        return response.getBody();
    }

    protected abstract LiveData<ApiResponse<RequestType>> createCall();

    protected final void onFetchFailed()
    {
    }

    /**
     * Runs on a background thread with the raw body, which may be null. Returning null turns the
     * load into an error even if the HTTP call succeeded.
     */
    protected abstract ResultType processResponse(RequestType item);

    private final void fetchFromNetwork()
    {
        final LiveData<ApiResponse<RequestType>> apiResponse = this.createCall();
        this.liveData.addSource(apiResponse, new Observer<ApiResponse<RequestType>>()
        {
            @Override
            public final void onChanged(final ApiResponse<RequestType> response)
            {
                // The source is removed first, so only the first response is handled; later
                // emissions from the same call are ignored.
                NetworkBoundResource2.getLiveData(NetworkBoundResource2.this).removeSource(apiResponse);
                (new Thread((Runnable)(new Runnable() {
                    @Override
                    public final void run()
                    {
                        ApiResponse<RequestType> apiResult = response;
                        // A null response publishes nothing, so the LiveData stays in the loading
                        // state.
                        if (apiResult != null)
                        {
                            NetworkBoundResource2<ResultType, RequestType> resource = NetworkBoundResource2.this;
                            final ResultType result = resource.processResponse(resource.extractBody(apiResult));
                            Executor executor;
                            Runnable runnable;
                            // Success needs both a non-null result and a successful response. For
                            // example, a failed response whose body still yields a result
                            // publishes an error with that result attached as data.
                            if (result != null && response.isSuccessful())
                            {
                                executor = (Executor)(new NetworkBoundResource2.MainThreadExecutor());
                                runnable = (Runnable)(new Runnable() {
                                    @Override
                                    public final void run()
                                    {
                                        NetworkBoundResource2.getLiveData(NetworkBoundResource2.this).setValue(Resource.Companion.success(result));
                                    }
                                });
                            }
                            else
                            {
                                // An empty hook, called here on the background thread.
                                NetworkBoundResource2.this.onFetchFailed();
                                executor = (Executor)(new NetworkBoundResource2.MainThreadExecutor());
                                runnable = (Runnable)(new Runnable() {
                                    @Override
                                    public final void run()
                                    {
                                        NetworkBoundResource2.getLiveData(NetworkBoundResource2.this).setValue(Resource.Companion.error(response.getError(), result));
                                    }
                                });
                            }

                            executor.execute(runnable);
                        }

                    }
                }))).start();
            }
        });
    }

    /**
     * Returns the same mediator on every call. The response source is observed only while this
     * LiveData has active observers, so the result arrives once a caller is observing it.
     */
    public final MutableLiveData<Resource<ResultType>> asLiveData()
    {
        return this.liveData;
    }

    public static final MediatorLiveData getLiveData(NetworkBoundResource2 resource)
    {
        return resource.liveData;
    }

    {
        // Runs inside the superclass constructor, before the subclass's own field initializers and
        // constructor body, so createCall must not depend on them. setValue here also means the
        // resource has to be constructed on the main thread.
        this.liveData.setValue(Resource.Companion.loading(null));
        this.fetchFromNetwork();
    }
}
