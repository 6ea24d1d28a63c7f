package app.solana.keys

/** The Ed25519 private key that signs a transaction, under the name app.adapters.WalletAdapter uses. */
typealias PrivateKey = crypto.curve.PrivateKey2
