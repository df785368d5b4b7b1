/*
 * Abstract data-binding base for a layout with a main area, a loading overlay and an error panel.
 * It keeps final references to five of the layout's views so callers can switch between those
 * states. Subclasses pass views that are already mapped to the constructor, which forwards the
 * binding component, root and observable count to ViewDataBinding.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding{

    public final ConstraintLayout mainLayout;
    public final FrameLayout loadingLayout;
    public final ConstraintLayout errorLayout;
    public final TextView titleView;
    public final TextView messageView;

    protected ContentLayoutBinding(
          Object _bindingComponent
          , View _root
          , int _localFieldCount
          , ConstraintLayout _mainLayout
          , FrameLayout _loadingLayout
          , ImageView _icon
          , TextView _subtitleView
          , ConstraintLayout _errorLayout
          , ContentLoadingProgressBar _progress
          , TextView _titleView
          , TextView _messageView
          ) {
            // The local field count tells ViewDataBinding how many observable slots subclasses may
            // later fill with updateRegistration.
            super(_bindingComponent, _root, _localFieldCount);
            this.mainLayout = _mainLayout;
            this.loadingLayout = _loadingLayout;
            this.errorLayout = _errorLayout;
            this.titleView = _titleView;
            this.messageView = _messageView;
          }
}
