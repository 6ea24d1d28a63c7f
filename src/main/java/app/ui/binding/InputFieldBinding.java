/*
 * Holds a constraint root with an edit text and a text view as final fields, and getRoot returns
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class InputFieldBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText inputField;

  /**
   * This field is declared as a TextView, so callers get only TextView methods through it.
   */
  @NonNull
  public final TextView textInputLayout;

  public InputFieldBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputField,
      @NonNull TextView textInputLayout) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
