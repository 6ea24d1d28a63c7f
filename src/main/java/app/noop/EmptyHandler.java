/*
 * Provides one shared Message implementation that declares no members of its own.
 */
package app.noop;

import ui.fragment.Message;

public final class EmptyHandler implements Message {
    public static final EmptyHandler instance = new EmptyHandler();
}
