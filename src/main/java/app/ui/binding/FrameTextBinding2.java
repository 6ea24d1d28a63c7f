/*
 * Keeps a FrameLayout root and one TextView in final fields set by the constructor; getRoot
 * exposes the root to code handling any ViewBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding2 implements ViewBinding {
    public final android.widget.FrameLayout root;
    public final android.widget.TextView text;

    public FrameTextBinding2(android.widget.FrameLayout root, android.widget.TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
