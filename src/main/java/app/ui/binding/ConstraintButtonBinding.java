/*
 * Wraps a constraint root and one Material button, kept as final fields that the constructor sets
 * once, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ConstraintButtonBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field is public and final, so callers read it directly and cannot replace it.
   */
  @NonNull
  public final MaterialButton actionButton;

  public ConstraintButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
