/*
 * Supplies ViewModel instances to the lifecycle library from an injected map of class to provider.
 * create tries an exact class match first, then the first entry whose key is a subclass of the
 * requested class. It fails with IllegalArgumentException if neither exists.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MapViewModelFactory implements ViewModelProvider.Factory {
  private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

  @Override()
  public <T extends ViewModel>T create(@org.jetbrains.annotations.NotNull()
  Class<T> modelClass) {
    Provider<ViewModel> creator = creators.get(modelClass);
    if (creator == null) {
      // fall back to the first registered subclass of the requested type
      Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> found = null;
      for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
        // When several subclasses match, which one wins depends on the map's iteration order.
        if (modelClass.isAssignableFrom(entry.getKey())) {
          found = entry;
          break;
        }
      }
      if (found != null) {
        creator = found.getValue();
      } else {
        creator = null;
      }
    }
    if (creator == null) {
      throw new IllegalArgumentException("unknown model class " + modelClass);
    }
    try {
      // The cast is unchecked, so a key paired with a provider of another type fails only at the
      // caller. Any exception from the provider, checked or not, is rethrown wrapped in
      // RuntimeException.
      return (T) creator.get();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @Inject()
  public MapViewModelFactory(@org.jetbrains.annotations.NotNull()
  Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    super();
    this.creators = creators;
  }
}
