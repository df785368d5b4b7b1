/*
 * Binds one course card to three inputs: a CoursePriceViewModel, a course-name string and an
 * ItemClickListener. Each setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits under the lock. It derives backgrounds, price texts, the count
 * colour and visibilities from whether the course is subscribed and available, then writes them to
 * the views. A tap on the root layout goes through PositionClickListener to onItemClick, which
 * hands the underlying Course to the listener. Nothing inside the view model is observed, so its
 * changes show only after setCourse or invalidateAll.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.listeners.PositionClickListener;
import com.pelnoza.akb48mail.adapter.ItemClickListener;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.viewmodel.CoursePriceViewModel;
import com.pelnoza.akb48mail.vo.Course;

public class CourseItemBinding extends SubscribeCourseItemBinding implements PositionClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These views are found by id rather than by binding tag; down_arrow lands in slot 8 of the
   * 9-element bindings array.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.down_arrow, 8);
  }

  private final ConstraintLayout rootLayout;
  private final View.OnClickListener mCallback;

  /**
   * Bit 0x1 is the subscription, 0x2 courseName, 0x4 course and 0x8 a full rebind. Starting at -1
   * marks every bit pending until the constructor's invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = -1;

  public CourseItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CourseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable slots are needed because no field of the bound objects is observed. The other
    // arguments are the views the parent class exposes, taken from the mapped array by index.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (ImageView) bindings[8]
        , (Group) bindings[4]
        , (CardView) bindings[0]
        , (TextView) bindings[7]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[5]
        );
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.group.setTag(null);
    this.cardView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.countText.setTag(null);
    this.container.setTag(null);
    this.dateText.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback = new PositionClickListener(this, 1);
    // invalidate all to perform initial binding
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flag is assigned, not ORed. 0x8 alone makes every top-level guarded block in
      // executeBindings run, because the 0xc, 0xa and 0x8 masks all include it.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId
      , Object object
      , int fieldId) {
    // Always false: no observable was registered, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  public final void onItemClick(int position, View v) {
    // localize variables for thread safety
    ItemClickListener subscription = this.subscription;
    CoursePriceViewModel course = this.course;
    boolean subscriptionJavaLangObjectNull = false;
    boolean courseJavaLangObjectNull = false;

    subscriptionJavaLangObjectNull = (subscription) != (null);
    courseJavaLangObjectNull = (course) != (null);

    // The tap does nothing unless both a listener and a course are set. Both fields are read at
    // tap time, so a listener set after binding still takes effect.
    if ((subscriptionJavaLangObjectNull) && (courseJavaLangObjectNull)) {
      // course.getCourse()
      subscription.onItemClick(course.getCourse());
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than subscription, courseName or course returns false, so the caller knows the
    // variable was not applied here.
    if (BR.subscription == variableId) {
      setSubscription((ItemClickListener) variable);
    } else if (BR.courseName == variableId) {
      setCourseName((String) variable);
    } else if (BR.course == variableId) {
      setCourse((CoursePriceViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubscription(ItemClickListener Subscription) {
    this.subscription = Subscription;
    synchronized(this) {
      // No view depends on the listener, since onItemClick reads it when tapped; the bit only
      // keeps hasPendingBindings true until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setCourseName(String CourseName) {
    this.courseName = CourseName;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setCourse(CoursePriceViewModel Course) {
    this.course = Course;
    synchronized(this) {
      // 0x4 drives every course-derived view through the 0xc checks in executeBindings.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed inside the lock. A setter racing with this pass sets fresh bits
    // and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String courseNameStringDate = this.courseName;
    boolean anyCourseIsUnavailableAnyCourseNumberEquals1 = false;
    boolean courseAvailable = false;
    String courseAvailableStringPrice40Dollar = null;
    CoursePriceViewModel course = this.course;
    boolean anyCourseIsSubscribed = false;
    Course courseObj = null;
    String subscriptionBtnText = null;
    boolean anyCourseIsUnavailable = false;
    String subscriptionBtnTextStringPrice40Dollar = null;
    int msubscriptionJavaLangObjectNullRSubscription = 0;
    Drawable subscriptionJavaLangObjectNullRBgSubscribe = null;
    boolean anyCourseIsUnavailableAnyCourseNumberEquals1GroupVisibleGroupGone = false;
    boolean courseNumberEquals1 = false;
    int courseNumberEquals1TextViewRColorRedTextViewRColorMidG = 0;
    int textViewTextViewTextContextRDrawableGrayCornerTopRadius = 0;
    Drawable courseAvailableTitleTextBackground = null;
    Drawable titleTextBackground = null;

    // Runs when the course changed or on a full rebind. With a null course everything keeps its
    // default: not subscribed, not available, no price, and anyCourseIsUnavailable false.
    if ((dirtyFlags & 0xcL) != 0) {


        if (course != null) {
            anyCourseIsUnavailable = course.isUnavailable();
            anyCourseIsSubscribed = course.isSubscribed();
            courseObj = course.getCourse();
            subscriptionBtnText = course.getPriceText();
        }
        // The high bits set here only record which branch was taken in this pass. Later checks
        // read 0x40, 0x400 and 0x200 through their masks.
        if((dirtyFlags & 0xcL) != 0) {
            if(anyCourseIsSubscribed) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x1000L;
            }
        }

        // Container background: pink bottom corners when subscribed, light gray otherwise.
        if(anyCourseIsSubscribed) {
            msubscriptionJavaLangObjectNullRSubscription = R.drawable.pink_corner_bottom_radius;
        }
        else {
            msubscriptionJavaLangObjectNullRSubscription= R.drawable.lightgray_corner_bottom_radius;
        }

        subscriptionJavaLangObjectNullRBgSubscribe = AppCompatResources.getDrawable(this.container.getContext(), msubscriptionJavaLangObjectNullRSubscription);
        subscriptionBtnTextStringPrice40Dollar = this.subtitleText.getResources().getString(R.string.price_with_period, subscriptionBtnText);


        if (courseObj != null) {
            courseAvailable = courseObj.getAvailable();
            courseAvailableStringPrice40Dollar = courseObj.getPrice();
        }
        // 0x40 is set only for an unsubscribed course, so the title background that depends on
        // availability is computed only then.
        if((dirtyFlags & 0x40L) != 0) {
            if(courseAvailable) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0xcL) != 0) {
            if(courseAvailable) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }

        // Despite its name, this flag is just the inverse of availability. It selects the 0x200
        // branch, which opens the count-colour and group logic below.
        anyCourseIsUnavailableAnyCourseNumberEquals1 = ! courseAvailable;
        courseAvailableStringPrice40Dollar = this.countText.getResources().getString(R.string.price_with_period, courseAvailableStringPrice40Dollar);


        if((dirtyFlags & 0xcL) != 0) {
            if(anyCourseIsUnavailableAnyCourseNumberEquals1) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
    }

    // only needed while the course is unavailable
    if ((dirtyFlags & 0x600L) != 0) {

      // True when the course number is not 1; a null course counts as number 0 and so gives true.
      courseNumberEquals1 = ((courseObj != null) ? courseObj.getNumber() : 0) != (1);

      if ((dirtyFlags & 0x400L) != 0) {
          if (courseNumberEquals1) {
              dirtyFlags |= 0x8000L;
          } else {
              dirtyFlags |= 0x4000L;
          }
      }

      if ((dirtyFlags & 0x400L) != 0) {
          // For an unavailable course the count text is red when the number is not 1 and mid gray
          // when it is 1.
          courseNumberEquals1TextViewRColorRedTextViewRColorMidG = ViewDataBinding.getColorFromResource(this.countText, (courseNumberEquals1) ? R.color.red : R.color.mid_gray);
      }
    }

    if ((dirtyFlags & 0x40L) != 0) {
        courseAvailableTitleTextBackground = (courseAvailable)
            ? AppCompatResources.getDrawable(this.titleText.getContext(), R.drawable.lightgray_corner_top_radius)
            : AppCompatResources.getDrawable(this.titleText.getContext(), R.drawable.gray_corner_top_radius);
    }

    if ((0xcL & dirtyFlags) != 0) {
        // Subscription wins over availability: a subscribed course gets pink top corners whatever
        // its availability, and an unsubscribed one gets the background chosen above.
        titleTextBackground = (anyCourseIsSubscribed)
            ? AppCompatResources.getDrawable(this.titleText.getContext(), R.drawable.pink_corner_top_radius)
            : courseAvailableTitleTextBackground;
        // The group shows only when the course is unavailable and its number is not 1. For
        // example, unavailable number 3 shows it; unavailable number 1, or any available course,
        // hides it.
        anyCourseIsUnavailableAnyCourseNumberEquals1GroupVisibleGroupGone = ((anyCourseIsUnavailableAnyCourseNumberEquals1) ? courseNumberEquals1:false);
        // Available courses use lite_gray_3 for the count; unavailable ones use the red or mid
        // gray chosen above.
        textViewTextViewTextContextRDrawableGrayCornerTopRadius = (courseAvailable)
            ? ViewDataBinding.getColorFromResource(this.countText, R.color.lite_gray_3)
            : courseNumberEquals1TextViewRColorRedTextViewRColorMidG;
    }

    if ((0xcL & dirtyFlags) != 0) {
        ViewBindingAdapter.setBackground(this.titleText, titleTextBackground);
        TextViewBindingAdapter.setText(this.subtitleText, subscriptionBtnTextStringPrice40Dollar);
        ViewExtensionsKt.setVisible(this.group, anyCourseIsUnavailableAnyCourseNumberEquals1GroupVisibleGroupGone);
        // With a null course, anyCourseIsUnavailable stays false, so the root is focusable and
        // clickable, but onItemClick ignores the tap.
        this.rootLayout.setFocusable(!anyCourseIsUnavailable);
        // The root is focusable and clickable only while the course is available, so unavailable
        // cards ignore taps.
        ViewBindingAdapter.setOnClick(this.rootLayout, mCallback, !anyCourseIsUnavailable);
        TextViewBindingAdapter.setText(this.countText, courseAvailableStringPrice40Dollar);
        this.countText.setTextColor(textViewTextViewTextContextRDrawableGrayCornerTopRadius);
        ViewBindingAdapter.setBackground(this.container, subscriptionJavaLangObjectNullRBgSubscribe);
        // The date line is shown only for available courses.
        ViewExtensionsKt.setVisible(this.dateText, courseAvailable);
    }


    // Strike-through is applied only on a full rebind and is not touched by later course changes.
    if ((0x8L & dirtyFlags) != 0) {
        ViewExtensionsKt.setStrikeThrough(this.subtitleText, true);
    }
    // 0xa covers a name change or a full rebind; the course-name string goes straight into the
    // date view.
    if ((0xaL & dirtyFlags) != 0) {
        TextViewBindingAdapter.setText(this.dateText, courseNameStringDate);
    }
  }
}
