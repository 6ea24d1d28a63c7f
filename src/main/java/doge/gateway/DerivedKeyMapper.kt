package doge.gateway

import io.reactivex.rxjava3.functions.Function as l_2
import blockexplorer.AddressChain
import blockexplorer.Chain
import blockexplorer.HdKeyFactory

/**
 * RxJava function that derives the wallet chain key from raw seed bytes.
 * As a side effect it stores the derived chain on the gateway's
 * `pendingReceiveRequest`.
 */
internal class DerivedKeyMapper(
    private val gateway: DogeGateway
) : l_2<ByteArray, Chain> {
    /**
     * Derivation path and chain are fixed, so the same seed always yields the same external chain.
     */
    override fun apply(seed: ByteArray): Chain {
        val chain = HdKeyFactory(seed)
            .derivePath("44'/3'/0'")
            .deriveKey(AddressChain.RECEIVE)
        // Side effect runs on every emission, so the last derived chain overwrites any earlier
        // one.
        gateway.pendingReceiveRequest = chain
        return chain
    }
}
