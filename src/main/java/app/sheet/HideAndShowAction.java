/*
 * Sheet action that hides any bottom sheet and then replaces the current screen with the main
 * navigation fragment.
 */
package app.sheet;

import app.navigation.MainNavigationFragment;

import app.cylevan.TransformFunction;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import navigation.FragmentNavigator;

import sheetaction.SheetAction;

public final class HideAndShowAction implements SheetAction {
    /**
     * Holds no state, so this single instance is reused everywhere.
     */
    public static final HideAndShowAction INSTANCE = new HideAndShowAction();

    @Override
    public void apply(FragmentManager fragmentManager, BottomSheetBehavior<FragmentContainerView> behavior) {
        if (behavior != null) {
            // 5 is BottomSheetBehavior.STATE_HIDDEN. When there is no behavior, only the screen
            // replacement runs.
            behavior.setState(5);
        }
        // TransformFunction(1) is handed to FragmentNavigator unchanged.
        FragmentNavigator.replaceScreen(fragmentManager, new MainNavigationFragment(), new TransformFunction(1));
    }
}
