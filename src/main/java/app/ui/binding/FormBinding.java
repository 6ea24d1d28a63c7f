/*
 * Collects the views of a ConstraintLayout form: a button, a text input, a pair of radio buttons,
 * a RecyclerView, a title and an included header. The constructor stores the references as given
 * and getRoot returns the root. The header arrives as an IncludedBinding object rather than a raw
 * view, so it must be built before this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import common.IncludedBinding;
import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final RadioButton one;

  @NonNull
  public final RadioButton two;

  @NonNull
  public final IncludedBinding header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Argument order here differs from field order, and the header binding comes last.
   */
  public FormBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull TextInputEditText input, @NonNull RadioButton one, @NonNull RadioButton two,
      @NonNull RecyclerView recycler, @NonNull TextView title, @NonNull IncludedBinding header) {
    this.rootView = rootView;
    this.button = button;
    this.input = input;
    this.one = one;
    this.two = two;
    this.recycler = recycler;
    this.title = title;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
