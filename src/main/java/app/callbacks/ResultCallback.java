/*
 * Single-method interface whose onResult receives an AlertTypeSelectorDialog instance.
 */
package app.callbacks;

import app.alerts.AlertTypeSelectorDialog;

public interface ResultCallback {
    void onResult(AlertTypeSelectorDialog dialog);
}
