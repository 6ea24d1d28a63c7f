/*
 * Left-edge geometry for a SideSheetBehavior. It reads and writes leftMargin and derives
 * positions, offsets and fling tests from the behavior's fields f0, g0, h0, i0 and e0. Positions
 * run from -f0 - i0 up to h0 + i0, clamped at 0. Direction is 1, and positive velocity counts as
 * forward.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Implementation used when the side sheet is anchored to the left edge. */
public final class LeftEdgeHelper extends EdgeHelper {
  public final SideSheetBehavior<? extends View> behavior;

  public LeftEdgeHelper(SideSheetBehavior<? extends View> behavior) {
    this.behavior = behavior;
  }

  @Override
  public final int getInnerMargin(ViewGroup.MarginLayoutParams params) {
    return params.leftMargin;
  }

  @Override
  public final float calculateFraction(int targetPos) {
    // min is a float, so the division is done in floating point. With min -300, max 20 and target
    // -140 the result is 160 / 320 = 0.5. If max equals min, the result is infinite or NaN rather
    // than an exception.
    float min = getMinPosition();
    return (targetPos - min) / (getMaxPosition() - min);
  }

  @Override
  public final int getOuterMargin(ViewGroup.MarginLayoutParams params) {
    return params.leftMargin;
  }

  @Override
  public final int getMaxPosition() {
    // A negative sum of h0 and i0 is clamped to 0.
    return Math.max(0, behavior.h0 + behavior.i0);
  }

  @Override
  public final int getMinPosition() {
    return -behavior.f0 - behavior.i0;
  }

  @Override
  public final int getHiddenOffset() {
    return behavior.i0;
  }

  @Override
  public final int getExpandedOffset() {
    return -behavior.f0;
  }

  @Override
  public final <V extends View> int getSettlePosition(V view) {
    // The settle position is the view's right edge shifted by i0.
    return view.getRight() + behavior.i0;
  }

  @Override
  public final int getParentPosition(CoordinatorLayout parent) {
    return parent.getLeft();
  }

  @Override
  public final int getDirection() {
    return 1;
  }

  @Override
  public final boolean isForwardVelocity(float velocity) {
    return velocity > 0.0f;
  }

  @Override
  public final boolean isPastHalfway(View child) {
    int boundary = (getMaxPosition() - getMinPosition()) / 2;
    // Integer division truncates the half-range. With min -300 and max 20 the boundary is 160, so
    // a right edge at 100 counts as past halfway.
    return child.getRight() < boundary;
  }

  @Override
  public final boolean isHorizontalFling(float xVelocity, float yVelocity) {
    return Math.abs(xVelocity) > Math.abs(yVelocity)
        && Math.abs(xVelocity) > 500;
  }

  @Override
  public final boolean isReleasedPastThreshold(View child, float xVelocity) {
    // Projects the left edge by xVelocity times e0. With velocity 1000, e0 0.1 and left -200 the
    // result is |100 - 200| = 100, which is above 0.5.
    float velocityEndX = Math.abs(xVelocity * behavior.e0 + child.getLeft());
    return velocityEndX > 0.5f;
  }

  @Override
  public final void setInnerMargin(ViewGroup.MarginLayoutParams params, int value) {
    params.leftMargin = value;
  }

  @Override
  public final void updateMarginForOffset(
      ViewGroup.MarginLayoutParams params, int left, int finalMargin) {
    // finalMargin is written only while left is at most g0. Larger values leave the margin
    // unchanged.
    if (left <= behavior.g0) {
      params.leftMargin = finalMargin;
    }
  }
}
