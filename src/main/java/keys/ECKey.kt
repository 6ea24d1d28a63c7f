package keys

import app.crypto4.DerivationKey
import app.network.NetworkParams
import hdwallet.Chain

/** The signing key of one address of a Bitcoin-family wallet, with the network it belongs to. */
class ECKey(val params: NetworkParams, val chain: Chain) {
    /** The address node itself. */
    val key: Chain
        get() = chain

    /** The secp256k1 key that signs for the address. */
    val derivationKey: DerivationKey
        get() = chain.key
}
