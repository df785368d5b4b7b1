/*
 * Abstract base for a web page layout that exposes the back button, the title TextView and the
 * WebView as public fields. The subclass constructor chooses which views from its bindings array
 * fill them.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView title;
    public final WebView webView;

    protected WebPageBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton,
                             TextView titleView, Toolbar toolBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.title = titleView;
        this.webView = webView;
    }
}
