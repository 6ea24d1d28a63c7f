package app.solana.keys

/** The Ed25519 public key (account address) under the name app.adapters.WalletAdapter uses. */
typealias PublicKey = crypto.curve.PublicKey2
