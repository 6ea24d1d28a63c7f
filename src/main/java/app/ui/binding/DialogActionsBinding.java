/*
 * Binds a ConstraintLayout root to two MaterialButtons and three TextViews, found by fixed
 * resource ids in a fixed order. Each lookup that comes back null throws a NullPointerException at
 * once, naming that id from the root's resources, so bind never returns a partial binding.
 * OutgoingMessageBinding and PendingMessageBinding bind their dialog-actions include through this
 * method, and its exception reaches their callers unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import util.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogActionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton left;

    public final MaterialButton right;

    public final TextView title;

    public final TextView titleDescription;

    public final TextView value;

    public DialogActionsBinding(ConstraintLayout rootView, MaterialButton left,
            MaterialButton right, TextView title,
            TextView titleDescription, TextView value) {
        this.rootView = rootView;
        this.left = left;
        this.right = right;
        this.title = title;
        this.titleDescription = titleDescription;
        this.value = value;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static DialogActionsBinding bind(View rootView) {
        // missingId is set only on a failed lookup, right before the throw; id is reassigned
        // before every lookup so the name matches the view that failed.
        String missingId;
        int id;
        // Lookups run in this order, so when several views are missing only the first is named:
        // the left button's id, if it is among them.
        id = 2131361935;
        MaterialButton left = ViewBindings.findChildViewById(id, rootView);
        if (left == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = 2131361960;
        MaterialButton right = ViewBindings.findChildViewById(id, rootView);
        if (right == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = 2131363116;
        TextView title = ViewBindings.findChildViewById(id, rootView);
        if (title == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = 2131363156;
        TextView titleDescription = ViewBindings.findChildViewById(id, rootView);
        if (titleDescription == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = 2131363158;
        TextView value = ViewBindings.findChildViewById(id, rootView);
        if (value == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when all five lookups returned non-null; a root that isn't a
        // ConstraintLayout throws ClassCastException here, after every child was found.
        return new DialogActionsBinding((ConstraintLayout) rootView, left, right, title,
                titleDescription, value);
    }
}
