/*
 * WebView that passes every touch event it receives to a callback before handling the event
 * normally. The callback only observes, because the return value still comes from WebView's own
 * handling.
 */
package com.pelnoza.akb48mail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class TouchEventWebView extends WebView {

    public interface TouchEventCallback {
        void onTouch(MotionEvent event);
    }

    private TouchEventCallback callback;

    public TouchEventWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchEventWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The callback is called without a null check, so setOnTouchEventCallback must run before
        // the view receives touch events.
        TouchEventCallback callback = this.callback;
        callback.onTouch(event);
        return super.onTouchEvent(event);
    }

    public final void setOnTouchEventCallback(TouchEventCallback callback) {
        this.callback = callback;
    }

}
