/*
 * Binding over two TextViews, where rootView is both the root and a TextView, with firstText kept
 * beside it.
 */
package bindings2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {

    public final TextView rootView;

    public final TextView firstText;

    public TextPairBinding(TextView rootView, TextView firstText) {
        this.rootView = rootView;
        this.firstText = firstText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
