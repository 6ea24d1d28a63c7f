/*
 * Callback that receives the resulting TxDetailsFragment.
 */
package listeners;

import app.transaction.preview.TxDetailsFragment;

public interface ResultCallback {
    void onResult(TxDetailsFragment result);
}
