/*
 * Holds a transfer row's views in final fields assigned once by the constructor, which does no
 * lookups; the details section's own views are reached through the nested overlay binding, and
 * getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import bindings.TransferDetailsBinding;

/**
 * A transfer row of the main card list (layout balance_transfer_item): five icons, six texts and
 * the nested details section ({@link #overlay}), in app.dalnelia.BalanceListAdapter's order.
 */
public final class TransferItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView transferIcon1;

  @NonNull
  public final ImageView transferIcon2;

  @NonNull
  public final ImageView transferIcon3;

  @NonNull
  public final ImageView transferIcon4;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView transferText1;

  /**
   * statusText sits between transferText1 and transferText2 in both the fields and the
   * constructor, so the numbered texts are not contiguous.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView transferText2;

  @NonNull
  public final TextView transferText3;

  @NonNull
  public final TextView transferText4;

  @NonNull
  public final TextView walletName;

  @NonNull
  public final TransferDetailsBinding overlay;

  /**
   * The ImageViews and the TextViews each share a type, so the compiler checks none of their
   * order: passing transferText2's view where statusText goes compiles and swaps the two fields'
   * views.
   */
  public TransferItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView transferIcon1,
      @NonNull ImageView transferIcon2, @NonNull ImageView transferIcon3,
      @NonNull ImageView transferIcon4, @NonNull ImageView secondaryIcon,
      @NonNull TextView transferText1, @NonNull TextView statusText,
      @NonNull TextView transferText2, @NonNull TextView transferText3,
      @NonNull TextView transferText4, @NonNull TextView walletName,
      @NonNull TransferDetailsBinding overlay) {
    this.root = root;
    this.transferIcon1 = transferIcon1;
    this.transferIcon2 = transferIcon2;
    this.transferIcon3 = transferIcon3;
    this.transferIcon4 = transferIcon4;
    this.secondaryIcon = secondaryIcon;
    this.transferText1 = transferText1;
    this.statusText = statusText;
    this.transferText2 = transferText2;
    this.transferText3 = transferText3;
    this.transferText4 = transferText4;
    this.walletName = walletName;
    this.overlay = overlay;
  }

  /**
   * Declared as View though root is a ConstraintLayout; read root when the layout type is needed.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
