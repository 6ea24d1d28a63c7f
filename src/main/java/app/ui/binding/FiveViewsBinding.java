package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.wallet7.WalletPairingHelper;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is kept; binding still fails unless all five children exist.
 */
public final class FiveViewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FiveViewsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveViewsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that was not found.
    int id;
    // The child views must be present in the layout but are not kept in the binding
    missingId: {
      id = 2131362388;
      //noinspection MissingItem
      View five = WalletPairingHelper.findViewByIdRecursive(2131362388, rootView);
      if (five == null) {
        break missingId;
      }

      id = 2131363058;
      //noinspection MissingItem
      View four = WalletPairingHelper.findViewByIdRecursive(2131363058, rootView);
      if (four == null) {
        break missingId;
      }

      id = 2131363059;
      //noinspection MissingItem
      View one = WalletPairingHelper.findViewByIdRecursive(2131363059, rootView);
      if (one == null) {
        break missingId;
      }

      id = 2131363094;
      //noinspection MissingItem
      View three = WalletPairingHelper.findViewByIdRecursive(2131363094, rootView);
      if (three == null) {
        break missingId;
      }

      id = 2131363095;
      //noinspection MissingItem
      View two = WalletPairingHelper.findViewByIdRecursive(2131363095, rootView);
      if (two == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FiveViewsBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws on the first absent child, so later children are never checked once one is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
