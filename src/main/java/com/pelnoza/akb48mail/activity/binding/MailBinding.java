/*
 * Abstract data-binding base for a mail detail screen. It keeps public references to the title and
 * date text, both web views, the scroll view, the progress bar and the close button. It also holds
 * three bound variables: a load state, a read flag and a mail. The getters return the stored
 * variables, and a concrete subclass must supply the setters that store new values.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.view.TouchEventWebView;
import com.pelnoza.akb48mail.vo.Mail;

public abstract class MailBinding extends ViewDataBinding {
  
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TouchEventWebView touchWebView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;
    /**
     * Null until a subclass setter stores a load state; getViewModel returns whatever is held
     * here.
     */
    @Nullable
    protected com.pelnoza.akb48mail.fragment.MailDetailFragment2.LoadState mViewModel;
    @Nullable
    protected Boolean mIsRead;
    @Nullable
    protected Mail mMail;

    protected MailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TouchEventWebView touchWebView
        , TextView titleText
        , WebView webView
        , ProgressBar progressBar
        , TextView dateText
        , ScrollView scrollView
        , ImageButton closeButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.touchWebView = touchWebView;
        this.titleText = titleText;
        this.webView = webView;
        this.progressBar = progressBar;
        this.dateText = dateText;
        this.scrollView = scrollView;
        this.closeButton = closeButton;
    }


    @Nullable
    public com.pelnoza.akb48mail.fragment.MailDetailFragment2.LoadState getViewModel() {
        return mViewModel;
    }
    
    
    /**
     * Implemented by the concrete binding; the getters below only read what those implementations
     * put in the protected fields.
     */
    public abstract void setViewModel(@Nullable com.pelnoza.akb48mail.fragment.MailDetailFragment2.LoadState ViewModel);
    public abstract void setIsRead(@Nullable Boolean IsRead);
    public abstract void setMail(@Nullable Mail Mail);

    public Boolean getIsRead() {
        return mIsRead;
    }

    public Mail getMail() {
        return mMail;
    }
}
