/*
 * Binds a mail detail screen to three variables: a Mail, a MailDetailFragment2.LoadState and an
 * isRead Boolean. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears the flags under the lock and updates only the views whose
 * inputs changed. Bit 8 is the full-refresh bit set by invalidateAll, so the masks 9, 10 and 12
 * mean mail, load state or isRead changed, or a full refresh. The load state drives the visibility
 * of the web view, title text and progress bar, and isRead picks the star icon on closeButton.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.fragment.MailDetailFragment2;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.view.MailMemberThumbnailView;
import com.pelnoza.akb48mail.view.TouchEventWebView;
import com.pelnoza.akb48mail.vo.Mail;
import com.pelnoza.akb48mail.vo.Member;

public class MailDetailBinding extends MailBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.receive_time and R.id.mail_subject to slots 9 and 10 of the array that mapBindings
     * fills; the constructor reads slot 9 as a TextView and slot 10 as a WebView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.receive_time, 9);
        sViewsWithIds.put(R.id.mail_subject, 10);
    }

    private final MailMemberThumbnailView thumbnail;
    private final TextView from;
    private final ImageView imageIcon;
    private final TextView to;
    /**
     * Pending-change bits: 1 mail, 2 load state, 4 isRead, 8 full refresh. It is read and written
     * only inside synchronized(this).
     */
    private long mDirtyFlags;

    public MailDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 11 slots, indices 0 through 10, which the private constructor reads
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MailDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TouchEventWebView) bindings[6], (TextView) bindings[7], (WebView) bindings[10], (ProgressBar) bindings[8], (TextView) bindings[9], (ScrollView) bindings[0], (ImageButton) bindings[5]);
        // -1L sets every bit; the invalidateAll call at the end of the constructor replaces it
        // with 8.
        mDirtyFlags = -1L;
        touchWebView.setTag(null);
        titleText.setTag(null);
        thumbnail = (MailMemberThumbnailView) bindings[1];
        thumbnail.setTag(null);
        from = (TextView) bindings[2];
        from.setTag(null);
        imageIcon = (ImageView) bindings[3];
        imageIcon.setTag(null);
        to = (TextView) bindings[4];
        to.setTag(null);
        progressBar.setTag(null);
        scrollView.setTag(null);
        closeButton.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with only the full-refresh bit set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    /**
     * Assigns 8 rather than ORing it, so pending bits 1, 2 or 4 are dropped; nothing is lost
     * because every mask checked in executeBindings (8, 9, 10, 12) includes 8.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * The local field count is 0, so no observable is registered and field changes never mark
     * anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Dispatches by BR id and returns false for ids this layout doesn't declare; the casts throw
     * ClassCastException if a value of the wrong type arrives under a known id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.mail == variableId) {
            setMail((Mail) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MailDetailFragment2.LoadState) variable);
        } else if (BR.isRead == variableId) {
            setIsRead((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the mail before setting bit 1 so the next executeBindings reads the new value;
     * requestRebind then schedules that pass.
     */
    @Override
    public void setMail(Mail mail) {
        mMail = mail;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Bit 2 marks the load state as changed; a null state leaves the web view INVISIBLE and the
     * progress bar and title text GONE.
     */
    @Override
    public void setViewModel(MailDetailFragment2.LoadState viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Bit 4 marks isRead as changed; a null Boolean is unboxed to false later and so shows the
     * star-off icon.
     */
    @Override
    public void setIsRead(Boolean isRead) {
        mIsRead = isRead;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Copies and clears the flags in one locked step, so a setter called after the copy leaves its
     * bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        boolean mailIsImage = false;
        Mail mail = mMail;

        int webViewVisibility = 0;
        int titleTextVisibility = 0;
        int progressBarVisibility = 0;
        String mailFromName = null;
        String mailFromImageUrl = null;
        MailDetailFragment2.LoadState viewModel = mViewModel;

        Boolean isRead = mIsRead;
        int starIconResId = 0;

        // True when bit 1 or 8 is set, not when mail is non-null; a null mail still updates the
        // views, with a null sender name and image URL.
        boolean isMailNotNull = (localDirtyFlags & 9L) != 0L;
        if (isMailNotNull) {
            Member mailMember = null;
            if (mail != null) {
                mailMember = mail.getMember();
                mailIsImage = mail.isImage();
            }
            if (mailMember != null) {
                mailFromName = mailMember.getName();
                mailFromImageUrl = mailMember.getImageUrl();
            }

            // The sender name, possibly null, is placed into the R.string.mail_detail_from format;
            // this runs even when the mail or its member is null.
            mailFromName = from.getResources().getString(R.string.mail_detail_from, mailFromName);
        }

        boolean isViewModelPageFinished = false;
        // Runs when the load state changed or on a full refresh. For example, PAGE_STARTED makes
        // the web view INVISIBLE, the progress bar VISIBLE and the title text GONE, while FAILED
        // shows only the title text.
        if ((localDirtyFlags & 10L) != 0) {
            if (viewModel == MailDetailFragment2.LoadState.PAGE_FINISHED) {
                isViewModelPageFinished = true;
            }
            boolean isViewModelPageStarted = viewModel == MailDetailFragment2.LoadState.PAGE_STARTED;
            boolean isViewModelFailed = viewModel == MailDetailFragment2.LoadState.FAILED;

            if ((localDirtyFlags & 10L) != 0) {
                if (isViewModelPageFinished) {
                    localDirtyFlags |= 32L;
                } else {
                    localDirtyFlags |= 16L;
                }
            }

            if ((localDirtyFlags & 10L) != 0) {
                if (isViewModelPageStarted) {
                    localDirtyFlags |= 512L;
                } else {
                    localDirtyFlags |= 256L;
                }
            }

            if ((localDirtyFlags & 10L) != 0) {
                if (isViewModelFailed) {
                    localDirtyFlags |= 128L;
                } else {
                    localDirtyFlags |= 64L;
                }
            }

            // INVISIBLE rather than GONE keeps the web view's layout space while it is hidden,
            // whereas the other two views collapse.
            webViewVisibility = isViewModelPageFinished ? View.VISIBLE : View.INVISIBLE;
            progressBarVisibility = isViewModelPageStarted ? View.VISIBLE : View.GONE;
            titleTextVisibility = isViewModelFailed ? View.VISIBLE : View.GONE;
        }

        boolean isRead_boolean = false;
        if ((localDirtyFlags & 12L) != 0) {
            // safeUnbox turns a null isRead into false.
            isRead_boolean = ViewDataBinding.safeUnbox(isRead);

            if ((localDirtyFlags & 12L) != 0) {
                if (isRead_boolean) {
                    localDirtyFlags |= 2048L;
                } else {
                    localDirtyFlags |= 1024L;
                }
            }

            // isRead true picks ic_mail_detail_star; false or null picks ic_mail_detail_star_off.
            starIconResId = isRead_boolean ? R.mipmap.ic_mail_detail_star : R.mipmap.ic_mail_detail_star_off;
        }

        if ((localDirtyFlags & 10L) != 0) {
            touchWebView.setVisibility(webViewVisibility);
            titleText.setVisibility(titleTextVisibility);
            progressBar.setVisibility(progressBarVisibility);
        }

        // The image icon is visible only when mail.isImage() returned true; mailIsImage stays
        // false for a null mail.
        if (isMailNotNull) {
            thumbnail.setThumbnail(mailFromImageUrl);
            TextViewBindingAdapter.setText(from, mailFromName);
            ViewExtensionsKt.setVisible(imageIcon, mailIsImage);
        }

        // The recipient line depends on no variable, only the NICKNAME preference, so it is
        // refreshed only on a full refresh (bit 8); a nickname change shows only after
        // invalidateAll runs.
        if ((localDirtyFlags & 8L) != 0) {
            TextViewBindingAdapter.setText(to, to.getResources().getString(R.string.mail_detail_to, PreferenceUtil.getString(PreferenceUtil.Key.NICKNAME)));
        }

        // The read-state star is set on closeButton through setImageResId.
        if ((localDirtyFlags & 12L) != 0) {
            ViewExtensionsKt.setImageResId(closeButton, starIconResId);
        }
    }
}
