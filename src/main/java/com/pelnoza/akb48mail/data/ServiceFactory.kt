/*
 * Builds Retrofit service implementations. Their calls go through an OkHttp client that stamps
 * app, user and device headers on each request, parse JSON with Gson, and may return
 * LiveData<ApiResponse<T>>. Each call to create builds its own client and Retrofit instance, so a
 * service gets no headers or adapters beyond those set here.
 */
package com.pelnoza.akb48mail.data

import androidx.lifecycle.LiveData
import com.pelnoza.akb48mail.api.ApiResponse
import com.pelnoza.akb48mail.util.DeviceUtil
import com.pelnoza.akb48mail.util.LiveDataCallAdapter
import com.pelnoza.akb48mail.util.PreferenceUtil
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ServiceFactory {

    companion object {

        /**
         * Every request carries the same headers as the web views; the user id, token and language
         * are read per request, so a user stored later is sent from then on.
         */
        fun <T> create(cls: Class<T>, baseUrl: String): T {
            // OkHttp's header() replaces any value of the same name that a service method set, so
            // these headers always win.
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                        .header("User-Id", PreferenceUtil.getString(PreferenceUtil.Key.USER_ID))
                        .header("Access-Token", PreferenceUtil.getString(PreferenceUtil.Key.ACCESS_TOKEN))
                        .header("Os-Type", "Android")
                        .header("Os-Version", DeviceUtil.getOsVersion())
                        .header("Device-Version", DeviceUtil.getProductName())
                        .header("Application-Version", DeviceUtil.trimVersionSuffix())
                        .header("Application-Language", PreferenceUtil.getString(PreferenceUtil.Key.LANGUAGE))
                        .build()
                    chain.proceed(request)
                }
                .build()
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .build()
                .create(cls)
        }
    }

    /**
     * Hands out LiveDataCallAdapter for LiveData<ApiResponse<T>> return types; other return types
     * are left to Retrofit's own adapters.
     */
    private class LiveDataCallAdapterFactory : CallAdapter.Factory() {

        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null lets Retrofit try its next adapter factory, which covers plain Call
            // return types.
            if (getRawType(returnType) != LiveData::class.java) {
                return null
            }
            // For LiveData<ApiResponse<User>>, observableType is ApiResponse<User>, and the
            // adapter below is given User as the body type.
            val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
            // A LiveData of any other type, or a raw ApiResponse, fails with
            // IllegalArgumentException when Retrofit sets up that service method.
            require(getRawType(observableType) == ApiResponse::class.java) { "type must be ApiResponse" }
            require(observableType is ParameterizedType) { "ApiResponse must be parameterized" }
            return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
        }
    }
}
