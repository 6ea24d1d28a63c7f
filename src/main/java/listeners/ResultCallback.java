package listeners;

import app.ui.txdetails.TxDetailsFragment;

/**
 * Single-method callback taking the details fragment.
 */
public interface ResultCallback {
    void onResult(TxDetailsFragment result);
}
