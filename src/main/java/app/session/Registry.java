/*
 * Process-wide singleton holding one SessionHolder, created at class initialization.
 */
package app.session;

public final class Registry {

    public final SessionHolder entry = new SessionHolder();

    public static final Registry INSTANCE = new Registry();
}
