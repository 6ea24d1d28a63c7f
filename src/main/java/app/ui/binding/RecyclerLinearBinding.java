/*
 * Holds the views of a ConstraintLayout layout: an inner content layout, a divider, a
 * RecyclerView, a LinearLayout, two text views and an included header. The constructor stores what
 * it is given. getRoot returns the outer root while getConstraintLayout returns the inner content,
 * which are two different objects of the same type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import common.IncludedBinding;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLinearBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final IncludedBinding header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * rootView and content are both ConstraintLayout, and subtitle and title are both TextView.
   * Swapped positional arguments therefore compile, and would make getRoot or getConstraintLayout
   * return the wrong layout.
   */
  public RecyclerLinearBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout content, @NonNull RecyclerView list,
      @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LinearLayout linearLayout, @NonNull IncludedBinding header) {
    this.rootView = rootView;
    this.divider = divider;
    this.content = content;
    this.list = list;
    this.subtitle = subtitle;
    this.title = title;
    this.linearLayout = linearLayout;
    this.header = header;
  }

  /** The content area, under the name the settings screen's fade reads it by (app.adapters.UiActionRunnable kind 4). */
  @NonNull
  public ConstraintLayout getConstraintLayout() {
    return content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
