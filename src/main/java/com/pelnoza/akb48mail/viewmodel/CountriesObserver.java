/*
 * Watches one country-list fetch and copies its result into the sign-up view model. LOADING raises
 * the shared loading flag and keeps listening. SUCCESS stores the sort order, fills the view
 * model's country map key by key in that order, refreshes the prefecture display and then runs the
 * caller's callback. ERROR only clears the flag. After a final status or a null value the observer
 * detaches itself. Its dialog buttons either post a cancel event or start a new fetch with the
 * same callback.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.common.DialogButtonHandler;
import com.pelnoza.akb48mail.vo.Countries;
import com.pelnoza.akb48mail.vo.Resource;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class CountriesObserver extends DialogButtonHandler<Resource> {
    /**
     * The LiveData this observer was attached to with observeForever, kept so the observer can
     * remove itself once the fetch settles.
     */
    final LiveData liveData;
    final SignUpViewModel viewModel;
    /**
     * Runs once after the country map is filled: loadCountriesThenUserInfo passes one that loads
     * user info, and loadCountries passes the no-op.
     */
    final Function0<Unit> callBack;

    CountriesObserver(LiveData liveData, SignUpViewModel viewModel, Function0<Unit> callBack) {
        super();
        this.liveData = liveData;
        this.viewModel = viewModel;
        this.callBack = callBack;
    }

    @Override
    public void onChanged(@Nullable Resource it) {
        super.onChanged(it);
        if (it != null) {
            switch (it.getStatus()) {
                case SUCCESS:
                    // 国情報取得完了
                    viewModel.isLoading().set(false);
                    Countries data = (Countries) it.getData();
                    Map<String, Countries.Country> source = data != null
                            ? data.getCountries()
                            : null;
                    Countries sourceSort = (Countries) it.getData();
                    // The sort list must be stored before the loop below, because the loop reads
                    // it back through getSortOrder.
                    SignUpViewModel.setSortOrder(viewModel, sourceSort != null
                            ? sourceSort.getSort()
                            : null);

                    // ソート順に沿って国情報のマップを作成する
                    List<String> sortOrder = viewModel.getSortOrder();
                    if (sortOrder != null) {
                        for (String code : sortOrder) {
                            viewModel
                                    .getCountryMap()
                                    .put(code, source != null ? source.get(code) : null);
                        }
                    }
                    // Mask bit 1 makes the helper pass -1, so the 0 here is ignored and only the
                    // country name and the empty-list state are refreshed.
                    SignUpViewModel.updatePrefecturesWithDefault(viewModel, 0, 1, null);

                    callBack.invoke();
                    break;

                case ERROR:
                    viewModel.isLoading().set(false);
                    break;

                case LOADING:
                    viewModel.isLoading().set(true);
                    // Returns instead of breaking, so the observer stays attached until the final
                    // result arrives.
                    return;
            }
        }
        liveData.removeObserver(this);
    }

    @Override
    public void onPositiveClick() {
        // 国情報の取得をキャンセルしたことを通知する
        viewModel.getEvents().setValue(SignUpViewModel.SignUpEvent.GET_COUNTRIES_INFO_CANCEL);
    }

    @Override
    public void onNegativeClick() {
        // 国情報を再取得する
        viewModel.fetchCountries(callBack);
    }
}
