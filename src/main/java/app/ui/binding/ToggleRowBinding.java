/*
 * Holds a row with a Material switch and a text view under a constraint root. The constructor
 * stores them, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class ToggleRowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field is typed as MaterialSwitch, so switch methods such as setChecked are available on
   * it.
   */
  @NonNull
  public final MaterialSwitch switchView;

  @NonNull
  public final TextView text;

  public ToggleRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialSwitch switchView, @NonNull TextView text) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
