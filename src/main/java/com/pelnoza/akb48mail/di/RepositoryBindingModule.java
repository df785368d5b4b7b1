/*
 * Makes every request for AnalyticsTracker receive FirebaseTracker, which the graph must itself be
 * able to build.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.analytics.AnalyticsTracker;
import com.pelnoza.akb48mail.analytics.FirebaseTracker;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RepositoryBindingModule {

  @Binds
  public abstract AnalyticsTracker bindRepository(FirebaseTracker firebaseTracker);
}
