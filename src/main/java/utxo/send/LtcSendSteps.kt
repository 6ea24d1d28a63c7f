package utxo.send

import address.TxInput
import app.alerts2.Fee
import app.bitcoin.LtcWallet
import app.transfer.TxReceipt
import app.wallet.litecoin.DraftHashMapper
import app.wallet.litecoin.LitecoinSendContext
import app.wallet.litecoin.SendLitecoinRequestContinuation
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/*
 * The steps of a Litecoin send (app.wallet.balance.TxRequestMapper's Litecoin branch), on the Litecoin gateway.
 */

/** The chosen fee's cost in litoshi (as its fee calculation found it); an empty choice throws. */
class LtcFeeMapper : Function<Optional<Fee>, Long> {
    override fun apply(fee: Optional<Fee>): Long = (fee.value as Fee.UtxoFee).calculateStatus.amount.toLong()

    companion object {
        @JvmField
        val INSTANCE = LtcFeeMapper()
    }
}

/** The sending wallet as the Litecoin wallet it is, whose coins pay the transfer. */
class LtcChangeMapper : Function<Wallet, LtcWallet> {
    override fun apply(wallet: Wallet): LtcWallet = wallet as LtcWallet

    companion object {
        @JvmField
        val INSTANCE = LtcChangeMapper()
    }
}

/** Starts the transfer from the wallet (the gateway's createTransfer): its spendable coins, with their keys. */
class LtcUtxoFunction(private val deps: LitecoinSendContext, private val kind: Int) : Function<LtcWallet, Single<List<TxInput>>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(wallet: LtcWallet): Single<List<TxInput>> =
        rxSingle { deps.litecoinGateway.createTransfer(wallet) as List<TxInput> }
}

/** Broadcasts the signed transfer and gives it back with its hash, as an EvmResult (DraftHashMapper). */
class LtcSendFunction(private val deps: LitecoinSendContext, private val kind: Int) : Function<TxReceipt, Single<Any>> {
    override fun apply(receipt: TxReceipt): Single<Any> =
        rxSingle { SendLitecoinRequestContinuation(deps, receipt)() }.map<Any>(DraftHashMapper(receipt))
}
