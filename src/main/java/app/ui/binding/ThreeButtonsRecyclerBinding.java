/*
 * Finds and keeps the views of a ConstraintLayout with three buttons, the LinearLayout bar around
 * them, a RecyclerView and an included title. bind looks up six children by id in a fixed order
 * and stops at the first one missing, throwing NullPointerException with that id's resource name.
 * Otherwise it hands the included title view to IncludedBinding.bind and passes everything to the
 * constructor. The constructor itself only stores references, so bind is the path that checks
 * every child is present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import common.IncludedBinding;
import androidx.viewbinding.ViewBinding;

public final class ThreeButtonsRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton neutralButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final IncludedBinding title;

  /**
   * The title arrives as an IncludedBinding, not a View, so a direct caller must bind the included
   * layout first.
   */
  public ThreeButtonsRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton neutralButton,
      @NonNull MaterialButton positiveButton, @NonNull LinearLayout buttonBar,
      @NonNull RecyclerView recycler, @NonNull IncludedBinding title) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
    this.buttonBar = buttonBar;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeButtonsRecyclerBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure message names the id that came back null. If the
    // three buttons and the bar are found but the RecyclerView is not, the message names the
    // RecyclerView's id, and the title id is never checked.
    int id;
    missingId: {
      id = 2131361935;
      //noinspection MissingItem
      MaterialButton negativeButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361935);
      if (negativeButton == null) {
        break missingId;
      }

      id = 2131361955;
      //noinspection MissingItem
      MaterialButton neutralButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361955);
      if (neutralButton == null) {
        break missingId;
      }

      id = 2131361957;
      //noinspection MissingItem
      MaterialButton positiveButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361957);
      if (positiveButton == null) {
        break missingId;
      }

      id = 2131362470;
      //noinspection MissingItem
      LinearLayout buttonBar = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362470);
      if (buttonBar == null) {
        break missingId;
      }

      id = 2131362702;
      //noinspection MissingItem
      RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362702);
      if (recycler == null) {
        break missingId;
      }

      id = 2131363259;
      //noinspection MissingItem
      View title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363259);
      if (title == null) {
        break missingId;
      }
      IncludedBinding binding_title = IncludedBinding.bind(title);

      return new ThreeButtonsRecyclerBinding((ConstraintLayout) rootView, negativeButton,
          neutralButton, positiveButton, buttonBar, recycler, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
