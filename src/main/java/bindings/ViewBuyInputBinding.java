/*
 * Binds the buy list's amount row. inflate builds the layout, confirms that every required view
 * exists, and then assembles the field together with two nested bindings: a header made of icon,
 * label and input_row, and an actions binding over action_row.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import io.noone.androidwallet.R;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewBuyInputBinding implements androidx.viewbinding.ViewBinding {
    public final InputActionsBinding actionRow;

    public final InputHeaderBinding inputRow;

    public final EditText inputField;

    public final ConstraintLayout rootLayout;

    public ViewBuyInputBinding(
            ConstraintLayout rootLayout,
            InputHeaderBinding inputRow,
            EditText inputField,
            InputActionsBinding actionRow
    ) {
        this.rootLayout = rootLayout;
        this.inputRow = inputRow;
        this.inputField = inputField;
        this.actionRow = actionRow;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }


    /** The buy list's amount row (view_buy_input), as calviLio.CalviLioAdapter makes it. */
    public static ViewBuyInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false, so its layout parameters come from parent
        // without adding it. The view is added by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.view_buy_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All five ids are checked before any cast. The first id that has no view throws, so the
        // binding is never left half built.
        int[] ids = {R.id.input_row, R.id.icon, R.id.label, R.id.input_field, R.id.action_row};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                throw missing(root, id);
            }
        }
        // The check finds icon and label anywhere under root, but here they are read from inside
        // input_row, so they must be descendants of that row.
        ConstraintLayout inputRow = root.findViewById(R.id.input_row);
        InputHeaderBinding header = new InputHeaderBinding(
                (ImageView) inputRow.findViewById(R.id.icon), (TextView) inputRow.findViewById(R.id.label), inputRow);
        // The root view must itself be a ConstraintLayout, and action_row becomes the nested
        // InputActionsBinding.
        return new ViewBuyInputBinding((ConstraintLayout) root, header, (EditText) root.findViewById(R.id.input_field),
                new InputActionsBinding((ConstraintLayout) root.findViewById(R.id.action_row)));
    }

    /** The first view the layout lacks stops inflation with its resource name. */
    private static NullPointerException missing(View root, int id) {
        // getResourceName turns the int id into its full resource name, so the error names the
        // view rather than a number.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
