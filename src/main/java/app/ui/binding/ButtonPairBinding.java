/*
 * Holds a constraint root with a primary and a secondary button as final public fields, and
 * getRoot returns the root for the caller to place in its view hierarchy.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonPairBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButtonPrimary;

  @NonNull
  public final MaterialButton actionButtonSecondary;

  /**
   * The arguments follow the field order: root, then primary, then secondary.
   */
  public ButtonPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButtonPrimary,
      @NonNull MaterialButton actionButtonSecondary) {
    this.rootView = rootView;
    this.actionButtonPrimary = actionButtonPrimary;
    this.actionButtonSecondary = actionButtonSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
