/*
 * Checks the terms page that the splash opens in a WebView, and what the WebView client does when
 * its agree link is tapped. The page is fetched over HTTP from the local backend with the same
 * extra headers the WebView sent. Its first link with the terms: scheme is pulled out, and a
 * synthetic tap request for it is handed to shouldOverrideUrlLoading. The tap must store the terms
 * version and start the usage settings, or start the splash once the notify flag is set.
 */
package com.pelnoza.akb48mail.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import backend.BackendServer;

import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.SplashActivity;
import com.pelnoza.akb48mail.activity.UsageSettingsActivity;
import com.pelnoza.akb48mail.activity.WebViewActivity;
import com.pelnoza.akb48mail.util.PreferenceUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The terms page the splash opens: following its agree link stores the version and goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppRunner.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreeLinkStoresVersionAndLeadsToOnboardingOrBackToStart() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        WebViewActivity terms = (WebViewActivity) AppRunner.followStartedActivity("the terms page");
        WebView webView = terms.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(webView);
        // The loaded URL is the base web URL resource followed by the terms path resource.
        assertEquals(terms.getString(R.string.base_web_url) + terms.getString(R.string.terms_of_service_need_agree_url),
                page.getLastLoadedUrl());

        // The page as the WebView loads it, with the app's headers; the user taps its agree link.
        String link = agreeLink(page.getLastLoadedUrl(), page.getLastAdditionalHttpHeaders());
        // True means the client handled the terms link itself instead of letting the WebView load
        // it.
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, tap(link)));
        assertEquals("2", PreferenceUtil.getString(PreferenceUtil.Key.TERMS_VERSION));
        assertEquals(UsageSettingsActivity.class, AppRunner.followStartedActivity("the onboarding").getClass());

        // With the usage settings done, agreeing leads back to the start.
        PreferenceUtil.putBoolean(PreferenceUtil.Key.NOTIFY, true);
        // The same link is tapped again without reloading; with NOTIFY set, the client now starts
        // the splash instead of the usage settings.
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, tap(link)));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the URL, sends each header as a request property, reads the body and returns the first
     * quoted href that starts with terms:; a page with no such link fails the assertion.
     */
    private static String agreeLink(String url, Map<String, String> headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        headers.forEach(connection::setRequestProperty);
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one token, so the pattern
            // sees the entire page.
            Matcher link = Pattern.compile("href=\"(terms:[^\"]*)\"").matcher(in.useDelimiter("\\A").next());
            assertTrue("the page has an agree link", link.find());
            return link.group(1);
        }
    }

    /**
     * Builds the request a user tap on a main-frame link would make: GET, with a gesture, not a
     * redirect, no headers, and the URL parsed from the link.
     */
    private static WebResourceRequest tap(String link) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(link);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
