/*
 * Callback with one method that receives the TronResourcesFragment an event concerns.
 */
package app.events;

import ui.tron.resources.TronResourcesFragment;

public interface EventListener {
    void onEvent(TronResourcesFragment tronResourcesFragment);
}
