package chain.send

import app.alerts2.Fee
import app.send2.SendDependencies
import app.send2.SendPaymentFactory
import app.transfer.TxReceipt
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function5
import java.math.BigDecimal
import wallet.doge.ChainOptions

/*
 * The steps of a DOGE send (app.wallet.balance.TxRequestMapper's DOGE branch), on app.send2's payment factory.
 */

/** The chosen fee's cost in koinu (as its fee calculation found it); an empty choice throws. */
class ChainFeeMapper : Function<Optional<Fee>, BigDecimal> {
    override fun apply(fee: Optional<Fee>): BigDecimal = BigDecimal((fee.value as Fee.UtxoFee).calculateStatus.amount)

    companion object {
        @JvmField
        val INSTANCE = ChainFeeMapper()
    }
}

/** The sending wallet as the DOGE wallet it is. */
class ChainWalletMapper : Function<Wallet, ChainOptions> {
    override fun apply(wallet: Wallet): ChainOptions = wallet as ChainOptions

    companion object {
        @JvmField
        val INSTANCE = ChainWalletMapper()
    }
}

/**
 * Builds and signs the DOGE payment from the zipped amount, fee (koinu), recipient, wallet and change address with
 * SendPaymentFactory, from the outputs the wallet step kept.
 */
internal class ChainTxZipper(private val deps: SendDependencies) :
    Function5<BigDecimal, BigDecimal, String, ChainOptions, Any, TxReceipt> {
    override fun apply(amount: BigDecimal, fee: BigDecimal, recipient: String, wallet: ChainOptions, changeAddress: Any): TxReceipt =
        SendPaymentFactory(deps)(amount, fee, recipient, wallet, changeAddress as String)
}
