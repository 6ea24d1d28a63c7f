/*
 * View binding for a LinearLayout that holds a SendingStateIconView and a TextView, stored as
 * stateIcon and statusText. getRoot returns the LinearLayout, and the two children are read
 * through public fields.
 */
package bindings2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.noone.ui_components.ui.SendingStateIconView;

import androidx.viewbinding.ViewBinding;

public final class SendingStatusBinding implements ViewBinding {

    public final LinearLayout root;

    public final SendingStateIconView stateIcon;

    public final TextView statusText;

    public SendingStatusBinding(LinearLayout root, SendingStateIconView stateIcon, TextView statusText) {
        this.root = root;
        this.stateIcon = stateIcon;
        this.statusText = statusText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
