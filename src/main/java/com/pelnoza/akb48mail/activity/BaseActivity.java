package com.pelnoza.akb48mail.activity;

import android.content.Context;

import com.pelnoza.akb48mail.util.LocaleUtil;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * 共通のActivityの基底クラス。Dagger が注入し、保存した言語で表示する。
 */
public abstract class BaseActivity extends DaggerAppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        // The stored language wraps the base context, so each screen started after a language
        // change shows it.
        super.attachBaseContext(LocaleUtil.Companion.attachLocale(base));
    }
}
