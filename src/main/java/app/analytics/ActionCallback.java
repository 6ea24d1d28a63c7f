/*
 * Callback taking no arguments and returning nothing, run through invoke.
 */
package app.analytics;

public interface ActionCallback {
    void invoke();
}
