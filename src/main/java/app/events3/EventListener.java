/*
 * Single-method callback that receives a PinScreen in onEvent.
 */
package app.events3;

import app.pin.PinScreen;

public interface EventListener {
    void onEvent(PinScreen pinFragment);
}
