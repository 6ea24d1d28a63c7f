package app.hd

/** The Bitcoin-family BIP 32 node, under the name the Bitcoin Cash address helpers give it. */
typealias ExtendedKey = hdwallet.Chain
