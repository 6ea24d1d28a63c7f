package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The main card's loading section (its nested view 0x7f0a05ab), as app.dalnelia.BalanceListAdapter
 * binds it; app.ui.adapters.MainCardViewHolder shows it while a BalanceCardDetail item loads.
 */
public final class BalanceCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public BalanceCardBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
