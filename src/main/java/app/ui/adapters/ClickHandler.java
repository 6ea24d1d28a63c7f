/*
 * One click listener class with two behaviors, picked by kind. Kind 0 casts the target to
 * ActionViewHolder and calls its listener's onActionClick. Any other kind wraps the target in
 * PasswordToggleDelegate and flips masking on its edit text.
 */
package app.ui.adapters;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import textfield.PasswordToggleDelegate;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind is fixed at construction, so each instance always takes the same branch.
        switch (this.kind) {
            case 0:
                ((ActionViewHolder) this.target).listener.onActionClick();
                break;
            default:
                // Toggles password masking while keeping the cursor position
                PasswordToggleDelegate holder = new PasswordToggleDelegate(this.target);
                TextView textView = holder.editText;
                // Without an edit text the click does nothing.
                if (textView != null) {
                    // The selection end is read before the transformation changes; it is -1 when
                    // there is no selection, and then it is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = holder.editText;
                    // Text that is not currently masked gets masked; masked text is shown again by
                    // clearing the transformation.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        holder.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        holder.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        holder.editText.setSelection(selectionEnd);
                    }
                    // Refreshes the icon so it matches the new masking state.
                    holder.refreshIconState();
                    break;
                }
                break;
        }
    }
}
