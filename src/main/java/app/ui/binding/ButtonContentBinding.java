/*
 * Pairs a constraint root with a button and the binding object of an included layout, and
 * getContentHolder returns that same included binding under a second name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import common.IncludedBinding;

public final class ButtonContentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * This is a nested binding rather than a view, so its own views are reached through it, and
   * getRoot never returns it.
   */
  @NonNull
  public final IncludedBinding sendContainer;

  public ButtonContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull IncludedBinding sendContainer) {
    this.rootView = rootView;
    this.button = button;
    this.sendContainer = sendContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The included part under the name the paper wallet onboarding screen reads it by (its back button). */
  @NonNull
  public IncludedBinding getContentHolder() {
    return sendContainer;
  }
}
