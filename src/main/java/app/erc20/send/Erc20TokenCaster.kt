package app.erc20.send

import app.wallet10.Wallet as Asset
import app.transaction3.EvmErc20Token
import io.reactivex.rxjava3.functions.Function

/**
 * A simple cast of an asset to EvmErc20Token.
 */
object Erc20TokenCaster : Function<Asset, EvmErc20Token>
{
    /**
     * A non-ERC-20 asset throws ClassCastException.
     */
    override fun apply(p: Asset): EvmErc20Token = p as EvmErc20Token
}
