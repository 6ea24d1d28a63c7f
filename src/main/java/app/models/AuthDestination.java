/*
 * Defines a fixed set of authentication destinations as stateless singleton subclasses of one
 * abstract base, each reached through its INSTANCE field. Every subclass except PaperWallet
 * overrides equals, hashCode and toString, so any two objects of the same subclass compare equal,
 * hash alike and print as the subclass name. PaperWallet overrides only toString, so it keeps
 * Object's identity equality and hash. Callers can compare a destination either by reference to
 * INSTANCE or with equals.
 */
package app.models;

/**
 * Declares no members of its own and serves only as the common type for the nested destinations,
 * so code can pass any of them through one reference type.
 */
public abstract class AuthDestination {

    public static final class UnlockScreen extends AuthDestination {

        /**
         * The shared object callers use; the implicit public constructor can still make more, and
         * equals treats those as the same destination because the class has no state.
         */
        public static final UnlockScreen INSTANCE = new UnlockScreen();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The class is final, so instanceof accepts exactly UnlockScreen objects; a null
            // argument also fails this test and yields false.
            if (!(obj instanceof UnlockScreen)) {
                return false;
            }
            // With no fields to compare, any two UnlockScreen objects are equal.
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed constant: since all UnlockScreen objects are equal they must share one hash,
            // and a literal keeps that true without any state.
            return 1266615774;
        }

        @Override
        public final String toString() {
            // Returns the bare class name, as every other destination does for itself.
            return "UnlockScreen";
        }
    }

    public static final class UnlockDialog extends AuthDestination {

        public static final UnlockDialog INSTANCE = new UnlockDialog();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Same exact-type test as in UnlockScreen, applied to UnlockDialog; each subclass
            // below repeats this pattern.
            if (!(obj instanceof UnlockDialog)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Each destination has its own constant, and the ten constants shown are all distinct,
            // so different destinations do not collide in hashed collections.
            return 842220218;
        }

        @Override
        public final String toString() {
            return "UnlockDialog";
        }
    }

    public static final class Authorization extends AuthDestination {

        public static final Authorization INSTANCE = new Authorization();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Authorization)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 765560107;
        }

        @Override
        public final String toString() {
            return "Authorization";
        }
    }

    public static final class AuthorizeSend extends AuthDestination {

        public static final AuthorizeSend INSTANCE = new AuthorizeSend();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AuthorizeSend)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 768267203;
        }

        @Override
        public final String toString() {
            return "AuthorizeSend";
        }
    }

    public static final class BackupCreate extends AuthDestination {

        public static final BackupCreate INSTANCE = new BackupCreate();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BackupCreate)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 2111841900;
        }

        @Override
        public final String toString() {
            return "BackupCreate";
        }
    }

    public static final class BackupImport extends AuthDestination {

        public static final BackupImport INSTANCE = new BackupImport();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BackupImport)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A negative constant is as valid as a positive one; only agreement with equals
            // matters.
            return -2015626987;
        }

        @Override
        public final String toString() {
            return "BackupImport";
        }
    }

    public static final class Backup extends AuthDestination {

        public static final Backup INSTANCE = new Backup();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Backup, BackupCreate and BackupImport are separate final classes, so a Backup never
            // equals either of the others despite the shared name.
            if (!(obj instanceof Backup)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -2041129648;
        }

        @Override
        public final String toString() {
            return "Backup";
        }
    }

    public static final class ChangePin extends AuthDestination {

        public static final ChangePin INSTANCE = new ChangePin();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChangePin)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 953619831;
        }

        @Override
        public final String toString() {
            return "ChangePin";
        }
    }

    public static final class ChangePinRefreshBackup extends AuthDestination {

        public static final ChangePinRefreshBackup INSTANCE = new ChangePinRefreshBackup();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // ChangePin and ChangePinRefreshBackup are unrelated subclasses, so this test keeps
            // them unequal.
            if (!(obj instanceof ChangePinRefreshBackup)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -203286458;
        }

        @Override
        public final String toString() {
            return "ChangePinRefreshBackup";
        }
    }

    public static final class Logout extends AuthDestination {

        public static final Logout INSTANCE = new Logout();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Logout)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1741785832;
        }

        @Override
        public final String toString() {
            return "Logout";
        }
    }

    /** A paper wallet's confirmation: its result is shown in the special look (app.gateway.MultiActionFunction.accept). */
    public static final class PaperWallet extends AuthDestination {
        /**
         * With no equals or hashCode override, two PaperWallet objects are equal only when they
         * are the same reference, so equals against INSTANCE matches only this shared object.
         */
        public static final PaperWallet INSTANCE = new PaperWallet();

        @Override
        public final String toString() {
            return "PaperWallet";
        }
    }
}
