package com.pelnoza.akb48mail.fragment

import androidx.appcompat.app.AppCompatActivity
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

}
