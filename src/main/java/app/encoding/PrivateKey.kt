package app.encoding

/** The TON sender's Ed25519 key under the name app.exchange.TransferSender imports it by (crypto.curve.PrivateKey2). */
typealias PrivateKey = crypto.curve.PrivateKey2
