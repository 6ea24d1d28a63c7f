/*
 * Declares a speed-up event family with one field-free member, SpeedUpClick, kept as a shared
 * INSTANCE. Equality is by class alone, which matches its constant hash code, and toString returns
 * its name.
 */
package app.event;

public abstract class SpeedUpEvent extends UiEvent {
    public static final class SpeedUpClick extends SpeedUpEvent {
        public static final SpeedUpClick INSTANCE = new SpeedUpClick();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SpeedUpClick)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -678350294;
        }

        @Override
        public final String toString() {
            return "SpeedUpClick";
        }
    }
}
