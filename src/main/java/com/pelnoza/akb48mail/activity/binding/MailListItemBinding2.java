/*
 * Binds one mail row to a Mail value. The content, subject and member name go into text views, the
 * member's image URL and unread state go to the thumbnail, and the image and star icons are shown
 * or hidden from the mail's flags. setMail stores the value, marks it dirty and requests a rebind.
 * Because there is only one variable, executeBindings reads every field at once and writes all the
 * views together. Views that carry only an id are handed to the MailItemBinding superclass
 * constructor.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.view.MailMemberThumbnailView;
import com.pelnoza.akb48mail.vo.Mail;
import com.pelnoza.akb48mail.vo.Member;
import com.daimajia.swipe.SwipeLayout;

public class MailListItemBinding2 extends MailItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The id-only views fill slots 7 to 12 of the 13-slot array, and slots 0 to 6 hold the
        // tagged views, from the SwipeLayout root at 0 to the star icon at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_view_left, 7);
        sViewsWithIds.put(R.id.star, 8);
        sViewsWithIds.put(R.id.root, 9);
        sViewsWithIds.put(R.id.from, 10);
        sViewsWithIds.put(R.id.time, 11);
        sViewsWithIds.put(R.id.receive_time, 12);
    }

    @NonNull
    private final ImageView imageIcon;
    @NonNull
    private final MailMemberThumbnailView thumbnail;
    @NonNull
    private final TextView subject;
    @NonNull
    private final ImageView starIcon;
    /**
     * Bits: 1 means the mail changed and 2 a full refresh; mask 0x3 covers both.
     */
    private long dirtyFlags = -1;

    public MailListItemBinding2(DataBindingComponent binding, View view) {
        // 13 is the highest slot, 12, plus one.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 13, sIncludes, sViewsWithIds));
    }

    private MailListItemBinding2(DataBindingComponent binding, View view, Object[] objects) {
        super(binding, view, 0,
                (LinearLayout) objects[7],
                (TextView) objects[4],
                (LinearLayout) objects[10],
                (TextView) objects[2],
                (TextView) objects[12],
                (RelativeLayout) objects[9],
                (TextView) objects[8],
                (SwipeLayout) objects[0],
                (LinearLayout) objects[11]);
        titleView.setTag(null);
        thumbnail = (MailMemberThumbnailView) objects[1];
        thumbnail.setTag(null);
        subject = (TextView) objects[3];
        subject.setTag(null);
        this.imageIcon = (ImageView) objects[5];
        this.imageIcon.setTag(null);
        this.starIcon = (ImageView) objects[6];
        this.starIcon.setTag(null);
        dateView.setTag(null);
        swipeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.mail == variableId) {
            // A non-Mail value makes the cast throw ClassCastException, and any other id returns
            // false.
            setMail((Mail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMail(@Nullable Mail mail) {
        this.mMail = mail;
        synchronized (this) {
            // Several calls before the next frame coalesce into one pass that binds the last mail.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and reset happen under the lock, so a setMail arriving during the view
            // updates sets the bit again and schedules another pass.
            this.dirtyFlags = 0;
        }

        Mail mail = this.mMail;
        java.lang.String memberName = null;
        // These are the defaults when mail is null: every flag is false and every string null, so
        // the texts are emptied and both icons receive false.
        boolean mailIsImage = false;
        java.lang.String mailContent = null;
        boolean mailIsUnread = false;
        java.lang.String memberImageUrl = null;
        java.lang.String mailSubject = null;
        boolean mailIsStar = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (mail != null) {
                mailIsImage = mail.isImage();
                mailIsUnread = mail.isUnread();
                mailContent = mail.getContent();
                mailSubject = mail.getSubject();
                mailIsStar = mail.isStar();
            }

            // The member is read separately, so a mail without a member still shows its content
            // and subject, with a null name and image URL.
            Member member = null;

            if (mail != null) {
                member = mail.getMember();
            }

            if (member != null) {
                memberName = member.getName();
                memberImageUrl = member.getImageUrl();
            }
        }

        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, mailContent);
            // The thumbnail receives the unread flag and the image URL, and the URL is null when
            // there is no member.
            this.thumbnail.setNotify(mailIsUnread);
            this.thumbnail.setThumbnail(memberImageUrl);
            TextViewBindingAdapter.setText(this.subject, mailSubject);

            ViewExtensionsKt.setVisible(this.imageIcon, mailIsImage);
            ViewExtensionsKt.setVisible(this.starIcon, mailIsStar);

            TextViewBindingAdapter.setText(dateView, memberName);
        }
    }
}
