/*
 * A bottom-sheet behavior callback that holds the BottomSheetDialog it was created for.
 */
package io.noone.singleactivity.ui.bottomsheet;

public final class DialogBehaviorCallback extends BottomSheetDialogBehavior.BottomSheetCallback {
    public final BottomSheetDialog dialog;

    public DialogBehaviorCallback(final BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }
}
