/*
 * Wraps a constraint root and a single helper text view; the constructor just stores both and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintBodyBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field is final, so it refers to the same view for the binding's whole lifetime.
   */
  @NonNull
  public final TextView helperText;

  public ConstraintBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView helperText) {
    this.rootView = rootView;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
