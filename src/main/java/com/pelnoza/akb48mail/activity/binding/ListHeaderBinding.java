/*
 * Abstract base for header layouts. It exposes the header's title TextView as a public final
 * field; subclasses locate the views and pass them to its constructor along with their observable
 * slot count.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListHeaderBinding extends ViewDataBinding {

      // views
                  
    @androidx.annotation.NonNull
  public final android.widget.TextView titleView;

    protected ListHeaderBinding(Object _bindingComponent, @androidx.annotation.NonNull View _root, int _localFieldCount
        , @androidx.annotation.NonNull android.widget.ListView androidIdList, @androidx.annotation.NonNull android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
                          this.titleView = titleView;
            }
}
