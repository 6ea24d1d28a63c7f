/*
 * Implements three callback types, with behaviour picked by the method called and by kind. The
 * error function returns the held success, and the async function starts camera work. The
 * five-argument function builds a transfer stream from wallets, amount, address and comment.
 */
package app.core

import app.account.AccountGateway
import app.result.Outcome
import app.send.SendPm
import app.transfer.TransferDependencies
import app.transfer.TransferMapper
import app.wallet.NativeWallet
import app.wallet10.Wallet
import app.wallet.WalletAccountCallable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function5
import java.math.BigDecimal

class SwapCombiner(@JvmField val target: Any?, @JvmField val kind: Int) :
    Function<Throwable, Any>,
    com.google.common.util.concurrent.AsyncFunction<Void, Any>,
    Function5<Wallet, Wallet, BigDecimal, String, String, Any> {

    override fun apply(error: Throwable): Any {
        // Ignores the error and returns the stored success; a target that is not a success throws
        // ClassCastException.
        return target as Outcome.Success<*>
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Void): com.google.common.util.concurrent.ListenableFuture<Any> {
        val kind = this.kind
        // Kind 1 waits for the preview's next frame; any other kind builds a future from the flash
        // task through CallbackToFutureAdapter.
        when (kind) {
            1 -> return (target as androidx.camera.view.PreviewStreamStateObserver).previewViewImplementation.waitForNextFrame() as com.google.common.util.concurrent.ListenableFuture<Any>
            else -> {
                val resolverTarget = target as androidx.camera.camera2.internal.Camera2CapturePipeline.ScreenFlashTask
                return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture<Void>(app.ui2.G_2(resolverTarget)) as com.google.common.util.concurrent.ListenableFuture<Any>
            }
        }
    }

    override fun apply(
        fromWallet: Wallet,
        toWallet: Wallet,
        amount: BigDecimal,
        address: String,
        comment: String
    ): Any {
        val transferRepository = (target as SendPm).transferRepository
        val from = fromWallet!!
        val to = toWallet!!
        val addressValue = address!!
        val commentValue = comment!!
        val amountValue = amount!!
        val dependencies = transferRepository.dependencies as TransferDependencies
        // A native wallet loads its account through the account gateway; other wallets get it from
        // a callable run at subscription time.
        val account: Single<*> = if (from is NativeWallet) {
            (dependencies.accountGateway as AccountGateway).loadAccount()
        } else {
            Single.fromCallable(WalletAccountCallable(from))
        }
        val mapper = TransferMapper(transferRepository, to, commentValue, from, addressValue, amountValue)
        // flatMap hands the loaded account to the mapper, which holds both wallets, the address,
        // amount and comment.
        return account.flatMap(mapper)
    }
}
