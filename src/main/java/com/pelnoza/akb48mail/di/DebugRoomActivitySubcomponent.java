/*
 * Subcomponent with no modules that injects a DebugRoomActivity from inherited bindings only;
 * create binds the given activity so bindings here can request it.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.activity.DebugRoomActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface DebugRoomActivitySubcomponent extends AndroidInjector<DebugRoomActivity> {

    /** これのテンプレを持ってこればOK */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<DebugRoomActivity> {
        @Override
        public abstract DebugRoomActivitySubcomponent create(@BindsInstance DebugRoomActivity activity);
    }

}
