/*
 * Provides the shared base for a member setting page item layout, exposing its LinearLayout
 * container and name TextView and keeping the ReceivingMemberViewModel a concrete binding binds.
 * The static inflate methods have the data binding library inflate
 * R.layout.page_item_subscribe_member_setting and return the concrete binding cast to this type.
 * setViewModel is left to that subclass.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.viewmodel.ReceivingMemberViewModel;

public abstract class SubscribeMemberSettingItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameView;
    @Nullable
    protected ReceivingMemberViewModel mViewModel;

    /**
     * Arguments are positional, so a subclass passes the container then the name view.
     */
    protected SubscribeMemberSettingItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , LinearLayout container, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameView = nameView;
    }

    @NonNull
    public static SubscribeMemberSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static SubscribeMemberSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot behaves as in LayoutInflater. The cast only succeeds when the layout's
        // binding is a subclass of this type.
        return (SubscribeMemberSettingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.page_item_subscribe_member_setting, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable ReceivingMemberViewModel viewModel);
}
