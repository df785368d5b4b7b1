/*
 * Holds the data-inheritance record and one-shot events for the inheritance screen, and starts the
 * two repository calls that read or issue that record. Each call gets a fresh LiveData from the
 * repository and attaches a dedicated observer with observeForever. That observer writes the
 * result into the inheritance field, the loading flag and inheritanceEvent, then removes itself.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnoza.akb48mail.repository.InheritanceRepository;
import com.pelnoza.akb48mail.vo.Inheritance;
import com.pelnoza.akb48mail.vo.Resource;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

import lombok.AccessLevel;
import lombok.Getter;

/**
 * 引き継ぎ情報を取得・発行するViewModel
 *
 * @see InheritanceRepository
 */
public final class InheritanceViewModel extends BaseViewModel {
    @NotNull
    private final InheritanceRepository repository;

    @NotNull
    @Getter(AccessLevel.PUBLIC)
    private final MutableLiveData<InheritanceEvent> inheritanceEvent;

    /**
     * Empty until the first successful fetch or publish. It is then set with a record whose
     * expiration time is already localized.
     */
    @NotNull
    @Getter(AccessLevel.PUBLIC)
    private ObservableField<Inheritance> inheritance;

    public enum InheritanceEvent {
        PUBLISH, GET_DATA_INHERIT_CANCELED
    }

    @Inject
    public InheritanceViewModel(@NotNull InheritanceRepository repository) {
        super();
        this.repository = repository;
        inheritance = new ObservableField<>();
        inheritanceEvent = new MutableLiveData<>();
    }

    public final void fetchInheritance() {
        final LiveData<Resource<Inheritance>> result = repository.loadDataInherit();
        // Each call sends a separate request with its own observer. Two quick calls therefore run
        // two requests, and both write to the same fields.
        result.observeForever(new InheritanceDataObserver(result, this));
    }

    public final void publishInheritance() {
        final LiveData<Resource<Inheritance>> result = repository.publishInheritance();
        result.observeForever(new InheritancePublishObserver(result, this));
    }
}
