/*
 * Single-method callback that receives a DisconnectDialog in onNotify.
 */
package app.notify;

import app.dapp.disconnect.DisconnectDialog;

public interface NotifyListener {
    void onNotify(DisconnectDialog disconnectDialog);
}
