/*
 * Base for the view models here, giving each one a shared loading flag as mutable LiveData.
 */
package com.pelnoza.akb48mail.viewmodel;

public class BaseViewModel extends androidx.lifecycle.ViewModel {
	private final androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>();

	public final androidx.lifecycle.MutableLiveData<Boolean> getLoading() {
		return loading;
	}
}
