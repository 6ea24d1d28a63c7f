/*
 * Holds the views of a row with an animation view and a caption under a constraint root, and hands
 * them to callers as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimatedRowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView image;

  @NonNull
  public final TextView text;

  /**
   * The parameters run root, text, image, which is not the field order, so the text view must be
   * passed second.
   */
  public AnimatedRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView text, @NonNull LottieAnimationView image) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
