/*
 * Focus listener for an exchange input field. While the EditText has focus, ellipsizing is turned
 * off so the full text is visible for editing; when focus leaves, long text is cut with an
 * ellipsis at the end.
 */
package exchange2;

import android.text.TextUtils;
import android.view.View;

import bindings.ExchangeInputBinding;

public final class FocusEllipsizeListener implements View.OnFocusChangeListener {
    public final ExchangeInputBinding view;

    public FocusEllipsizeListener(ExchangeInputBinding inputBinding) {
        this.view = inputBinding;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ExchangeInputBinding inputBinding = this.view;
        // The view argument is ignored; the binding's editText changes whichever view reported the
        // focus change.
        if (hasFocus) {
            inputBinding.editText.setEllipsize(null);
        } else {
            inputBinding.editText.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
