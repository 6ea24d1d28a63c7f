package sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Animates the edge-side margin of the given layout params from its start value to 0 and
 * requests a new layout of the view on every update.
 */
public final class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  public final SideSheetBehavior behavior;
  public final ViewGroup.MarginLayoutParams params;
  public final int startMargin;
  public final View view;

  public MarginAnimatorListener(
          SideSheetBehavior behavior,
          ViewGroup.MarginLayoutParams params,
          int startMargin,
          View child) {
    this.behavior = behavior;
    this.params = params;
    this.startMargin = startMargin;
    this.view = child;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // Goes through behavior.e, so the margin lands on the side that helper writes; the value comes
    // from the animated fraction, startMargin and 0.
    behavior.e.setInnerMargin(
        params,
        T4.a_2.c(animation.getAnimatedFraction(), startMargin, 0));
    // Margin changes apply only after a new layout, so one is requested every frame.
    view.requestLayout();
  }
}
