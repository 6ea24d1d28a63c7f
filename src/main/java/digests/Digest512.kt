package digests

/** SHA512Digest under the name this package's importers use (org.bouncycastle.crypto.digests.SHA512Digest). */
typealias Digest512 = org.bouncycastle.crypto.digests.SHA512Digest
