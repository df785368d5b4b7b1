/*
 * Saves an OkHttp response body into the device's public Pictures directory and asks the media
 * scanner to index it. downloadToFile streams the body in 4 KB chunks and logs progress. It
 * reports success as a boolean rather than throwing.
 */
package com.pelnoza.akb48mail.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public final class FileDownloader {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns true once the whole stream is written and the scan broadcast is sent. Any
         * IOException, including one from opening the file, is logged and yields false. An
         * existing file with the same name is overwritten.
         */
        public static boolean downloadToFile(Context context, ResponseBody responseBody, String fileName) {
            try {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + fileName);
                // The Pictures directory may not exist yet on fresh storage.
                file.getParentFile().mkdirs();
                byte[] buffer = new byte[4096];
                // OkHttp reports -1 when the length is unknown, so the progress log can read "N of
                // -1".
                long contentLength = responseBody.contentLength();
                long downloaded = 0L;
                // Try-with-resources closes both streams, including on the return from inside the
                // loop.
                try (InputStream byteStream = responseBody.byteStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    while (true) {
                        int read = byteStream.read(buffer);
                        if (read == -1) {
                            fileOutputStream.flush();
                            // The scan broadcast lets gallery apps see the new file.
                            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                            return true;
                        }
                        fileOutputStream.write(buffer, 0, read);
                        downloaded += (long) read;
                        ErrorLogger.Logger.debug("", "file download: " + downloaded + " of " + contentLength);
                    }
                }
            } catch (IOException e) {
                ErrorLogger.Logger.error("", e);
                return false;
            }
        }
    }
}
