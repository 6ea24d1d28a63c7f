/*
 * Wraps a View as a calendar ViewContainer and adds nothing to it.
 */
package app.ui.holder;

import com.kizitonwose.calendarview.ui.ViewContainer;

import android.view.View;

public final class ViewHolder extends ViewContainer {
    public ViewHolder(View view) {
        super(view);
    }
}
