/*
 * Four security levels, each a stateless class with one shared INSTANCE. Each class counts any
 * instance of itself as equal, returns a fixed hash code and prints its level name, so levels
 * compare by kind even if a second instance is built.
 */
package app.settings.security;

public interface SecurityLevel {

    public final class MediumLevel implements SecurityLevel {
        /**
         * The instance to use; the public constructor still allows others, which equals treats as
         * the same level.
         */
        public static final MediumLevel INSTANCE = new MediumLevel();

        public final boolean equals(Object obj) {
            // Equal by class, not identity, so a level compares equal across instances.
            return this == obj || (obj instanceof MediumLevel);
        }

        public final int hashCode() {
            // A constant hash keeps hashCode consistent with equals, since all instances of the
            // class are equal.
            return -67145626;
        }

        public final String toString() {
            return "Medium";
        }
    }

    public final class NotConfiguredLevel implements SecurityLevel {
        public static final NotConfiguredLevel INSTANCE = new NotConfiguredLevel();

        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof NotConfiguredLevel);
        }

        public final int hashCode() {
            return 1080275808;
        }

        public final String toString() {
            return "NotConfigured";
        }
    }

    public final class StrongLevel implements SecurityLevel {
        public static final StrongLevel INSTANCE = new StrongLevel();

        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof StrongLevel);
        }

        public final int hashCode() {
            return 118904712;
        }

        public final String toString() {
            return "Strong";
        }
    }

    public final class SuperStrongLevel implements SecurityLevel {
        public static final SuperStrongLevel INSTANCE = new SuperStrongLevel();

        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof SuperStrongLevel);
        }

        public final int hashCode() {
            return -916449375;
        }

        public final String toString() {
            return "SuperStrong";
        }
    }
}
