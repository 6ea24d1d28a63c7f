package app.chain

/** The BIP 32 node of a Bitcoin-family account (hdwallet.Chain), under the name the Bitcoin sync steps import. */
typealias Chain = hdwallet.Chain
