/*
 * Sheet action that leaves the bottom sheet untouched and pops the back stack to the main
 * navigation fragment, using its class name.
 */
package app.sheet;

import app.navigation.MainNavigationFragment;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import navigation.FragmentNavigator;

import sheetaction.SheetAction;

public final class ShowFragmentAction implements SheetAction {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ShowFragmentAction INSTANCE = new ShowFragmentAction();

    @Override
    public void apply(FragmentManager fragmentManager, BottomSheetBehavior<FragmentContainerView> bottomSheetBehavior) {
        // The behavior argument is ignored, so passing null is fine here.
        FragmentNavigator.popBackStackTo(fragmentManager, MainNavigationFragment.class.getName());
    }
}
