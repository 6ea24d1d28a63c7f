/*
 * Callback that receives a FilterCalendarFragment through its single onResult method.
 */
package app.activity;

import app.home.FilterCalendarFragment;

public interface ResultListener {
    void onResult(FilterCalendarFragment fragment);
}
