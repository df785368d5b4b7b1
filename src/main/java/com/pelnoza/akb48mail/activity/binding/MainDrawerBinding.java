package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.view.DrawerListItemView;
import com.pelnoza.akb48mail.view.ExpandableSubscribeMembersListView;
import com.pelnoza.akb48mail.viewmodel.InboxViewModel;
import com.pelnoza.akb48mail.viewmodel.InboxViewModel.InboxEvent;

/**
 * Binds the navigation drawer: the inbox view model's unread, star and announcement counts on
 * their menu rows, and a click on each row to the view model's event for it.
 */
public class MainDrawerBinding extends SubscribeMembersBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The menu rows are tagged binding_1 to binding_13; the views after them are found by id.
        sViewsWithIds.put(R.id.banner_webview, 14);
        sViewsWithIds.put(R.id.subscribe_list_view, 15);
        sViewsWithIds.put(R.id.un_subscribe_list_view, 16);
    }

    /**
     * The event each menu row sends, in the order of the rows (slots 1 to 13).
     */
    private static final InboxEvent[] MENU_EVENTS = {
            InboxEvent.SHOW_ALL_INBOX,
            InboxEvent.FILTER_UNREAD,
            InboxEvent.FILTER_STAR,
            InboxEvent.SHOW_ANNOUNCE,
            InboxEvent.SHOW_RECEIVE_COURSE_SETTING,
            InboxEvent.SHOW_RECEIVE_MEMBER_SETTING,
            InboxEvent.SHOW_SETTING,
            InboxEvent.INHERITANCE,
            InboxEvent.SHOW_HELP,
            InboxEvent.SHOW_TERMS_OF_SERVICE,
            InboxEvent.SHOW_SPECIFIED_COMMERCIAL_TRANSACTION_ACT,
            InboxEvent.SHOW_PRIVACY_POLICY,
            InboxEvent.SHOW_COOKIES_GUIDELINE,
    };

    private long mDirtyFlags = -1L;
    @NonNull
    private final NestedScrollView container;
    @NonNull
    private final DrawerListItemView[] menuRows = new DrawerListItemView[MENU_EVENTS.length];
    private final MenuClickListener[] menuClickListeners = new MenuClickListener[MENU_EVENTS.length];

    public MainDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 17 slots: the root, the 13 menu rows, the banner and the two member lists.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private MainDrawerBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Four observed slots: all unread (0), unread (1), star (2) and announcement (3) counts.
        super(bindingComponent, view, 4, (WebView) objects[14], (ExpandableSubscribeMembersListView) objects[15], (ExpandableSubscribeMembersListView) objects[16]);
        this.container = (NestedScrollView) objects[0];
        this.container.setTag(null);
        for (int i = 0; i < menuRows.length; i++) {
            this.menuRows[i] = (DrawerListItemView) objects[i + 1];
            this.menuRows[i].setTag(null);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is a full rebind, 0x10 a new view model and 0x1 to 0x8 the four counts.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((InboxViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InboxViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * A count registered in slot localFieldId changed; only a whole-value change (BR._all) marks it
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InboxViewModel viewModel = this.viewModel;
        ObservableInt[] counts = new ObservableInt[4];
        if (viewModel != null) {
            counts[0] = viewModel.getAllUnreadCount();
            counts[1] = viewModel.getUnreadCount();
            counts[2] = viewModel.getStarCount();
            counts[3] = viewModel.getNotificationUnreadCount();
        }
        // Slot i is the count of menu row i: all mail, unread, star and announcements. A count is
        // read again when it changed, when the view model changed or on a full rebind.
        for (int i = 0; i < counts.length; i++) {
            if ((dirtyFlags & (0x30L | (1L << i))) != 0) {
                updateRegistration(i, counts[i]);
                this.menuRows[i].setCount(counts[i] != null ? counts[i].get() : 0);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            for (int i = 0; i < menuRows.length; i++) {
                if (menuClickListeners[i] == null) {
                    menuClickListeners[i] = new MenuClickListener();
                }
                this.menuRows[i].setOnClickListener(menuClickListeners[i].setValue(viewModel, MENU_EVENTS[i]));
            }
        }
    }

    // Listener Stub Implementations
    public static class MenuClickListener implements View.OnClickListener {
        private InboxViewModel value;
        private InboxEvent event;

        /**
         * Returns null for a null view model so the row gets no listener.
         */
        public MenuClickListener setValue(InboxViewModel value, InboxEvent event) {
            this.value = value;
            this.event = event;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            this.value.handleEvent(event);
        }
    }
}
