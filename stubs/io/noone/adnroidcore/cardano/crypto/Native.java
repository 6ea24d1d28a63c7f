package io.noone.adnroidcore.cardano.crypto;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the wallet's native Cardano crypto library (a JNI library that no registry serves):
 * the same three calls in plain Java. Keys are BIP32-Ed25519 extended keys (kL || kR, 64 bytes)
 * with a 32-byte chain code: child derivation (hardened and soft, as Cardano's CIP-1852 wallets
 * derive), the public key A = kL·B, and Ed25519 signing with an extended key (nonce from kR).
 */
public final class Native {
    private static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    private static final BigInteger L = BigInteger.ONE.shiftLeft(252).add(new BigInteger("27742317777372353535851937790883648493"));
    private static final BigInteger D = BigInteger.valueOf(-121665).multiply(BigInteger.valueOf(121666).modInverse(P)).mod(P);
    private static final BigInteger I = BigInteger.TWO.modPow(P.subtract(BigInteger.ONE).shiftRight(2), P);
    private static final BigInteger[] B;

    static {
        BigInteger y = BigInteger.valueOf(4).multiply(BigInteger.valueOf(5).modInverse(P)).mod(P);
        B = new BigInteger[]{recoverX(y, false), y, BigInteger.ONE, recoverX(y, false).multiply(y).mod(P)};
    }

    private Native() {
    }

    /** The child of (kL || kR, chain code) at index (hardened adds 2^31): 64 key bytes, then 32 chain-code bytes. */
    public static byte[] deriveCardanoKey(byte[] keyBytes, byte[] chainCode, int index, boolean hardened) {
        int i = hardened ? index | 0x80000000 : index;
        byte[] le = {(byte) i, (byte) (i >>> 8), (byte) (i >>> 16), (byte) (i >>> 24)};
        byte[] kL = Arrays.copyOfRange(keyBytes, 0, 32);
        byte[] kR = Arrays.copyOfRange(keyBytes, 32, 64);
        byte[] z, c;
        if (hardened) {
            z = hmac(chainCode, concat(new byte[]{0}, keyBytes, le));
            c = hmac(chainCode, concat(new byte[]{1}, keyBytes, le));
        } else {
            byte[] a = cardanoCryptoEd25519publickey(keyBytes);
            z = hmac(chainCode, concat(new byte[]{2}, a, le));
            c = hmac(chainCode, concat(new byte[]{3}, a, le));
        }
        BigInteger zL = leInt(Arrays.copyOfRange(z, 0, 28));
        BigInteger childL = zL.multiply(BigInteger.valueOf(8)).add(leInt(kL));
        BigInteger childR = leInt(Arrays.copyOfRange(z, 32, 64)).add(leInt(kR)).mod(BigInteger.ONE.shiftLeft(256));
        return concat(leBytes(childL, 32), leBytes(childR, 32), Arrays.copyOfRange(c, 32, 64));
    }

    /** A = kL·B, encoded (32 bytes). */
    public static byte[] cardanoCryptoEd25519publickey(byte[] keyBytes) {
        return encode(multiply(B, leInt(Arrays.copyOfRange(keyBytes, 0, 32))));
    }

    /** Ed25519 signature (64 bytes) of the first length bytes of message with the extended key kL || kR. */
    public static byte[] cardanoCryptoEd25519sign(byte[] message, int length, byte[] keyBytes) {
        byte[] m = Arrays.copyOf(message, length);
        BigInteger a = leInt(Arrays.copyOfRange(keyBytes, 0, 32));
        byte[] publicKey = encode(multiply(B, a));
        BigInteger r = leInt(sha512(concat(Arrays.copyOfRange(keyBytes, 32, 64), m))).mod(L);
        byte[] rEncoded = encode(multiply(B, r));
        BigInteger h = leInt(sha512(concat(rEncoded, publicKey, m))).mod(L);
        BigInteger s = r.add(h.multiply(a)).mod(L);
        return concat(rEncoded, leBytes(s, 32));
    }

    // ---- curve arithmetic (extended coordinates X, Y, Z, T) ----

    private static BigInteger[] add(BigInteger[] p, BigInteger[] q) {
        BigInteger a = p[1].subtract(p[0]).multiply(q[1].subtract(q[0])).mod(P);
        BigInteger b = p[1].add(p[0]).multiply(q[1].add(q[0])).mod(P);
        BigInteger c = p[3].multiply(BigInteger.TWO).multiply(D).multiply(q[3]).mod(P);
        BigInteger d = p[2].multiply(BigInteger.TWO).multiply(q[2]).mod(P);
        BigInteger e = b.subtract(a), f = d.subtract(c), g = d.add(c), h = b.add(a);
        return new BigInteger[]{e.multiply(f).mod(P), g.multiply(h).mod(P), f.multiply(g).mod(P), e.multiply(h).mod(P)};
    }

    private static BigInteger[] multiply(BigInteger[] point, BigInteger scalar) {
        BigInteger[] result = {BigInteger.ZERO, BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO};
        BigInteger[] addend = point;
        for (int i = 0; i < scalar.bitLength(); i++) {
            if (scalar.testBit(i)) result = add(result, addend);
            addend = add(addend, addend);
        }
        return result;
    }

    private static byte[] encode(BigInteger[] point) {
        BigInteger zInv = point[2].modInverse(P);
        BigInteger x = point[0].multiply(zInv).mod(P);
        BigInteger y = point[1].multiply(zInv).mod(P);
        byte[] out = leBytes(y, 32);
        if (x.testBit(0)) out[31] |= (byte) 0x80;
        return out;
    }

    private static BigInteger recoverX(BigInteger y, boolean odd) {
        BigInteger y2 = y.multiply(y);
        BigInteger x2 = y2.subtract(BigInteger.ONE).multiply(D.multiply(y2).add(BigInteger.ONE).modInverse(P)).mod(P);
        BigInteger x = x2.modPow(P.add(BigInteger.valueOf(3)).shiftRight(3), P);
        if (!x.multiply(x).subtract(x2).mod(P).equals(BigInteger.ZERO)) x = x.multiply(I).mod(P);
        if (x.testBit(0) != odd) x = P.subtract(x);
        return x;
    }

    // ---- bytes ----

    private static BigInteger leInt(byte[] bytes) {
        byte[] be = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) be[i] = bytes[bytes.length - 1 - i];
        return new BigInteger(1, be);
    }

    private static byte[] leBytes(BigInteger value, int length) {
        byte[] out = new byte[length];
        byte[] be = value.toByteArray();
        for (int i = 0; i < length && i < be.length; i++) out[i] = be[be.length - 1 - i];
        return out;
    }

    private static byte[] concat(byte[]... parts) {
        int size = 0;
        for (byte[] p : parts) size += p.length;
        byte[] out = new byte[size];
        int at = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, out, at, p.length);
            at += p.length;
        }
        return out;
    }

    private static byte[] hmac(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(key, "HmacSHA512"));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha512(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-512").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
