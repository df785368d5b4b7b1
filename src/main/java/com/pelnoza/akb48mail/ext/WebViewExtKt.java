/*
 * Shows a mail subject in a WebView as bold text at 1.1 times the normal font size.
 */
package com.pelnoza.akb48mail.ext;

import android.text.TextUtils;
import android.webkit.WebView;

public final class WebViewExtKt {

    /**
     * 件名を太字で表示する
     */
    public static final void loadMailSubject(WebView webView, String subject) {
        // The subject is HTML-escaped, so any markup in it shows as text. A null subject is shown
        // as the text "null".
        webView.loadDataWithBaseURL(null, "<span style=\"font-size:1.1em;font-weight:bold\">"
                        + TextUtils.htmlEncode(String.valueOf(subject)) + "</span>",
                "text/html", "utf-8", null);
    }
}
