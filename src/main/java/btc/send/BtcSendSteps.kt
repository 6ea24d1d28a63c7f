package btc.send

import app.alerts2.Fee
import app.wallet10.Wallet
import common.Optional
import currency3.BtcSendTransactionBuilder
import currency3.SendBtcTransaction
import currency3.SendDependencies
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function5
import java.math.BigDecimal
import wallet.bitcoin2.BitcoinTxReceipt
import wallet.bitcoin2.BtcWallet
import wallet.bitcoin2.ReplacementTxSpec

/*
 * The steps of a BTC send (app.wallet.balance.TxRequestMapper's BTC branch), on currency3's built send classes.
 */

/** The chosen fee's cost in satoshi (as its fee calculation found it); an empty choice throws. */
class BtcFeeMapper : Function<Optional<Fee>, BigDecimal> {
    override fun apply(fee: Optional<Fee>): BigDecimal = BigDecimal((fee.value as Fee.UtxoFee.BitcoinFee).calculateStatus.amount)

    companion object {
        @JvmField
        val INSTANCE = BtcFeeMapper()
    }
}

/** The sending wallet as the BTC wallet it is. */
class BtcWalletMapper : Function<Wallet, BtcWallet> {
    override fun apply(wallet: Wallet): BtcWallet = wallet as BtcWallet

    companion object {
        @JvmField
        val INSTANCE = BtcWalletMapper()
    }
}

/**
 * Builds and signs the BTC payment from the zipped amount, fee (satoshi), recipient, wallet and change address with
 * BtcSendTransactionBuilder; a replacement [spec] makes it replace that earlier transaction.
 */
class BtcTxZipper(private val spec: ReplacementTxSpec?, private val deps: SendDependencies) :
    Function5<BigDecimal, BigDecimal, String, BtcWallet, Any, BitcoinTxReceipt> {
    override fun apply(amount: BigDecimal, fee: BigDecimal, recipient: String, wallet: BtcWallet, changeAddress: Any): BitcoinTxReceipt =
        BtcSendTransactionBuilder(spec, SendBtcTransaction(deps.bitcoinModernGateway, deps.dataStoreGateway))(
            amount, fee, recipient, wallet, changeAddress as String
        )
}
