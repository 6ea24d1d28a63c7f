/*
 * Declares a splash-screen event family with one field-free member, NetworkConnectedSuccess, kept
 * as a shared INSTANCE. Equality is by class alone, which matches its constant hash code, and
 * toString returns its name.
 */
package app.event;

public abstract class ShowSplash extends UiEvent {
    public static final class NetworkConnectedSuccess extends ShowSplash {
        public static final NetworkConnectedSuccess INSTANCE = new NetworkConnectedSuccess();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NetworkConnectedSuccess)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -251738049;
        }

        @Override
        public final String toString() {
            return "NetworkConnectedSuccess";
        }
    }
}
