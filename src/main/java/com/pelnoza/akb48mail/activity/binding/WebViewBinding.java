/*
 * Abstract base for a web view screen binding that exposes the icon, progress bar and WebView as
 * public final fields.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
  public final ImageView icon;

  public final ProgressBar progress;

  public final WebView webView;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView icon, ProgressBar progress, LinearLayout addImageLayout,
      WebView container, FrameLayout buttonShapeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progress = progress;
    // The WebView comes in through the parameter named container and is stored as webView.
    this.webView = container;
  }
}
