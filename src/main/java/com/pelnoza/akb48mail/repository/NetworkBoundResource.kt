package com.pelnoza.akb48mail.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.pelnoza.akb48mail.api.ApiResponse
import com.pelnoza.akb48mail.util.AppDispatchers
import com.pelnoza.akb48mail.vo.Resource
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A generic class that can provide a resource backed by both the database and the network.
 *
 * @param <ResultType> Type for the Resource data.
 * @param <RequestType> Type for the API response.
 */
abstract class NetworkBoundResource<ResultType, RequestType>(private val contextProviders: AppDispatchers) {
    // Called to save the result of the API response into the database.
    abstract fun saveCallResult(item: RequestType)

    // Called with the data in the database to decide whether it should be
    // fetched from the network.
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    // Called to get the cached data from the database.
    protected abstract fun loadFromDb(): LiveData<ResultType>

    // Called to create the API call.
    abstract fun createCall(): LiveData<ApiResponse<RequestType>>

    // Called when the fetch fails.
    protected open fun onFetchFailed() {}

    private val result = MediatorLiveData<Resource<ResultType>>()

    // returns a LiveData that represents the resource, implemented
    // in the base class.
    fun asLiveData(): LiveData<Resource<ResultType>> = result as LiveData<Resource<ResultType>>

    private fun setValue(
        newValue: Resource<ResultType>
    ) {
        // LiveData notifies even on equal values, so equal resources are skipped to avoid
        // redundant dispatches.
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        val apiResponse = createCall()
        // we re-attach dbSource as a new source, it will dispatch its latest value quickly
        result.addSource(dbSource) { value: ResultType? ->
            setValue(
                Resource.loading(
                    value
                )
            )
        }
        result.addSource(
            apiResponse
        ) { response ->
            result.removeSource(apiResponse)
            // Removing dbSource stops late database emissions from overwriting the final state
            // with loading.
            result.removeSource(dbSource)
            if (response.isSuccessful) {
                // An empty body or a 204 gives nothing to save, so the cached data is reloaded as
                // success.
                if (response.body != null && response.errorStatus != 204) {
                    // Save on the background dispatcher, then reload the cached data on the main one
                    GlobalScope.launch(contextProviders.background) {
                        // Saving happens off the main thread; result must not be touched here.
                        saveCallResult(response.body)
                        GlobalScope.launch(contextProviders.main) {
                            // A fresh loadFromDb picks up the saved rows. addSource must run on
                            // the main thread.
                            result.addSource(loadFromDb()) { newData ->
                                setValue(
                                    Resource.success(
                                        newData
                                    )
                                )
                            }
                        }
                    }
                } else {
                    GlobalScope.launch(contextProviders.main) {
                        result.addSource(loadFromDb()) { newData ->
                            setValue(
                                Resource.success(
                                    newData
                                )
                            )
                        }
                    }
                }
            } else {
                // The cached data is re-emitted with the error, so observers keep the old data.
                onFetchFailed()
                result.addSource(dbSource) { newData ->
                    setValue(
                        Resource.error(
                            response?.error,
                            newData
                        )
                    )
                }
            }
        }
    }

    /**
     * Starts with loading state, then reads the cached data and
     * fetches from the network if it should be refreshed.
     */
    init {
        // The first emission is loading with no data, before the database answers.
        result.value = Resource.loading(null)
        // This runs during base-class construction, so subclass overrides called here see subclass
        // properties not yet initialized.
        val dbSource = loadFromDb()
        // The first database value only decides whether to fetch. Its source is removed and then
        // re-added, so later values go through the chosen path.
        result.addSource(
            dbSource
        ) { data: ResultType? ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource)
            } else {
                result.addSource(dbSource) { newData ->
                    setValue(
                        Resource.success(
                            newData
                        )
                    )
                }
            }
        }
    }
}
