package digests

/** RIPEMD160Digest under the name this package's importers use (org.bouncycastle.crypto.digests.RIPEMD160Digest). */
typealias Hash160Digest = org.bouncycastle.crypto.digests.RIPEMD160Digest
