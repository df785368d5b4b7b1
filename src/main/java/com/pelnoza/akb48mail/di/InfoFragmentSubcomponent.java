package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.MailDetailFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for MailDetailFragment. It lists no modules, so only parent bindings and the bound
 * instance apply.
 */
@Subcomponent
public interface InfoFragmentSubcomponent extends AndroidInjector<MailDetailFragment> {

  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory {

    @Override
    AndroidInjector create(@BindsInstance Object fragment);
  }
}
