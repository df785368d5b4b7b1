/*
 * Abstract binding for an expandable member row. It holds the row's expand image, button, nested
 * recycler view, content layout, count and detail texts, and an included caution binding, plus six
 * variables for a subclass to apply. The view fields are final and set once in the constructor.
 * The variable fields have no getters here, so only subclasses read them.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.view.BaseExpandableMemberListView;

/**
 * Holds the variables for the expandable member row. Subclasses implement the setters, and each
 * setter replaces one variable. caution is an included layout binding.
 */
public abstract class ExpandableMemberBaseBinding extends ViewDataBinding {
  public final ImageView expandButton;

  public final AppCompatButton button;

  public final RecyclerView recyclerView;

  public final ConstraintLayout contentLayout;

  public final TextView countText;

  public final FrameBaseBinding caution;

  public final TextView detailText;

  protected String text;

  protected String secondText;

  protected androidx.databinding.ObservableInt handler;

  protected Boolean flag;

  protected Boolean secondFlag;

  protected BaseExpandableMemberListView.ExpandState listener;

  /**
   * Parameter names differ from the fields they fill. imageView becomes expandButton, rootLayout
   * becomes contentLayout, titleText becomes countText and frame becomes caution.
   */
  protected ExpandableMemberBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, AppCompatButton button, RecyclerView recyclerView,
      ConstraintLayout rootLayout, TextView titleText, FrameBaseBinding frame, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandButton = imageView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.contentLayout = rootLayout;
    this.countText = titleText;
    this.caution = frame;
    this.detailText = detailText;
  }

  public abstract void setText(String text);

  public abstract void setSecondText(String secondText);

  public abstract void setHandler(androidx.databinding.ObservableInt handler);

  public abstract void setFlag(Boolean flag);

  public abstract void setSecondFlag(Boolean secondFlag);

  public abstract void setListener(BaseExpandableMemberListView.ExpandState listener);
}
