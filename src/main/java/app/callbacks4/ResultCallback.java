/*
 * Callback that receives a SendConfirmFragment once a result is available.
 */
package app.callbacks4;

import app.rx3.SendConfirmFragment;

public interface ResultCallback {
    void onResult(SendConfirmFragment sendConfirmFragment);
}
