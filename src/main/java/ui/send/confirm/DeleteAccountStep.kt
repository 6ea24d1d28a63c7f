package ui.send.confirm

import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.rx3.SendState
import app.wallet.ripple.PaymentRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/**
 * Confirm tapped: the XRP account [ConfirmXrpDeleteAccountPm.accountId] is deleted, its whole balance less the fee going to the
 * receiver ([ConfirmXrpDeleteAccountPm.supportUrl], with the destination tag [ConfirmXrpDeleteAccountPm.timestamp]); the result
 * is the sent state with the ledger's hash, or the failed state.
 */
class DeleteAccountStep(private val owner: ConfirmXrpDeleteAccountPm) : Function<Unit, Single<SendState>> {
    override fun apply(t: Unit): Single<SendState> =
        owner.walletService.observeWallet(owner.accountId).firstOrError().map(WalletExtractorCopy).flatMap { wallet ->
            rxSingle { owner.accountState.deleteAccount(PaymentRequest(wallet, owner.supportUrl, owner.timestamp, owner.balance)) }
                .map<SendState> { receipt ->
                    val sent = owner.balance.subtract(owner.fee)
                    SendState.SuccessState(receipt.txHash, wallet.name, "${sent.formatTrimmed(0, 7)} ${wallet.shortName}",
                        wallet.fiatSymbol + formatSigned(sent.multiply(wallet.fiatPrice), false, 7), wallet.darkIconUrl, wallet.lightIconUrl)
                }
                .onErrorReturn { SendState.ErrorState(wallet, it) }
        }
}
