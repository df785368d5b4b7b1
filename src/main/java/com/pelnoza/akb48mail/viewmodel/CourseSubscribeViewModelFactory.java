/*
 * Dagger factory that gives a new CourseSubscribeViewModel on each get() call, while the factory
 * itself is a single stateless shared instance.
 */
package com.pelnoza.akb48mail.viewmodel;

import dagger.internal.Factory;

public final class CourseSubscribeViewModelFactory implements Factory<CourseSubscribeViewModel> {
  private static final CourseSubscribeViewModelFactory instance = new CourseSubscribeViewModelFactory();

  public static CourseSubscribeViewModelFactory getInstance() {
    return instance;
  }

  @Override
  public CourseSubscribeViewModel get() {
    return new CourseSubscribeViewModel();
  }
}
