package app.pipeline

import android.content.Context
import app.mapping2.Direction
import app.mapping2.DirectionMap
import app.wallet10.Wallet
import chain.Chain
import chains.ChainEntryMapper
import config.ConfigState
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import holder.ContextHolder
import javax.inject.Provider
import keys.ConfigKey
import state.StateStore
import swap.FeeDescriptionMapper
import swap.FeeSource
import transform.Transformer
import wallet.doge.ChainOptions

/**
 * Holds two captured values and, depending on what they are, serves as a fee-list
 * mapper, an in/out chain mapper, a state recorder or a gateway factory.
 */
class ChainWalletDeps(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Transformer<Any>, Function<List<Any?>, Any>, BiFunction<Chain, Chain, DirectionMap>, Consumer<ConfigState> {

    // Loads the fees for the wallet and maps them together with the possible fee list.
    override fun apply(possibleFeeList: List<Any?>): Any {
        // This overload requires first to be a FeeSource and second to be a Wallet; otherwise the
        // casts throw ClassCastException.
        val source = first as FeeSource
        val fetcher = source.fetcher
        val wallet = second as Wallet
        return fetcher.fetch(wallet).map(FeeDescriptionMapper(source, wallet, possibleFeeList as List<app.fee4.FeeLevelHolder>))
    }

    override fun apply(inChain: Chain, outChain: Chain): DirectionMap {
        // This overload requires first to be a ChainEntryMapper and second to be a ChainOptions.
        val options = second as ChainOptions
        val mapper = first as ChainEntryMapper
        return DirectionMap(
            hashMapOf(
                Direction.IN to ChainEntryMapper.mapChain(mapper, inChain, options.inChainIndex),
                Direction.OUT to ChainEntryMapper.mapChain(mapper, outChain, options.outChainIndex)
            )
        )
    }

    // Records only enabled and disabled states under the captured key.
    override fun accept(it: ConfigState) {
        // Any other state is ignored and leaves the stored value as it is.
        if (it is ConfigState.Enabled || it is ConfigState.Disabled) {
            (first as StateStore).states[second as ConfigKey] = it
        }
    }

    override fun get(): Any {
        // This path requires first to be a ContextHolder and second to be a Provider whose value
        // is an AmountPolicy.
        val context = (first as ContextHolder).context as Context
        val policy = (second as Provider<*>).get()
        return DogeGateway(context, policy as AmountPolicy)
    }
}
