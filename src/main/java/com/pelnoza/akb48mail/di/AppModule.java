/*
 * Dagger module that declares no bindings, so installing it contributes nothing to a graph.
 */
package com.pelnoza.akb48mail.di;

import dagger.Module;

@Module
public abstract class AppModule {
}
