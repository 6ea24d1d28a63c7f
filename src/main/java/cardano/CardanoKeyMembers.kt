package cardano

/** The key's 32-byte Ed25519 public key (property form of getPublicKey()). */
val CardanoExtendedKey.publicKey: ByteArray get() = getPublicKey()
