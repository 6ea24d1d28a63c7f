/*
 * Checks that a ConstraintLayout root holds five required children and wraps it; only the root is
 * kept in the result. bind looks the ids up one after another and stops at the first one that is
 * absent, turning that id into a resource name for the exception message.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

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
    // Set before each lookup, so when a break leaves the labeled block it holds the id that was
    // not found. For example, if the first three views are present and the fourth is missing, the
    // message names the fourth id, and the fifth is never checked.
    int id;
    // The child views must be present in the layout but are not kept in the binding
    missingId: {
      id = 2131362388;
      //noinspection MissingItem
      View five = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362388);
      if (five == null) {
        break missingId;
      }

      id = 2131363058;
      //noinspection MissingItem
      View four = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363058);
      if (four == null) {
        break missingId;
      }

      id = 2131363059;
      //noinspection MissingItem
      View one = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363059);
      if (one == null) {
        break missingId;
      }

      id = 2131363094;
      //noinspection MissingItem
      View three = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363094);
      if (three == null) {
        break missingId;
      }

      id = 2131363095;
      //noinspection MissingItem
      View two = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363095);
      if (two == null) {
        break missingId;
      }

      // This cast runs only after all five lookups succeed, and it throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FiveViewsBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
