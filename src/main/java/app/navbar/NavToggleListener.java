/*
 * Click handler serving two actions, picked by mode. Mode 0 flips the bottom bar's FAB flag and
 * passes the new value to updateFabState. Any other mode posts Unit to the amount relay of the fee
 * sheet's parent assets view model.
 */
package app.navbar;

import android.view.View;

import app.asset2.AssetsViewModel;

import app.binding.BindingHelper;

import app.fee.FeePresenter;

import app.fee.ui.FeeSheet;

import kotlin.Unit;

import io.noone.androidwallet.feature.navbar.CustomBottomNavBar;

public final class NavToggleListener implements View.OnClickListener {
    /**
     * Only 0 is a distinct case; target must be a CustomBottomNavBar for it and a
     * FeeSheet.Controller otherwise, or onClick throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public NavToggleListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CustomBottomNavBar navBar = (CustomBottomNavBar) this.target;
                // toggles the stored flag and passes the new value on
                navBar.updateFabState(navBar.fabActive ^= true);
                return;
            default:
                FeePresenter feeViewModel = ((FeeSheet.Controller) this.target).viewModel;
                // The cast assumes the fee presenter's parent view model is an AssetsViewModel.
                BindingHelper.post(Unit.INSTANCE, ((AssetsViewModel) feeViewModel.getParentViewModel()).amountRelay);
                return;
        }
    }
}
