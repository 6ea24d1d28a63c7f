package app.erc20.send

import app.wallet10.Wallet as Asset
import app.transaction3.EvmErc20Token
import io.reactivex.rxjava3.functions.Function

/**
 * Maps an asset to the chain id of its ERC-20 token.
 */
object Erc20TokenAddressMapper : Function<Asset, Any>
{
    /**
     * Throws ClassCastException for a non-ERC-20 asset.
     */
    override fun apply(p: Asset): Any = (p as EvmErc20Token).chainId
}
