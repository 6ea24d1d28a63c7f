package combine

import address.TxInput
import app.bch.BchWallet
import io.reactivex.rxjava3.functions.Function6
import java.math.BigDecimal

/**
 * The zipper of the BCH send (app.wallet.balance.TxRequestMapper): gathers the amount, the fee (satoshi), the
 * recipient, the wallet, its change address and its spendable coins into the [Params] the signing step
 * (tasks.WalletTaskFunction kind 9) pays from.
 */
class SendParamsCombiner : Function6<BigDecimal, Long, String, BchWallet, Any, List<TxInput>, SendParamsCombiner.Params> {
    override fun apply(
        amount: BigDecimal,
        fee: Long,
        recipient: String,
        wallet: BchWallet,
        changeAddress: Any,
        coins: List<TxInput>,
    ): Params = Params(amount, fee, recipient, wallet, changeAddress as String, coins)

    data class Params(
        val amount: BigDecimal,
        val fee: Long,
        val recipient: String,
        val wallet: BchWallet,
        val changeAddress: String,
        val coins: List<TxInput>,
    )
}
