/*
 * Keeps a ConstraintLayout root and the AppCompatRatingBar inside it, both stored as passed to the
 * constructor. getRoot returns the root, and the rating is read or set through the public rating
 * field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRatingBar rating;

  public RatingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatRatingBar rating) {
    this.rootView = rootView;
    this.rating = rating;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
