package cardano

/** The key's 32-byte Ed25519 public key (property form of getPublicKey()). */
val CardanoExtendedKey.publicKey: ByteArray get() = getPublicKey()

/** The child key at [index] (hardened or soft), under the name the first commit's CardanoWalletClient calls (deriveChild). */
fun CardanoExtendedKey.derive(index: Int, hardened: Boolean): CardanoExtendedKey = deriveChild(index, hardened)

/** The key's Ed25519 public key, in the call form of the first commit's CardanoWalletClient. */
fun CardanoExtendedKey.publicKey(): ByteArray = getPublicKey()
