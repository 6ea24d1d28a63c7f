package bindings;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Input row binding; nests the header and actions bindings beside the edit field.
 */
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

}
