package app.balance2

import app.ada.BaseAddress
import app.ada.FixedFeeOption
import cardano.CardanoExtendedKey
import io.reactivex.rxjava3.functions.BiFunction

/**
 * The change address of a Cardano send: the base address of [wallet]'s change key (1/changeIndex) with the account's
 * stake key (2/0), from the account's change and stake key chains.
 */
class ChangeAddressCombiner(private val wallet: FixedFeeOption) : BiFunction<CardanoExtendedKey, CardanoExtendedKey, BaseAddress> {
    override fun apply(changeChain: CardanoExtendedKey, stakeChain: CardanoExtendedKey): BaseAddress =
        BaseAddress(changeChain, wallet.changeIndex, stakeChain)
}
