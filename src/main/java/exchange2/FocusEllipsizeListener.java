package exchange2;

import android.text.TextUtils;
import android.view.View;

import inputbinding.InputBinding;

/**
 * Shows the full text while the field is focused and truncates it with an ending ellipsis once
 * focus is lost.
 */
public final class FocusEllipsizeListener implements View.OnFocusChangeListener {
    public final InputBinding view;

    public FocusEllipsizeListener(InputBinding inputBinding) {
        this.view = inputBinding;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        InputBinding inputBinding = this.view;
        if (hasFocus) {
            inputBinding.textView.setEllipsize(null);
        } else {
            inputBinding.textView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
