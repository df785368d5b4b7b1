/*
 * On the fragment's ON_CREATE, the constructor's observer starts watching
 * viewLifecycleOwnerLiveData. For each view lifecycle owner it receives, it adds a second observer
 * whose ON_DESTROY clears the held value. Once a view is destroyed, the caller must set the value
 * again for the next view before reading it.
 */
package com.pelnoza.akb48mail.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property that is dropped when the fragment's view is destroyed, so a binding or an
 * adapter never outlives its view.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                // The live data posts null when the view goes away, and the safe calls skip that
                // case; each new view's owner gets its own destroy observer.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner: LifecycleOwner? ->
                    owner?.lifecycle?.addObserver(object : LifecycleObserver {
                        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        fun onDestroy() {
                            value = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // A read before the first set, or after the view is destroyed, throws instead of returning
        // null.
        return value ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
