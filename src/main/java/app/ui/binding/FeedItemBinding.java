/*
 * Keeps ten child views of a ConstraintLayout, plus the root itself, as final fields: text and
 * image views, a button, a divider, a constraint Group, a RecyclerView and a FooterCardView
 * header. The constructor only assigns them and does no lookup, so the caller must pass views
 * taken from the tree under rootView. getRoot hands that root back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import cards.FooterCardView;
import androidx.viewbinding.ViewBinding;

public final class FeedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView caption;

  @NonNull
  public final View divider;

  @NonNull
  public final Group group;

  @NonNull
  public final FooterCardView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Positional arguments follow this signature, not the field order. caption, subtitle and title
   * share the TextView type, and icon and image share ImageView, so the compiler does not catch a
   * swap between them.
   */
  public FeedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull MaterialButton button, @NonNull View divider, @NonNull Group group,
      @NonNull ImageView image, @NonNull RecyclerView list, @NonNull TextView caption,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull FooterCardView header) {
    this.rootView = rootView;
    this.icon = icon;
    this.button = button;
    this.divider = divider;
    this.group = group;
    this.image = image;
    this.list = list;
    this.caption = caption;
    this.subtitle = subtitle;
    this.title = title;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
