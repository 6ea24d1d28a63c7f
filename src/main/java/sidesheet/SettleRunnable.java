package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Calls the behavior's {@code z} for its current view with the stored state, if the view is
 * still referenced.
 */
public final class SettleRunnable implements Runnable {
  public final SideSheetBehavior behavior;
  public final int state;

  public SettleRunnable(SideSheetBehavior behavior, int initiatingState) {
    this.behavior = behavior;
    this.state = initiatingState;
  }

  @Override
  public final void run() {
    SideSheetBehavior sideSheet = this.behavior;
    // The view is looked up when this runs, not when posted; a null result skips the call.
    View view = (View) sideSheet.j0.get();
    if (view != null) {
      // The last argument is false on every run.
      sideSheet.z(view, this.state, false);
    }
  }
}
