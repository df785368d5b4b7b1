/*
 * Supplies the placeholder text for unset sign-up fields from the app's locale-aware string
 * lookup. SignUpViewModel wraps the single INSTANCE in a lazy value, so the lookup runs only once,
 * on first use.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.App;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.ext.ContextExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 未設定項目の表示用デフォルト文言を取得するFunction (lazy初期化用)
 */
final class DefaultSignUpText extends Lambda<String> implements Function0<String> {
    public static final DefaultSignUpText INSTANCE = new DefaultSignUpText();

    DefaultSignUpText() {
        super(0);
    }

    @NotNull
    @Override
    public final String invoke() {
        return ContextExtKt.getLocaleString$default(App.Companion.requireInstance(), R.string.sign_up_default, null, 2, null);
    }
}
