/*
 * Downloads an image from an absolute URL as a streamed raw body, so the bytes are not buffered in
 * memory all at once.
 */
package com.pelnoza.akb48mail.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ImageDownloadService {
    @Streaming
    @GET
    Call<ResponseBody> downloadImage(@Url String url);
}
