/*
 * Recovers the signer's public key, as a BigInteger, from a web3j signature and a message hash. It
 * checks r and s, takes the chain id from the caller or derives it from v, turns it into a
 * recovery id with Sign.getRecId, and runs Sign.recoverFromSignature; a null key becomes a
 * SignatureException.
 */
package app.crypto;

import java.math.BigInteger;
import java.security.SignatureException;

import org.web3j.crypto.ECDSASignature;
import org.web3j.crypto.Sign;

public final class SignatureKeyRecovery {

    public static final BigInteger recoverPublicKey(
            Sign.SignatureData data,
            byte[] hash,
            Long i
    ) throws SignatureException {

        // Each component must be exactly 32 bytes before it is read as an unsigned big integer.
        if (data.getR() == null || data.getR().length != 32) {
            throw new IllegalStateException("r must be 32 bytes");
        }

        if (data.getS() == null || data.getS().length != 32) {
            throw new IllegalStateException("s must be 32 bytes");
        }

        ECDSASignature sig =
                new ECDSASignature(new BigInteger(1, data.getR()), new BigInteger(1, data.getS()));

        // A caller-supplied chain id skips deriving one from v.
        if (i != null) {
            BigInteger key = Sign.recoverFromSignature(Sign.getRecId(data, i), sig, hash);

            if (key != null) {
                return key;
            } else {
                throw new SignatureException("Could not recover public key from signature");
            }
        }

            // Derive the chain id from v.
            long v = data.getV()[0] & 0xff;

            long i2;
            // Values 27 through 34 give v - 27, so 27 yields 0 and 28 yields 1.
            if (27 <= v && v < 35) {
                i2 = v - 27;
            } else if (data.getV().length == 1) {
                // A single-byte v of 35 or more inverts chainId * 2 + 35; v = 37 gives (37 - 35) /
                // 2 = 1, the parity bit dropped by integer division.
                i2 = (v - 35) / 2;
            } else {
                // Multi-byte v is taken as a whole unsigned big-endian number.
                i2 = new BigInteger(1, data.getV()).subtract(BigInteger.valueOf(35)).divide(BigInteger.valueOf(2)).longValue();
            }

            BigInteger key = Sign.recoverFromSignature(Sign.getRecId(data, i2), sig, hash);
            if (key != null) {
                return key;
            } else {
                throw new SignatureException("Could not recover public key from signature");
            }

    }

}
