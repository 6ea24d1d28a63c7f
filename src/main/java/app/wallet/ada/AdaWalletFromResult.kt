/*
 * Maps syncWallet's first Optional to an AdaWallet by casting its value, which throws on other
 * types.
 */
package app.wallet.ada

import app.ada.FixedFeeOption as AdaWallet
import io.reactivex.rxjava3.functions.Function
import result.Optional

object AdaWalletFromResult : Function<Optional<*>, AdaWallet>
{

    override
    fun apply(result: Optional<*>): AdaWallet
    {
        return result.value as AdaWallet
    }
}
