/*
 * One-shot observer that fills an InboxViewModel from a slide menu result and then detaches itself
 * from the LiveData it watches.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.SlideMenu;
import com.pelnoza.akb48mail.vo.Status;

final class SlideMenuObserver implements androidx.lifecycle.Observer<Resource<SlideMenu>> {
	SlideMenuObserver(LiveData data, InboxViewModel viewModel) {
		this.data = data;
		this.viewModel = viewModel;
	}

	@Override
	public void onChanged(Resource<SlideMenu> resource) {
		Status status = resource.getStatus();
		switch (status) {
			case LOADING:
				// Stays attached while loading, so it waits for a final result.
				break;
			case SUCCESS: {
				Resource<SlideMenu> it = resource;
				InboxViewModel inboxViewModel = viewModel;
				SlideMenu data = it.getData();

				inboxViewModel.getSlideMenu().set(data);
				// Missing menu data resets each counter to 0, not leaving old values.
				viewModel.getAllUnreadCount().set(data != null ? data.getAllUnreadCount() : 0);
				viewModel.getNotificationUnreadCount().set(data != null ? data.getNotificationUnreadCount() : 0);
				viewModel.getUnreadCount().set(data != null ? data.getUnreadCount() : 0);
				viewModel.getStarCount().set(data != null ? data.getStarCount() : 0);
			}
			// SUCCESS has no break and falls through here, so both SUCCESS and ERROR remove the
			// observer. Here data means the LiveData field, not the SlideMenu local from the
			// SUCCESS block.
			case ERROR:
			default: {
				// stop observing once loading has finished
				data.removeObserver(this);
			}
		}
	}

	final LiveData data;
	final InboxViewModel viewModel;
}
