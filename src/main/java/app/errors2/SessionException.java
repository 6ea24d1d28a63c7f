/*
 * Defines a closed family of session validation errors, each holding a message that getMessage
 * reads. The base class extends no Throwable type, so instances are plain values and cannot be
 * thrown. Most subclasses expose a shared ERROR instance with a fixed message.
 * GenericSessionException and NamespaceApprovalException have no such instance, so callers supply
 * the message.
 */
package app.errors2;

/**
 * Session validation error carrying a message.
 */
public abstract class SessionException {

    /**
     * Final and set once by the constructor, so an instance's message never changes after
     * creation.
     */
    public final String message;

    public SessionException(String message) {
        this.message = message;
    }

    /**
     * No class here overrides equals, so instances compare by identity: a check against an ERROR
     * constant with == matches only that exact shared instance, not another one built with the
     * same text.
     */
    public final String getMessage() {
        return this.message;
    }

    public static final class GenericSessionException extends SessionException {

        public GenericSessionException(String str, int i) {
            super(str);
        }

        public GenericSessionException(String str) {
            super(str);
        }
    }

    public static final class EmptyNamespaceException extends SessionException {
        /**
         * One shared instance; it holds only the final message, so reusing it across callers
         * shares no mutable state.
         */
        public static final EmptyNamespaceException ERROR = new EmptyNamespaceException("Session namespaces MUST not be empty");

        public EmptyNamespaceException(String str) {
            super(str);
        }
    }

    public static final class InvalidNamespaceIdException extends SessionException {

        public static final InvalidNamespaceIdException ERROR = new InvalidNamespaceIdException("Invalid namespace id format");

        public InvalidNamespaceIdException(String str) {
            super(str);
        }
    }

    public static final class RequiredNamespacesNotApprovedException extends SessionException {

        /**
         * The message of UnapprovedMethodsException starts with this same sentence and then adds a
         * detail, so a prefix check on the message cannot tell the two apart.
         */
        public static final RequiredNamespacesNotApprovedException ERROR = new RequiredNamespacesNotApprovedException("All required namespaces must be approved");

        public RequiredNamespacesNotApprovedException(String str) {
            super(str);
        }
    }

    public static final class NamespaceApprovalException extends SessionException {

        public NamespaceApprovalException(String str, int i) {
            super(str);
        }

        public NamespaceApprovalException(String str) {
            super(str);
        }
    }

    public static final class UnapprovedEventsException extends SessionException {
        /**
         * Events here and methods below are reported as separate types, so callers can tell which
         * part of approval failed.
         */
        public static final UnapprovedEventsException ERROR = new UnapprovedEventsException("All events must be approved: not all events are approved");

        public UnapprovedEventsException(String str) {
            super(str);
        }
    }

    public static final class UnapprovedMethodsException extends SessionException {
        public static final UnapprovedMethodsException ERROR = new UnapprovedMethodsException("All required namespaces must be approved: not all methods are approved");

        public UnapprovedMethodsException(String str) {
            super(str);
        }
    }

    public static final class InvalidSessionPropertiesException extends SessionException {

        public static final InvalidSessionPropertiesException ERROR = new InvalidSessionPropertiesException("Invalid Session Properties requested");

        public InvalidSessionPropertiesException(String str) {
            super(str);
        }
    }

    public static final class InvalidRequestException extends SessionException {

        /**
         * The message refers to CAIP-2, the chain ID format written as namespace:reference;
         * InvalidEventException carries the same chain ID clause.
         */
        public static final InvalidRequestException ERROR = new InvalidRequestException("Request topic, method and params fields cannot be empty. ChainId must be CAIP-2 compliant");

        public InvalidRequestException(String str) {
            super(str);
        }
    }

    public static final class InvalidEventException extends SessionException {

        public static final InvalidEventException ERROR = new InvalidEventException("Event name and data fields cannot be empty. ChainId must be CAIP-2 compliant");

        public InvalidEventException(String str) {
            super(str);
        }
    }

    public static final class ExtendTimeOutOfRangeException extends SessionException {

        public static final ExtendTimeOutOfRangeException ERROR = new ExtendTimeOutOfRangeException("Extend time is out of range");

        public ExtendTimeOutOfRangeException(String str) {
            super(str);
        }
    }

    public static final class UnauthorizedEventException extends SessionException {
        /**
         * Paired with UnauthorizedMethodException below; both messages say the item is not
         * authorized for the given chain.
         */
        public static final UnauthorizedEventException ERROR = new UnauthorizedEventException("Unauthorized event is not authorized for given chain");

        public UnauthorizedEventException(String str) {
            super(str);
        }
    }

    public static final class UnauthorizedMethodException extends SessionException {
        public static final UnauthorizedMethodException ERROR = new UnauthorizedMethodException("Unauthorized method is not authorized for given chain");

        public UnauthorizedMethodException(String str) {
            super(str);
        }
    }
}
