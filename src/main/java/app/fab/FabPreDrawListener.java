/*
 * Pre-draw hook for a view tree. The b_2 given to the constructor is not stored, so onPreDraw uses
 * no state.
 */
package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.b_2;

public final class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public FabPreDrawListener(b_2 fab) {
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
