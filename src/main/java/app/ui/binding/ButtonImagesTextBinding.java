/*
 * Holds the buttons, icons, text views, ticker and FooterCardView of one ConstraintLayout layout
 * as final fields, so callers can reach them without repeated lookups. The constructor only stores
 * what it is given and nothing here finds or inflates views, so the caller must pass views from
 * the tree under rootView. getRoot returns that root for the ViewBinding contract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import cards.FooterCardView;
import io.noone.ui_components.ui.TextViewChainTextAndTikerWithEllipsize;
import androidx.viewbinding.ViewBinding;

public final class ButtonImagesTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextViewChainTextAndTikerWithEllipsize ticker;

  @NonNull
  public final TextView title;

  @NonNull
  public final FooterCardView toolbar;

  /**
   * Arguments bind by position, and this order differs from the field order. caption, subtitle and
   * title are all TextViews, so passing two of them swapped still compiles and puts text in the
   * wrong view.
   */
  public ButtonImagesTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ImageButton closeButton,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView caption,
      @NonNull TextView subtitle, @NonNull TextViewChainTextAndTikerWithEllipsize ticker,
      @NonNull TextView title, @NonNull FooterCardView toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.closeButton = closeButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.caption = caption;
    this.subtitle = subtitle;
    this.ticker = ticker;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
