package ripple.send

import app.alerts2.Fee
import app.crypto4.DerivationKey
import app.wallet.ripple.RippleSendContext
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ripple.RippleWallet

/*
 * The values an XRP send loads from the network and the key store (app.wallet.balance.TxRequestMapper's Ripple
 * branch), in the order the branch zips them for ripple.receipt.RippleReceipt.create: sender, key, ledger index,
 * account sequence (the order RippleTransferTransactionUseCase loads them in). Each is read again when its Single
 * is subscribed. The continuation argument is the caller's (always null).
 */

/** The sender's address. */
internal class RippleAccountLoader(private val deps: RippleSendContext, completion: Continuation<*>?) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = deps.rippleGateway.getAddress()
}

/** The account's key, which signs the payment (the zip's second value). */
internal class RippleFeeLoader(private val deps: RippleSendContext, completion: Continuation<*>?) : suspend (CoroutineScope) -> DerivationKey {
    override suspend fun invoke(scope: CoroutineScope): DerivationKey = deps.rippleGateway.getPrivateKey()
}

/** The latest ledger index, which bounds the payment's last ledger (the zip's third value). */
internal class RippleSequenceLoader(private val deps: RippleSendContext, completion: Continuation<*>?) : suspend (CoroutineScope) -> BigInteger {
    override suspend fun invoke(scope: CoroutineScope): BigInteger = deps.rippleGateway.getLedgerIndex()
}

/** The account's sequence number (the zip's fourth value). */
internal class RippleLedgerLoader(private val deps: RippleSendContext, completion: Continuation<*>?) : suspend (CoroutineScope) -> BigInteger {
    override suspend fun invoke(scope: CoroutineScope): BigInteger = deps.rippleGateway.getAccountSequence()
}

/** The sending wallet as the XRP wallet it is. */
class RippleWalletMapper : Function<Wallet, RippleWallet> {
    override fun apply(wallet: Wallet): RippleWallet = wallet as RippleWallet

    companion object {
        @JvmField
        val INSTANCE = RippleWalletMapper()
    }
}

/** The destination tag the form holds: none when empty, else its number. */
class RippleTagMapper : Function<String, Optional<Long>> {
    override fun apply(tag: String): Optional<Long> = Optional(if (tag.isBlank()) null else tag.trim().toLong())

    companion object {
        @JvmField
        val INSTANCE = RippleTagMapper()
    }
}

/** The fee of the chosen XRP fee option, in drops; an empty choice throws. */
internal fun rippleFeeDrops(fee: Optional<Fee>): Long = (fee.value as Fee.RippleFee).feeAmount.toLong()
