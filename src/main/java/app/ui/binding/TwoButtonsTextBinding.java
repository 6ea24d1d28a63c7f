/*
 * Wraps a ConstraintLayout root for the ViewBinding contract and returns it from getRoot. The
 * constructor also accepts two MaterialButtons and a TextView, all marked Nullable, so callers may
 * pass null for any of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class TwoButtonsTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public TwoButtonsTextBinding(@NonNull ConstraintLayout rootView,
      @Nullable MaterialButton negativeButton, @Nullable MaterialButton positiveButton,
      @Nullable TextView text) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
