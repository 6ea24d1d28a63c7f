/*
 * Right-edge geometry for a SideSheetBehavior. It reads and writes rightMargin, starts positions
 * at the behavior's g0 and counts negative velocity as forward, with direction 0. The hidden and
 * expanded offsets reuse the min and max positions, so the ends of the range double as the settle
 * targets.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Implementation used when the side sheet is anchored to the right edge. */
public final class RightEdgeHelper extends EdgeHelper {
  public final SideSheetBehavior<? extends View> behavior;

  public RightEdgeHelper(SideSheetBehavior<? extends View> behavior) {
    this.behavior = behavior;
  }

  @Override
  public final int getInnerMargin(ViewGroup.MarginLayoutParams params) {
    return params.rightMargin;
  }

  @Override
  public final float calculateFraction(int targetPos) {
    float min = getMinPosition();
    // Both differences are taken from min, so the fraction grows as targetPos moves left from g0.
    // With min 1000, max 700 and target 850 the result is 150 / 300 = 0.5. If max equals min, the
    // result is infinite or NaN.
    return (min - targetPos) / (min - getMaxPosition());
  }

  @Override
  public final int getOuterMargin(ViewGroup.MarginLayoutParams params) {
    return params.rightMargin;
  }

  @Override
  public final int getMaxPosition() {
    // The result is g0 less f0 and i0, clamped at 0. For example, g0 1000, f0 280 and i0 20 give
    // 700.
    return Math.max(0, behavior.g0 - behavior.f0 - behavior.i0);
  }

  @Override
  public final int getMinPosition() {
    return behavior.g0;
  }

  @Override
  public final int getHiddenOffset() {
    return getMinPosition();
  }

  @Override
  public final int getExpandedOffset() {
    return getMaxPosition();
  }

  @Override
  public final <V extends View> int getSettlePosition(V view) {
    // The settle position is the view's left edge shifted back by i0.
    return view.getLeft() - behavior.i0;
  }

  @Override
  public final int getParentPosition(CoordinatorLayout parent) {
    return parent.getRight();
  }

  @Override
  public final int getDirection() {
    return 0;
  }

  @Override
  public final boolean isForwardVelocity(float velocity) {
    return velocity < 0.0f;
  }

  @Override
  public final boolean isPastHalfway(View child) {
    // Compares left with the truncated midpoint of max and min. With 700 and 1000 the midpoint is
    // 850, so left 900 is past halfway.
    return child.getLeft() > (getMaxPosition() + getMinPosition()) / 2;
  }

  @Override
  public final boolean isHorizontalFling(float xVelocity, float yVelocity) {
    return Math.abs(xVelocity) > Math.abs(yVelocity)
        && Math.abs(xVelocity) > 500;
  }

  @Override
  public final boolean isReleasedPastThreshold(View child, float xVelocity) {
    // Projects the right edge by xVelocity times e0. With velocity -1000, e0 0.1 and right 1000
    // the result is |-100 + 1000| = 900.
    float velocityEndX = Math.abs(xVelocity * behavior.e0 + child.getRight());
    return velocityEndX > 0.5f;
  }

  @Override
  public final void setInnerMargin(ViewGroup.MarginLayoutParams params, int value) {
    params.rightMargin = value;
  }

  @Override
  public final void updateMarginForOffset(
      ViewGroup.MarginLayoutParams params, int left, int finalMargin) {
    if (left <= behavior.g0) {
      // The margin becomes the gap from left to g0. With g0 1000 and left 700 it is 300. Values of
      // left beyond g0 leave the margin unchanged.
      params.rightMargin = behavior.g0 - left;
    }
  }
}
