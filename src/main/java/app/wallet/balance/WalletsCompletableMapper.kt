/*
 * Writes a new wallet order to storage. Each wallet's position in sortedWallets becomes the sort
 * index saved through the gateway for its chain. The incoming list supplies the stored wallet that
 * has the same key(), and the updates run one after another in list order.
 */
package app.wallet.balance

import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.bch.BchWallet
import app.bitcoin.LtcWallet
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.transaction4.SolanaToken
import app.transaction4.SolanaWallet
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import app.ton2.TonWallet
import app.wallet10.Wallet
import app.wallet11.XdcWallet
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxCompletable
import ripple.RippleWallet
import wallet.bitcoin2.BtcWallet
import wallet.doge.ChainOptions

class WalletsCompletableMapper<T, R>(
  private val sortedWallets: List<Wallet>,
  private val useCase: UpdateSortingUseCase
) : Function<Any, Any> {

  override fun apply(wallets: Any): Any {
    wallets as List<Wallet>
    // Completable.concat subscribes to each update only after the previous one completes, and an
    // error stops the remaining ones. For example, with sortedWallets [X, Y] where X is a
    // BtcWallet, X's Bitcoin sort index is saved as 0 before Y is written at 1.
    return Completable.concat(sortedWallets.mapIndexed { index, listedWallet ->
      val sortedWallet = wallets.firstOrNull { it.key() == listedWallet.key() }
      // Branches are tested top to bottom, so the first matching type wins. A key with no match in
      // the incoming list gives null and, like any unlisted type, completes without writing
      // anything.
      when (sortedWallet) {
        is BtcWallet -> rxCompletable { useCase.bitcoinModernGateway.updateSorting(index, sortedWallet.addressType) }
        is EvmErc20Token -> rxCompletable { useCase.evmGateway.updateSortingItem(index, sortedWallet) }
        is ChainOptions -> rxCompletable { useCase.dogeGateway.updateSorting(index) }
        is BchWallet -> rxCompletable { useCase.bchGateway.updateSorting(index, sortedWallet.addressType) }
        is EvmWallet -> rxCompletable { useCase.evmGateway.updateSortingItem(index, sortedWallet) }
        is FixedFeeOption -> rxCompletable { useCase.cardanoGateway.updateSorting(index) }
        is CardanoToken -> rxCompletable { useCase.cardanoGateway.updateTokenSorting(index, sortedWallet.asset.toString()) }
        is LtcWallet -> rxCompletable { useCase.ltcGateway.updateSortingItem(index, sortedWallet) }
        is XdcWallet -> rxCompletable { useCase.xdcGateway.updateSorting(index) }
        is Trc20Token -> rxCompletable { useCase.tronGateway.saveTokenIndex(index, sortedWallet.contractAddress) }
        is TronWallet -> rxCompletable { useCase.tronGateway.updateSortingPosition(index) }
        is SolanaToken -> rxCompletable { useCase.solanaGateway.updateSorting(index, sortedWallet) }
        is SolanaWallet -> rxCompletable { useCase.solanaGateway.updateSorting(index, null) }
        is TonWallet -> rxCompletable { useCase.tonGateway.updateSorting(index, null) }
        is RippleWallet -> rxCompletable { useCase.rippleGateway.updateWalletSorting(index) }
        else -> Completable.complete()
      }
    })
  }
}
