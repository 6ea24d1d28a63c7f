/*
 * Holds a constraint root with one button and one text view as final fields, and getRoot returns
 * the root so the caller can attach it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonLabelBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonHelper;

  @NonNull
  public final TextView textHelper;

  /**
   * The constructor only stores the views it is given and does no lookup.
   */
  public ButtonLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonHelper, @NonNull TextView textHelper) {
    this.rootView = rootView;
    this.buttonHelper = buttonHelper;
    this.textHelper = textHelper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
