package chains

import app.cardano.CardanoWalletClient
import app.cardano.keyChain
import cardano.CardanoExtendedKey
import common.Optional
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** CardanoWalletClient's staking key chain (2/..): the cached one, else loaded from the phrase (kind 3). */
class StakeChainMapper(private val client: CardanoWalletClient, private val kind: Int) :
    Function<Optional<CardanoExtendedKey>, SingleSource<CardanoExtendedKey>> {
    override fun apply(cached: Optional<CardanoExtendedKey>) = keyChain(client, cached) { it.stakeChain }
}
