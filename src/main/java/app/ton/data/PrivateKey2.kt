package app.ton.data

/** The Ed25519 key under the name app.ton.data.initialize uses it. */
typealias PrivateKey2 = crypto.curve.PrivateKey2
