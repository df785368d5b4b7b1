package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.binding.ObservableValue;
import com.pelnoza.akb48mail.util.GlideExtensionsKt;
import com.pelnoza.akb48mail.viewmodel.MemberDetailViewModel;
import com.pelnoza.akb48mail.vo.Member;

/**
 * Binds a member's name and image from the view model's observable member. The close button is
 * mapped by id only and gets no bound value.
 */
public class MemberItemBinding extends ImageButtonsBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds = new SparseIntArray();
   private long dirtyFlags = -1L;
   private final LinearLayout layout;
   private final TextView nameText;

   static {
      // The close button is looked up by id and lands at index 3 of the four mapped views.
      viewsWithIds.put(R.id.close_button, 3);
   }

   public MemberItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
   }

   private MemberItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A field count of 1 means one observed slot; slot 0 holds the member value.
      super(bindingComponent, root, 1, (ImageView) bindings[3], (ImageView) bindings[1]);
      this.memberImage.setTag(null);
      this.layout = (LinearLayout) bindings[0];
      this.layout.setTag(null);
      this.nameText = (TextView) bindings[2];
      this.nameText.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Only fieldId 0, the whole value changing, marks the member dirty. Any other field id is
    * ignored.
    */
   private boolean onMemberChange(ObservableValue<Member> member, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 4 is a full rebind, bit 1 a member change and bit 2 a new view model. Mask 7 in
         // executeBindings covers all three.
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return localFieldId != 0 ? false : this.onMemberChange((ObservableValue) object, fieldId);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (BR.viewModel == variableId) {
         setViewModel((MemberDetailViewModel) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   public void setViewModel(MemberDetailViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(29);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      MemberDetailViewModel viewModel = this.viewModel;
      // Any of the three bits reloads both views. With no view model or no member, both the name
      // and the image URL become null.
      long changed = dirtyFlags & 7L;
      String imageUrl = null;
      String name;
      if (changed != 0L) {
         ObservableValue<Member> memberValue;
         if (viewModel != null) {
            memberValue = viewModel.getMember();
         } else {
            memberValue = null;
         }
         // observe the member so that later changes rebind the views
         this.updateRegistration(0, memberValue);
         Member member;
         if (memberValue != null) {
            member = memberValue.get();
         } else {
            member = null;
         }
         if (member != null) {
            name = member.getName();
            imageUrl = member.getImageUrl();
         } else {
            name = null;
         }
      } else {
         name = null;
      }
      if (changed != 0L) {
         GlideExtensionsKt.loadImage(this.memberImage, imageUrl, R.mipmap.ic_empty_subscriber);
         TextViewBindingAdapter.setText(this.nameText, name);
      }
   }
}
