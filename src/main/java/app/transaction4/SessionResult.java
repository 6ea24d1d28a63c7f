/*
 * Result wrapper carrying a PublicKey2 in a final field; the two nested subclasses add nothing, so
 * success or failure is read from the runtime type, not from the value.
 */
package app.transaction4;

import crypto.curve.PublicKey2;

public abstract class SessionResult {
    
    public final PublicKey2 value;

    public SessionResult(PublicKey2 publicKey2) {
        this.value = publicKey2;
    }

    public static final class SessionSuccess extends SessionResult {
        public SessionSuccess(PublicKey2 publicKey2) {
            super(publicKey2);
        }
    }

    public static final class SessionFailure extends SessionResult {
        public SessionFailure(PublicKey2 publicKey2) {
            super(publicKey2);
        }
    }
}
