/*
 * Defines a closed set of backup outcome messages, each a final, stateless subclass of an abstract
 * Message type with one shared INSTANCE. Because none of them hold fields, equals checks only the
 * class, hashCode returns a fixed constant and toString returns the subclass's simple name.
 * Callers can compare with INSTANCE or test with instanceof and get the same answer either way.
 */
package app.backup.state;

import ui.fragment.Message;

/**
 * Adds no members of its own; each nested subclass is final, so no further subclass of those can
 * change equality.
 */
public abstract class BackupState implements Message {

    public static final class BackupCreateNew extends BackupState {
        /**
         * Shared instance; the implicit public constructor still allows new instances, which is
         * why equals compares by class and not by identity.
         */
        public static final BackupCreateNew INSTANCE = new BackupCreateNew();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any object of this class counts as equal, since there is no state to compare and the
            // final class rules out subclasses.
            if (!(o instanceof BackupCreateNew)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed value keeps hashCode consistent with equals, because all equal instances
            // return it.
            return -1809195863;
        }

        @Override
        public final String toString() {
            return "BackupCreateNew";
        }
    }

    /**
     * Same singleton pattern as BackupCreateNew, with its own fixed hash code and name.
     */
    public static final class BackupCreated extends BackupState {
        public static final BackupCreated INSTANCE = new BackupCreated();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BackupCreated)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 91972045;
        }

        @Override
        public final String toString() {
            return "BackupCreated";
        }
    }

    /**
     * Same stateless pattern, so two separately built instances are still equal.
     */
    public static final class BackupCreatedSettings extends BackupState {
        public static final BackupCreatedSettings INSTANCE = new BackupCreatedSettings();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BackupCreatedSettings)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1555326224;
        }

        @Override
        public final String toString() {
            return "BackupCreatedSettings";
        }
    }

    public static final class BackupImported extends BackupState {
        public static final BackupImported INSTANCE = new BackupImported();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BackupImported)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 608347327;
        }

        @Override
        public final String toString() {
            return "BackupImported";
        }
    }

    /**
     * Same pattern; equality and hashing depend only on the class.
     */
    public static final class BackupRefreshed extends BackupState {
        public static final BackupRefreshed INSTANCE = new BackupRefreshed();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BackupRefreshed)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1322848863;
        }

        @Override
        public final String toString() {
            return "BackupRefreshed";
        }
    }
}
