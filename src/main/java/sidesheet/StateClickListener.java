package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Hands a fixed value to the side sheet behavior's {@code w} when performed. */
public final class StateClickListener implements v0.n_2 {
  public final SideSheetBehavior behavior;
  public final int position;

  public StateClickListener(SideSheetBehavior behavior, int settlePosition) {
    this.behavior = behavior;
    this.position = settlePosition;
  }

  @Override
  public final boolean a(View view) {
    // Forwards the value fixed at construction, then always returns true.
    this.behavior.w(this.position);
    return true;
  }
}
