package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.viewmodel.MemberDetailViewModel;

/**
 * Base for a selected member row: the member's image and the button beside it that unselects the
 * member.
 */
public abstract class ImageButtonsBinding extends ViewDataBinding {
    public final ImageView leftImage;
    public final ImageView memberImage;
    protected MemberDetailViewModel viewModel;

    protected ImageButtonsBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView leftImage, ImageView memberImage) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.memberImage = memberImage;
    }

    public abstract void setViewModel(MemberDetailViewModel viewModel);

    /**
     * Returns null until a subclass assigns viewModel.
     */
    public MemberDetailViewModel getViewModel() {
        return viewModel;
    }
}
