/*
 * Keeps a ConstraintLayout root and two plain Views named bottom and top, and getRoot returns the
 * root. The constructor takes bottom before top, both typed View, so the caller must keep that
 * order by hand.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoViewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final View top;

  public TwoViewsBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull View top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.top = top;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
