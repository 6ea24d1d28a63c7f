package tron.send

import app.alerts2.Fee
import app.crypto3.BlockRef
import app.crypto4.DerivationKey
import app.transfer.TxReceipt
import app.tron.TronTransactionBuilder
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function7
import java.math.BigDecimal

/**
 * Builds and signs the TRX transfer from the zipped values of TxRequestMapper's Tron branch (sender, fee,
 * recipient, amount, block, wallet, key), in the order app.tron.TronTransactionBuilder takes them.
 */
class TronTxZipper : Function7<String, Fee.TronFee, String, BigDecimal, BlockRef, Wallet, DerivationKey, TxReceipt> {
    override fun apply(
        sender: String,
        fee: Fee.TronFee,
        recipient: String,
        amount: BigDecimal,
        block: BlockRef,
        wallet: Wallet,
        key: DerivationKey,
    ): TxReceipt = TronTransactionBuilder()(block, fee, recipient, amount, sender, wallet, key)
}
