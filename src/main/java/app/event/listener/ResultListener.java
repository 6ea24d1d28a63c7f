/*
 * Callback with one method that receives a FilterParameterFragment as its result.
 */
package app.event.listener;

import filter.parameter.FilterParameterFragment;

public interface ResultListener {
    void onResult(FilterParameterFragment filterParamsFragment);
}
