package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The nested details section of a main-list transfer row (layout balance_transfer_item, view
 * transfer_details): its icon and four detail views, as app.dalnelia.BalanceListAdapter binds them.
 */
public final class TransferDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View secondaryIcon;

  @NonNull
  public final View transferDetail1;

  @NonNull
  public final View transferDetail2;

  @NonNull
  public final View transferDetail3;

  @NonNull
  public final View transferDetail4;

  public TransferDetailsBinding(@NonNull ConstraintLayout root, @NonNull View secondaryIcon,
      @NonNull View transferDetail1, @NonNull View transferDetail2, @NonNull View transferDetail3,
      @NonNull View transferDetail4) {
    this.root = root;
    this.secondaryIcon = secondaryIcon;
    this.transferDetail1 = transferDetail1;
    this.transferDetail2 = transferDetail2;
    this.transferDetail3 = transferDetail3;
    this.transferDetail4 = transferDetail4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
