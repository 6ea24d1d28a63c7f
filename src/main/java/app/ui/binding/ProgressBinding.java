package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a main-screen action card's views (app.ui.adapters.ProgressViewHolder): its title, its button and the progress
 * shown in the button's place.
 */
public final class ProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final View progressView;

  public ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView buttonView, @NonNull View progressView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.buttonView = buttonView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
