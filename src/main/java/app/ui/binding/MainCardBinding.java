/*
 * Holds the balance card's views in final fields set only by the constructor, which stores the
 * references it receives without finding or checking them. The nested loadingContainer binding
 * exposes the loading section's own views, and getRoot hands back the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import bindings.BalanceCardBinding;

/**
 * The main list's balance card (layout 0x7f0d0167): its thirteen views and loading section, in the
 * order app.dalnelia.BalanceListAdapter finds them, named as app.ui.adapters.MainCardViewHolder reads them.
 */
public final class MainCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  /**
   * Typed as ImageView despite the button name, so MaterialButton methods used on the three fields
   * above don't apply here or on quinaryButton.
   */
  @NonNull
  public final ImageView quaternaryButton;

  @NonNull
  public final ImageView quinaryButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View placeholder;

  @NonNull
  public final BalanceCardBinding loadingContainer;

  public MainCardBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull MaterialButton tertiaryButton,
      @NonNull ImageView quaternaryButton, @NonNull ImageView quinaryButton,
      @NonNull ImageView iconView, @NonNull ImageView arrow, @NonNull ImageButton closeButton,
      @NonNull LinearLayoutCompat container, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull TextView subtitle, @NonNull View placeholder,
      @NonNull BalanceCardBinding loadingContainer) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.quaternaryButton = quaternaryButton;
    this.quinaryButton = quinaryButton;
    this.iconView = iconView;
    this.arrow = arrow;
    this.closeButton = closeButton;
    this.container = container;
    this.titleText = titleText;
    this.valueText = valueText;
    this.subtitle = subtitle;
    this.placeholder = placeholder;
    this.loadingContainer = loadingContainer;
  }

  /**
   * Returning ConstraintLayout narrows ViewBinding's View return type, so callers get the root's
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
