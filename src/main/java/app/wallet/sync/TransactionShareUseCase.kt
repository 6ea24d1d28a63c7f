/*
 * Builds a lazy transfer flow for a wallet. It first picks a single that emits a source string,
 * then chains it into a SendTransactionSupplier through a single flat-map. Nothing runs until the
 * returned single is subscribed.
 */
package app.wallet.sync

import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.bch.BchWallet
import app.bitcoin.LtcWallet
import app.wallet.balance.ReceiveAddressUseCase
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import resources.ResourcesRepository
import wallet.bitcoin2.BtcWallet
import wallet.doge.ChainOptions
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap as k_2

class TransactionShareUseCase(
    val resourcesRepository: ResourcesRepository,
    private val getReceiveAddressUseCase: ReceiveAddressUseCase,
    val blockExplorerInteractor: TxAddressResolver
) {

    fun prepareTransfer(
        wallet: Wallet, destinationAddress: String, hash: String, amount: BigDecimal
    ): k_2<*, *> {

        // The six listed wallet types get the fixed "My wallet" text, and any other wallet asks
        // the receive-address use case.
        val source = when (wallet) {
            is BtcWallet, is LtcWallet,
            is ChainOptions, is BchWallet,
            is FixedFeeOption, is CardanoToken
            -> Single.just("My wallet")
            else -> getReceiveAddressUseCase.receiveAddress(wallet)
        }

        // The use case passes itself in, which gives the supplier its public repository and
        // resolver; the supplier maps each emitted string to the next single.
        val builder = SendTransactionSupplier(this, wallet, hash, destinationAddress, amount)
        val stringSendTransferObservable = k_2(source, builder)

        return stringSendTransferObservable
    }
}
