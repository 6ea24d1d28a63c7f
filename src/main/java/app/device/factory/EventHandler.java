/*
 * Callback that receives a SimpleDialogScreen to act on.
 */
package app.device.factory;

import app.actions.SimpleDialogScreen;

public interface EventHandler {
    void handle(SimpleDialogScreen screen);
}
