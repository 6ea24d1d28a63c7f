/*
 * Keeps a ConstraintLayout root, a TextView title and a plain View divider. The constructor takes
 * title before divider, the reverse of the field order, and stores all three; getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextAndViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  public TextAndViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull View divider) {
    this.rootView = rootView;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
