/*
 * A callback that receives a WcUnsupportedDappDialog through approve.
 */
package app.wallet9;

import app.walletconnect.unsupported.WcUnsupportedDappDialog;

public interface ApprovalListener {
    void approve(WcUnsupportedDappDialog arcJobCreationListener);
}
