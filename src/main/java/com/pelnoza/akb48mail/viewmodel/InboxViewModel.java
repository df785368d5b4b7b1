package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.repository.CustomizedMemberRepository;
import com.pelnoza.akb48mail.repository.InformationMenuRepository;
import com.pelnoza.akb48mail.repository.SlideMenuRepository;
import com.pelnoza.akb48mail.vo.CustomizedMember;
import com.pelnoza.akb48mail.vo.InformationMenu;
import com.pelnoza.akb48mail.vo.Member;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.SearchCondition;
import com.pelnoza.akb48mail.vo.SlideMenu;
import com.pelnoza.akb48mail.vo.Status;

import javax.inject.Inject;

public final class InboxViewModel extends BaseViewModel {
	private final SlideMenuRepository slideMenuRepository;
	private final InformationMenuRepository informationMenuRepository;
	private final CustomizedMemberRepository customizedMemberRepository;

	private final androidx.databinding.ObservableField<SlideMenu> slideMenu;
	private final androidx.lifecycle.MutableLiveData<SelectedItem> event;
	private final androidx.lifecycle.MutableLiveData<InformationMenu> informationMenu;
	private final androidx.lifecycle.MutableLiveData<Integer> selectedMemberId;
	private final LiveData<CustomizedMember> customizedMember;

	private final androidx.databinding.ObservableInt allUnreadCount;
	private final androidx.databinding.ObservableInt notificationUnreadCount;
	private final androidx.databinding.ObservableInt unreadCount;
	private final androidx.databinding.ObservableInt starCount;

	@Inject
	public InboxViewModel(
			SlideMenuRepository repository,
			CustomizedMemberRepository customizedMemberRepository,
			InformationMenuRepository repositoryInformationMenu
	) {
		super();

		this.slideMenuRepository = repository;
		this.customizedMemberRepository = customizedMemberRepository;
		this.informationMenuRepository = repositoryInformationMenu;
		slideMenu = new androidx.databinding.ObservableField<>();
		allUnreadCount = new androidx.databinding.ObservableInt();
		notificationUnreadCount = new androidx.databinding.ObservableInt();
		unreadCount = new androidx.databinding.ObservableInt();
		starCount = new androidx.databinding.ObservableInt();
		event = new androidx.lifecycle.MutableLiveData<>();
		informationMenu = new androidx.lifecycle.MutableLiveData<>();
		selectedMemberId = new androidx.lifecycle.MutableLiveData<>();
		customizedMember = androidx.lifecycle.Transformations.switchMap(
				selectedMemberId,
				it -> customizedMemberRepository.getCustomizedMember(it));
	}

	public androidx.databinding.ObservableInt getAllUnreadCount() {
		return allUnreadCount;
	}

	public LiveData<CustomizedMember> getCustomizedMember() {
		return customizedMember;
	}

	public androidx.lifecycle.MutableLiveData<InformationMenu> getInformationMenu() {
		return informationMenu;
	}

	public androidx.databinding.ObservableInt getNotificationUnreadCount() {
		return notificationUnreadCount;
	}

	public androidx.lifecycle.MutableLiveData<SelectedItem> getEvent() {
		return event;
	}

	public androidx.databinding.ObservableField<SlideMenu> getSlideMenu() {
		return slideMenu;
	}

	public androidx.databinding.ObservableInt getStarCount() {
		return starCount;
	}

	public androidx.databinding.ObservableInt getUnreadCount() {
		return unreadCount;
	}

	public void loadSlideMenu() {
		LiveData<Resource<SlideMenu>> data = slideMenuRepository.loadSlideMenu();
		data.observeForever(new SlideMenuObserver(
				data,
				this
		));

		observeInformationMenu();
	}

	private void observeInformationMenu() {
		LiveData<Resource<InformationMenu>> data = informationMenuRepository.loadInformationMenu();
		data.observeForever(new androidx.lifecycle.Observer<Resource<InformationMenu>>() {
			@Override
			public void onChanged(Resource<InformationMenu> resource) {
				Status status = resource.getStatus();
				// stop observing once loading has finished
				if (status != Status.LOADING) {
					data.removeObserver(this);
				}
				switch (status) {
				case SUCCESS:
					informationMenu.setValue(resource.getData());
					break;
				default:
					// ignore
					break;
				}
			}
		});
	}

	public void reload() {
		loadSlideMenu();
		return;
	}

	public void handleEvent(InboxEvent event) {
		SelectedItem item = new SelectedItem(
				event,
				null
		);
		this.event.setValue(item);

		switch (event) {
		case SHOW_ALL_INBOX:
		case SHOW_ANNOUNCE:
		case FILTER_UNREAD:
		case FILTER_STAR:
			slideMenuRepository.saveSelectedMemberId(null);
			break;
		default:
			// ignore
			break;
		}
	}

	public void selectMember(SelectedItem selectItem) {
		SearchCondition condition = selectItem.getSearchCondition();
		if (condition != null) {
			Member member = condition.member;
			if (member != null) {
				Number id = member.getId();
				if (id != null) {
					int memberId = id.intValue();
					slideMenuRepository.saveSelectedMemberId(memberId);
					selectedMemberId.setValue(memberId);
				}
			}
		}
		event.setValue(selectItem);
	}

	public static final class SelectedItem {
		public SelectedItem(InboxEvent event, SearchCondition searchCondition) {
			this.event = event;
			this.searchCondition = searchCondition;
		}

		public final InboxEvent getEvent() {
			return event;
		}

		public final SearchCondition getSearchCondition() {
			return searchCondition;
		}

		private InboxEvent event;
		private SearchCondition searchCondition;
	}

	public static enum InboxEvent {
		SHOW_RECEIVE_COURSE_SETTING,
		SHOW_RECEIVE_MEMBER_SETTING,
		SHOW_ANNOUNCE,
		SHOW_SETTING,
		SHOW_HELP,
		SHOW_ALL_INBOX,
		SHOW_PERSONAL_INBOX,
		FILTER_UNREAD,
		FILTER_STAR,
		INHERITANCE,
		SHOW_TERMS_OF_SERVICE,
		SHOW_SPECIFIED_COMMERCIAL_TRANSACTION_ACT,
		SHOW_PRIVACY_POLICY,
		SHOW_COOKIES_GUIDELINE,
	}
}
