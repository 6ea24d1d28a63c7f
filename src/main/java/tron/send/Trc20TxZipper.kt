package tron.send

import app.alerts2.Fee
import app.crypto3.BlockRef
import app.crypto4.DerivationKey
import app.transactions2.Trc20Token
import app.transfer.TxReceipt
import app.tron.BuildTronTransaction
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function7
import java.math.BigDecimal

/**
 * Builds and signs the TRC-20 transfer from the zipped values of TxRequestMapper's TRC-20 branch (sender, fee,
 * recipient, amount, block, token, key), in the order app.tron.BuildTronTransaction takes them.
 */
class Trc20TxZipper : Function7<String, Fee.TronFee, String, BigDecimal, BlockRef, Trc20Token, DerivationKey, TxReceipt> {
    override fun apply(
        sender: String,
        fee: Fee.TronFee,
        recipient: String,
        amount: BigDecimal,
        block: BlockRef,
        token: Trc20Token,
        key: DerivationKey,
    ): TxReceipt = BuildTronTransaction()(block, fee, recipient, amount, sender, token, key)
}

/** The chosen fee of a TRX or TRC-20 send (a Tron fee); an empty choice throws. */
class Trc20FeeMapper : Function<Optional<Fee>, Fee.TronFee> {
    override fun apply(fee: Optional<Fee>): Fee.TronFee = fee.value as Fee.TronFee

    companion object {
        @JvmField
        val INSTANCE = Trc20FeeMapper()
    }
}

/** The sending wallet as the TRC-20 token it is. */
class Trc20WalletMapper : Function<Wallet, Trc20Token> {
    override fun apply(wallet: Wallet): Trc20Token = wallet as Trc20Token

    companion object {
        @JvmField
        val INSTANCE = Trc20WalletMapper()
    }
}
