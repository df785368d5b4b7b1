package com.pelnoza.akb48mail.fragment

import androidx.appcompat.app.AppCompatActivity
import com.pelnoza.akb48mail.activity.BaseActivity
import dagger.android.support.DaggerFragment

/**
 * 共通のFragmentの基底クラス
 */
open class BaseFragment : DaggerFragment() {

    val appCompatActivity by lazy {
        // Throws if there is no activity or it is not an AppCompatActivity. The first result is
        // cached.
        activity as AppCompatActivity
    }

    /**
     * The hosting activity; throws if there is none or it is not a BaseActivity.
     */
    val baseActivity: BaseActivity
        get() = activity as BaseActivity

    /**
     * Subclasses that keep a view cache clear it here; called from their onDestroyView.
     */
    open fun clearViewCache() {
    }

}
