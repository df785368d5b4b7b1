/*
 * Abstract data-binding base for a photo detail screen. It exposes the previous and next buttons,
 * the photo view pager and a toolbar as fields. It also declares setters for a
 * PhotoDetailViewModel and a PhotoType, which a concrete subclass implements.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.view.PhotoViewPager;
import com.pelnoza.akb48mail.viewmodel.PhotoDetailViewModel;
import com.pelnoza.akb48mail.vo.PhotoType;

public abstract class PhotoBinding2 extends ViewDataBinding {
  
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final ImageButton previousButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final PhotoViewPager viewPager;
    @Nullable
    protected PhotoDetailViewModel mViewModel;
    @Nullable
    protected PhotoType mPhotoType;

    protected PhotoBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton previousButton
        , ImageButton nextButton
        , ImageButton closeButton
        , FrameLayout controlLayout
        , PhotoViewPager viewPager
        , RelativeLayout footerLayout
        , Toolbar headerToolbar
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.viewPager = viewPager;
        // The toolbar field takes the last Toolbar argument, not headerToolbar; both have the same
        // type, so swapping them at a call site would still compile but expose the wrong view.
        this.toolbar = toolbar;
    }
    
    
    public abstract void setViewModel(@Nullable PhotoDetailViewModel ViewModel);
    public abstract void setPhotoType(@Nullable PhotoType PhotoType);


}
