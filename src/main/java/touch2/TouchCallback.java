/*
 * Callback for a touch interaction that either is cancelled or yields a transport and a result.
 */
package touch2;

import transport.Transport;
import result.Result;

public interface TouchCallback {
    void onCancel();

    void onResult(Transport transport, Result touchResult);
}
