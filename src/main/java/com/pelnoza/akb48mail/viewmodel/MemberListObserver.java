/*
 * Watches one member-list fetch for the sign-up view model. LOADING sets the shared loading flag
 * and keeps the observer attached. SUCCESS clears the flag and resolves the favorite member's name
 * from the stored member id. ERROR only clears the flag. After a final status or a null value the
 * observer removes itself from its LiveData. Its dialog buttons either post a cancel event or
 * start a fresh fetch through the view model.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.common.DialogButtonHandler;
import com.pelnoza.akb48mail.vo.Resource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MemberListObserver extends DialogButtonHandler<Resource> {
    final LiveData liveData;
    final SignUpViewModel viewModel;

    MemberListObserver(@NotNull LiveData liveData, @NotNull SignUpViewModel viewModel) {
        super();
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(@Nullable Resource it) {
        super.onChanged(it);
        if (it != null) {
            switch (it.getStatus()) {
                case SUCCESS:
                    // メンバー情報取得完了。お気に入りメンバーの表示を更新する
                    viewModel.isLoading().set(false);
                    viewModel.selectFavoriteMember();
                    break;

                case ERROR:
                    viewModel.isLoading().set(false);
                    break;

                case LOADING:
                    viewModel.isLoading().set(true);
                    return;
            }
        }
        liveData.removeObserver(this);
    }

    @Override
    public void onPositiveClick() {
        // メンバー情報の取得をキャンセルしたことを通知する
        viewModel.getEvents().setValue(SignUpViewModel.SignUpEvent.GET_MEMBER_LIST_CANCEL);
    }

    @Override
    public void onNegativeClick() {
        // メンバー情報を再取得する
        viewModel.fetchMemberList();
    }
}
