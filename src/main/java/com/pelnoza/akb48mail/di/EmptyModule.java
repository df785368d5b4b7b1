/*
 * Module with no bindings; it is listed in AppComponent but adds nothing to the graph.
 */
package com.pelnoza.akb48mail.di;

import dagger.Module;

@Module
public abstract class EmptyModule {
}
