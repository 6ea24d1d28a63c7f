/*
 * Sheet action that leaves the bottom sheet untouched and pops the back stack to the security
 * wallet backup fragment, using its class name.
 */
package app.sheet;

import backup2.SecurityWalletBackupFragment;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import navigation.FragmentNavigator;

import sheetaction.SheetAction;

public final class ShowSecondaryAction implements SheetAction {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ShowSecondaryAction INSTANCE = new ShowSecondaryAction();

    @Override
    public void apply(FragmentManager fragmentManager, BottomSheetBehavior<FragmentContainerView> bottomSheetBehavior) {
        // The behavior argument is not read, so a null value has no effect.
        FragmentNavigator.popBackStackTo(fragmentManager, SecurityWalletBackupFragment.class.getName());
    }
}
