/*
 * View binding whose whole layout is one TextView, which getRoot returns as the root View.
 */
package bindings2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CaptionBinding implements ViewBinding {

    public final TextView rootView;

    public CaptionBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
