package app.ui.holder;

import app.cylevan.RequestDispatcher;

import android.view.View;

/**
 * Holds a view and passes it straight to RequestDispatcher.
 */
public final class ViewHolder extends RequestDispatcher {
    public ViewHolder(View view) {
        super(view);
    }
}
