/*
 * A dialog that puts its content inside an inflated container, where a coordinator layout hosts a
 * bottom-sheet frame driven by a BottomSheetDialogBehavior. Every setContentView overload goes
 * through createContentView. That method captures the behavior, gives it the dialog's callback and
 * sets its hideable flag from cancelable. setCancelable keeps that flag in step later, and onStart
 * moves a behavior found in state 5 to state 3.
 */
package io.noone.singleactivity.ui.bottomsheet;

import listeners.CancelClickListener;
import listeners.InsetsListener;
import listeners.TouchListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import dialogs.CompatDialog;

import config.ServiceConfig;

public final class BottomSheetDialog extends CompatDialog {
    public BottomSheetDialogBehavior behavior;
    public DialogBehaviorCallback behaviorCallback;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside;
    public boolean canceledOnTouchOutsideSet;

    @Override
    public final void setContentView(final int i_2) {
        super.setContentView(createContentView(null, i_2, null));
    }

    @Override
    public final void setContentView(final View view) {
        super.setContentView(createContentView(view, 0, null));
    }

    @Override
    public final void setContentView(final View view, final ViewGroup.LayoutParams layoutParams) {
        super.setContentView(createContentView(view, 0, layoutParams));
    }

    public final FrameLayout createContentView(View view, final int i_2, final ViewGroup.LayoutParams layoutParams) {
        final FrameLayout containerLayout = (FrameLayout) View.inflate(getContext(), 2131558431, null);
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) containerLayout.findViewById(2131362108);
        // A layout id is inflated only when no view was passed. The View overloads pass 0, and the
        // int overload passes a null view, so only one source of content is used.
        if (i_2 != 0 && view == null) {
            view = getLayoutInflater().inflate(i_2, coordinatorLayout, false);
        }
        final FrameLayout bottomSheet = (FrameLayout) coordinatorLayout.findViewById(2131362129);
        final ViewGroup.LayoutParams localParams = bottomSheet.getLayoutParams();
        // Both checks throw IllegalArgumentException before any content is added if the sheet
        // frame lacks a BottomSheetDialogBehavior.
        if (!(localParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        final CoordinatorLayout.Behavior behaviorRaw = ((CoordinatorLayout.LayoutParams) localParams).getBehavior();
        if (!(behaviorRaw instanceof BottomSheetDialogBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        this.behavior = (BottomSheetDialogBehavior) behaviorRaw;
        BottomSheetDialogBehavior bottomSheetDialogBehavior = this.behavior;
        // Each call replaces the stored behavior, so a later setCancelable reaches the current
        // sheet. The callback is the one built in the constructor.
        bottomSheetDialogBehavior.callback = this.behaviorCallback;
        bottomSheetDialogBehavior.setHideable(this.cancelable);
        if (layoutParams == null) {
            bottomSheet.addView(view);
        } else {
            bottomSheet.addView(view, layoutParams);
        }

        coordinatorLayout.findViewById(2131362839).setOnClickListener(new CancelClickListener(this));

        ServiceConfig.setInsetsListener(bottomSheet, new InsetsListener(this));
        bottomSheet.setOnTouchListener(new TouchListener());
        return containerLayout;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Window window = getWindow();
        // getWindow can return null, in which case the flag and layout changes are skipped.
        if (window != null) {
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            window.setLayout(-1, -1);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        final BottomSheetDialogBehavior behavior = this.behavior;
        if (behavior != null && behavior.state == 5) {
            behavior.setState(3);
        }
    }

    @Override
    public final void setCancelable(final boolean z) {
        super.setCancelable(z);
        // The behavior is updated only on a real change and only once content exists. Otherwise
        // createContentView applies the stored flag later.
        if (this.cancelable != z) {
            this.cancelable = z;
            final BottomSheetDialogBehavior behavior = this.behavior;
            if (behavior != null) {
                behavior.setHideable(z);
            }
        }
    }

    @Override
    public final void setCanceledOnTouchOutside(final boolean z) {
        super.setCanceledOnTouchOutside(z);
        // Turning outside-touch cancel on also sets cancelable, but here the behavior's hideable
        // flag is not updated.
        if (z && !this.cancelable) {
            this.cancelable = true;
        }
        this.canceledOnTouchOutside = z;
        this.canceledOnTouchOutsideSet = true;
    }

    public BottomSheetDialog(final Context context, final int i_2) {
        super(context, i_2);
        // The callback exists before any content is set, so createContentView can always hand it
        // to the behavior.
        this.behaviorCallback = new DialogBehaviorCallback(this);
    }
}
