package com.pelnoza.akb48mail.viewmodel;

public class BaseViewModel extends androidx.lifecycle.e0 {
	private final androidx.lifecycle.w<Boolean> loading = new androidx.lifecycle.w<>();

	public final androidx.lifecycle.w<Boolean> getLoading() {
		return loading;
	}
}
