/*
 * Binds the buy list's text row, which has a single title view. inflate checks that the view
 * exists and then wraps it with the root layout.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import io.noone.androidwallet.R;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewBuyTextBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public ViewBuyTextBinding(ConstraintLayout rootLayout, TextView titleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }


    /** The buy list's text row (view_buy_text), as calviLio.CalviLioAdapter makes it. */
    public static ViewBuyTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent's layout parameters apply. It is added to
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.view_buy_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The found view is kept and reused directly, so no second lookup is needed; a null result
        // stops with the named missing-view error.
        TextView titleText = ViewBindings.findChildViewById(root, R.id.title_text);
        if (titleText == null) {
            throw missing(root, R.id.title_text);
        }
        // The root view must be a ConstraintLayout, or this cast fails.
        return new ViewBuyTextBinding((ConstraintLayout) root, titleText);
    }

    /** The first view the layout lacks stops inflation with its resource name. */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
