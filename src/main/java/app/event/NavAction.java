/*
 * Defines two field-free UI events, SwapClicked and BuyClicked, each a final subclass with a
 * shared INSTANCE. Equality is decided by class alone, so any two objects of the same subclass
 * compare equal. Each subclass returns a fixed hash code and its own name as text.
 */
package app.event;

/**
 * Events fired when the user clicks the swap or buy button.
 */
public abstract class NavAction extends UiEvent {

    public static final class SwapClicked extends NavAction {
        public static final SwapClicked INSTANCE = new SwapClicked();

        /**
         * The type check alone decides the result because the class holds no state, so a
         * separately built new SwapClicked() still equals INSTANCE.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SwapClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1725131151;
        }

        @Override
        public final String toString() {
            return "SwapClicked";
        }
    }

    public static final class BuyClicked extends NavAction {
        public static final BuyClicked INSTANCE = new BuyClicked();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BuyClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1759083750;
        }

        @Override
        public final String toString() {
            return "BuyClicked";
        }
    }
}
