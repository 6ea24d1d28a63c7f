package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Edge-specific (left or right) geometry and gesture logic for a side sheet behavior.
 */
public abstract class EdgeHelper {
  /** Returns the margin on the sheet's edge side from {@code params}. */
  public abstract int getInnerMargin(ViewGroup.MarginLayoutParams params);

  /**
   * Returns how far {@code targetPos} lies on the way from {@link #getMinPosition()} to
   * {@link #getMaxPosition()}.
   */
  public abstract float calculateFraction(int targetPos);

  /** Returns the same edge-side margin as {@link #getInnerMargin}. */
  public abstract int getOuterMargin(ViewGroup.MarginLayoutParams params);

  /** End of the range used by {@link #calculateFraction}. */
  public abstract int getMaxPosition();

  /** Start of the range used by {@link #calculateFraction}. */
  public abstract int getMinPosition();

  /**
   * Offset at which the sheet counts as hidden, derived by each side from its behavior's fields.
   */
  public abstract int getHiddenOffset();

  /**
   * Offset at which the sheet counts as expanded, derived the same way.
   */
  public abstract int getExpandedOffset();

  public abstract <V extends View> int getSettlePosition(V view);

  /** Returns the parent's edge on this side. */
  public abstract int getParentPosition(CoordinatorLayout parent);

  /**
   * Returns 1 for the left edge and 0 for the right edge in the two implementations.
   */
  public abstract int getDirection();

  /** Whether {@code velocity} points away from this edge. */
  public abstract boolean isForwardVelocity(float velocity);

  /** Whether the sheet is past the halfway point. */
  public abstract boolean isPastHalfway(View child);

  /** Whether a fling is mainly horizontal and its horizontal speed exceeds 500. */
  public abstract boolean isHorizontalFling(float xVelocity, float yVelocity);

  /** Whether the position projected from {@code xVelocity} exceeds the threshold for this edge. */
  public abstract boolean isReleasedPastThreshold(View child, float xVelocity);

  /** Writes {@code value} into the edge-side margin of {@code params}. */
  public abstract void setInnerMargin(ViewGroup.MarginLayoutParams params, int value);

  /**
   * Updates the edge-side margin of {@code params} for {@code left}, as long as it does not
   * exceed the behavior's bound.
   */
  public abstract void updateMarginForOffset(
      ViewGroup.MarginLayoutParams params, int left, int finalMargin);
}
