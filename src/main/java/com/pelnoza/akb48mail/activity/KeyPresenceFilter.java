package com.pelnoza.akb48mail.activity;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Matches the ids that have a long value stored under their key.
final class KeyPresenceFilter extends Lambda implements Function1 {
	/**
	 * -1 is the "absent" default, so only stored values of 0 or more count. A non-long value under
	 * the key makes getLong throw.
	 */
	public final boolean hasKey(int key) {
		return this.preferences.getLong(String.valueOf(key), -1L) > -1;
	}

	@Override
	public Object invoke(Object key) {
		return Boolean.valueOf(this.hasKey(((Number) key).intValue()));
	}

	KeyPresenceFilter(SharedPreferences preferences) {
		super(1);
		this.preferences = preferences;
	}

	final SharedPreferences preferences;
}
