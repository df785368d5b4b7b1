/*
 * Abstract binding with one PhotoView, the zoomable image view from the PhotoView library, and a
 * protected Photo that subclasses fill through setPhoto.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.vo.Photo;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoBinding3 extends ViewDataBinding {
    public final PhotoView photoView;

    protected Photo photo;

    protected PhotoBinding3(Object _bindingComponent, View _root, int _localFieldCount, PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }

    public abstract void setPhoto(Photo photo);
}
