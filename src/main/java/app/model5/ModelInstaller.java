/*
 * Strategy for filling in a SendModel's dependencies.
 */
package app.model5;

import app.ui.send.SendModel;

public interface ModelInstaller {
    void install(SendModel model);
}
