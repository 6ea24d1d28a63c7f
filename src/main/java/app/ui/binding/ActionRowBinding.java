/*
 * Wraps an action row's icon and label with its root. bind looks the children up by resource id,
 * icon first and then label, so callers get either a full binding or an exception, never a partly
 * filled one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.noone.androidwallet.R;
import util.ViewBindings;

/**
 * An action row: icon and label in a ConstraintLayout (built by touch.StackItemInflater and
 * bound inside ActionButtonsBinding).
 */
public final class ActionRowBinding implements ViewBinding {
    public final ImageView actionIcon;

    public final TextView actionTxt;

    public final ConstraintLayout rootView;

    public ActionRowBinding(ImageView actionIcon, TextView actionTxt, ConstraintLayout rootView) {
        this.actionIcon = actionIcon;
        this.actionTxt = actionTxt;
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Fails with NullPointerException naming the first missing child. */
    public static ActionRowBinding bind(View rootView) {
        // id always holds the child being looked up, so after a failed lookup it names that child;
        // for example, a found icon with no label leaves it at R.id.action_txt.
        int id = R.id.action_icon;
        ImageView actionIcon = ViewBindings.findChildViewById(id, rootView);
        if (actionIcon != null) {
            id = R.id.action_txt;
            TextView actionTxt = ViewBindings.findChildViewById(id, rootView);
            if (actionTxt != null) {
                // The cast assumes the given root is the row's ConstraintLayout; any other root
                // type fails with ClassCastException.
                return new ActionRowBinding(actionIcon, actionTxt, (ConstraintLayout) rootView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
