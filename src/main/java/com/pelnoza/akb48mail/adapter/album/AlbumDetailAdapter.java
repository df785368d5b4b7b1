/*
 * Shows album photos and separator rows in a RecyclerView and keeps its own list of
 * AlbumPhotoViewModel items. updateItems diffs the incoming list against the current one, copies
 * it in and dispatches the resulting changes. getItemViewType maps each item's photo source to one
 * of two view types, and onCreateViewHolder and onBindViewHolder pick the matching binding from
 * that type. Content rows get the shared item click listener and the photo selection listener,
 * while separator rows get only their view model. The same live list backs getItems,
 * getDisplayItems and getItemCount.
 */
package com.pelnoza.akb48mail.adapter.album;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.adapter.ItemClickListener;
import com.pelnoza.akb48mail.activity.binding.PageBinding;
import com.pelnoza.akb48mail.activity.binding.PhotoBinding;
import com.pelnoza.akb48mail.viewmodel.AlbumPhotoViewModel;
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel;
import com.pelnoza.akb48mail.vo.Photo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AlbumDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AlbumItemsProvider {
    /**
     * Called with the bound item when a content row is tapped; the wildcard type is stored as
     * ItemClickListener<AlbumPhotoViewModel>.
     */
    private final ItemClickListener<AlbumPhotoViewModel> onItemClickListener;
    /**
     * Given to each content row's PhotoViewModel on bind, so every photo on screen reports
     * selection to this one listener.
     */
    private PhotoViewModel.PhotoSelectionListener onCheckedListener;

    /**
     * Mutated in place by updateItems and returned by reference from getItems and getDisplayItems,
     * so callers see later updates.
     */
    private final List<AlbumPhotoViewModel> items;
    /**
     * Exposed through getObservableItems; it starts out false.
     */
    private final ObservableBoolean observableItems;

    public AlbumDetailAdapter(ItemClickListener<? super AlbumPhotoViewModel> onItemClickListener, PhotoViewModel.PhotoSelectionListener onCheckedListener) {
        super();
        this.onItemClickListener = (ItemClickListener<AlbumPhotoViewModel>) onItemClickListener;
        this.onCheckedListener = onCheckedListener;
        this.items = new ArrayList<>();
        this.observableItems = new ObservableBoolean();
    }

    /**
     * Runs synchronously and must be called while this.items still holds the old list, because the
     * callbacks call getItemViewType, which reads this.items at old positions.
     */
    private final DiffUtil.DiffResult calculateDiff(final List<AlbumPhotoViewModel> newItems, final List<AlbumPhotoViewModel> oldItems) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {

            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                final AlbumPhotoViewModel newItem = newItems.get(newItemPosition);
                final AlbumPhotoViewModel oldItem = oldItems.get(oldItemPosition);

                // Items with different photo sources are never the same item; the enum values are
                // compared by identity.
                if (newItem.getPhotoSource() == oldItem.getPhotoSource()) {
                    // Header items map to the content view type, so they are matched by photo
                    // image URL just like content items.
                    int type = getItemViewType(oldItemPosition);
                    if (type == AlbumItemType.TYPE_SEPARATOR.getValue()) {
                        return Objects.equals(newItem.getPhotoUrl(), oldItem.getPhotoUrl());
                    }

                    if (type == AlbumItemType.TYPE_CONTENT.getValue()) {
                        Photo newPhoto = newItem.getPhoto();
                        // A missing photo yields a null URL, so two items that both lack a photo
                        // count as the same item.
                        String newUrl = newPhoto != null ? newPhoto.getImageUrl() : null;
                        Photo oldPhoto = oldItem.getPhoto();
                        String oldUrl = oldPhoto != null ? oldPhoto.getImageUrl() : null;
                        return Objects.equals(newUrl, oldUrl);
                    }
                }

                return false;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                final AlbumPhotoViewModel newItem = newItems.get(newItemPosition);
                final AlbumPhotoViewModel oldItem = oldItems.get(oldItemPosition);

                if (newItem.getPhotoSource() == oldItem.getPhotoSource()) {
                    int type = getItemViewType(oldItemPosition);
                    if (type == AlbumItemType.TYPE_SEPARATOR.getValue()) {
                        return Objects.equals(newItem.getPhotoUrl(), oldItem.getPhotoUrl());
                    }

                    if (type == AlbumItemType.TYPE_CONTENT.getValue()) {
                        // Contents are equal only for the same item: a new one is bound to its row again.
                        return newItem == oldItem;
                    }
                }

                return false;
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }
        });

        return diffResult;
    }

    public final List<AlbumPhotoViewModel> getItems() {
        return items;
    }

    public final void updateItems(List<AlbumPhotoViewModel> items) {
        // The diff is computed before the list is cleared because its callbacks read the old
        // items. dispatchUpdatesTo then issues only the inserts, removals, moves and changes it
        // found, not a full redraw.
        final DiffUtil.DiffResult diffResult = calculateDiff(items, this.items);
        this.items.clear();
        this.items.addAll(items);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public ObservableBoolean getObservableItems() {
        return this.observableItems;
    }

    @Override
    public List<? extends PhotoViewModel> getDisplayItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only TYPE_SEPARATOR gives view type 3; a header, content or null source gives 2, so
        // header rows use the content layout.
        final AlbumPhotoViewModel item = this.items.get(position);
        AlbumItemType viewType;
        AlbumItemType itemType = item.getPhotoSource();
        if (itemType != null) {
            switch (itemType) {
                case TYPE_SEPARATOR:
                    viewType = AlbumItemType.TYPE_SEPARATOR;
                    break;
                case TYPE_HEADER:
                default:
                    viewType = AlbumItemType.TYPE_CONTENT;
                    break;
            }
        } else {
            viewType = AlbumItemType.TYPE_CONTENT;
        }

        return viewType.getValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AlbumPhotoViewModel albumPhoto = this.items.get(position);
        final ViewDataBinding binding;

        // The holder's own view type is used, so the cast below matches the class that
        // onCreateViewHolder built for that type.
        int viewType = holder.getItemViewType();
        if (viewType == AlbumItemType.TYPE_CONTENT.getValue()) {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            contentHolder.getBinding().setViewModel(this.items.get(position));
            // The view model is read back from the binding and the selection listener is attached
            // to it, so this row's photo reports checks to the adapter's listener.
            PhotoViewModel photo = contentHolder.getBinding().getViewModel();
            if (photo != null) {
                photo.setListener(onCheckedListener);
            }

            // The click handler captures albumPhoto, the item bound at this position, and is
            // replaced each time a recycled row is bound again.
            contentHolder.getBinding().getRoot().setOnClickListener(v -> onItemClickListener.onItemClick(albumPhoto));
            binding = contentHolder.getBinding();
        } else if (viewType == AlbumItemType.TYPE_SEPARATOR.getValue()) {
            SeparatorViewHolder separatorHolder = (SeparatorViewHolder) holder;
            separatorHolder.getBinding().setViewModel(this.items.get(position));
            binding = separatorHolder.getBinding();
        } else {
            return;
        }

        // Applies the bindings immediately, so the recycled view shows the new item before it is
        // laid out.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;

        // Separator rows inflate list_item_album_detail_separator as PageBinding, and every other
        // view type inflates list_item_album_detail as PhotoBinding, matching the casts in
        // onBindViewHolder.
        if (viewType == AlbumItemType.TYPE_SEPARATOR.getValue()) {

            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.list_item_album_detail_separator,
                    parent,
                    false
            );

            PageBinding separatorBinding = (PageBinding) binding;
            holder = new SeparatorViewHolder(separatorBinding);
        } else {
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.list_item_album_detail,
                    parent,
                    false
            );

            PhotoBinding photoBinding = (PhotoBinding) binding;
            holder = new ContentViewHolder(photoBinding);
        }

        return holder;
    }

    public final class ContentViewHolder extends RecyclerView.ViewHolder {

        private PhotoBinding binding;

        public ContentViewHolder(PhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final PhotoBinding getBinding() {
            return this.binding;
        }
    }

    public final class SeparatorViewHolder extends RecyclerView.ViewHolder {

        private PageBinding binding;

        public SeparatorViewHolder(PageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final PageBinding getBinding() {
            return this.binding;
        }
    }
}
