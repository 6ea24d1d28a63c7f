/*
 * Callback that receives an AssetFragment to act on.
 */
package asset;

import app.asset2.AssetFragment;

public interface EventHandler {
    void handle(AssetFragment handlerParam);
}
