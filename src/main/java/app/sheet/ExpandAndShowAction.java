/*
 * Sheet action that hides the bottom sheet, if there is one, and then replaces the current screen
 * with the login fallback fragment.
 */
package app.sheet;

import app.fee.SwitchFunction;

import login.LoginFallbackFragment;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import navigation.FragmentNavigator;

import sheetaction.SheetAction;

public final class ExpandAndShowAction implements SheetAction {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ExpandAndShowAction INSTANCE = new ExpandAndShowAction();

    @Override
    public void apply(FragmentManager fragmentManager, BottomSheetBehavior<FragmentContainerView> behavior) {
        if (behavior != null) {
            // 5 is BottomSheetBehavior.STATE_HIDDEN. A null behavior skips the hiding, but the
            // screen is still replaced.
            behavior.setState(5);
        }
        // SwitchFunction(1) is only passed through, and FragmentNavigator decides how it is used.
        FragmentNavigator.replaceScreen(fragmentManager, new LoginFallbackFragment(), new SwitchFunction(1));
    }
}
