package app.fee

import app.cardano.CardanoWalletClient
import cardano.CardanoExtendedKey
import cardano.derive
import io.reactivex.rxjava3.functions.Function

/**
 * A step of a Cardano client's key chains, selected by [kind]. Kind 1 (app.cylevan.DispatchingHandler kind 2): the
 * change chain (1/..) derived from the wallet phrase, kept as the client's change chain and given back; as
 * app.cylevan.CompositeHandler kind 3 does for the external chain (0/..).
 */
class IndexedFunction(private val client: CardanoWalletClient, private val kind: Int) : Function<String, CardanoExtendedKey> {

    override fun apply(mnemonic: String): CardanoExtendedKey = when (kind) {
        1 -> client.deriveRootKey(mnemonic).derive(1, false).also { client.changeChain = it }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
