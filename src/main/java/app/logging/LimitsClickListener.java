/*
 * Click handler on the limits screen that gets the fragment's view model through requireViewModel
 * and reports that the limits entry was clicked.
 */
package app.logging;

import android.view.View;

import io.noone.androidwallet.ui.settings.limits.LimitsFragment;
import io.noone.androidwallet.ui.settings.limits.LimitsViewModel;

public final class LimitsClickListener implements View.OnClickListener {
  public final LimitsFragment screen;

  public LimitsClickListener(LimitsFragment limitsFragment) {
    screen = limitsFragment;
  }

  @Override
  public final void onClick(View view) {
    LimitsViewModel limitsViewModel = screen.requireViewModel();
    limitsViewModel.onLimitsClicked();
  }
}
