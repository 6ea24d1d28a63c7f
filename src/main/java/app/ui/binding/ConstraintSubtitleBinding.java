/*
 * Keeps a constraint root and the textReadMore text view as final fields, and getRoot hands back
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintSubtitleBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textReadMore;

  /**
   * Stores both views as passed, so the caller has to find them before constructing the binding.
   */
  public ConstraintSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textReadMore) {
    this.rootView = rootView;
    this.textReadMore = textReadMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
