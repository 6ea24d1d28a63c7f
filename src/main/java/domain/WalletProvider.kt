package domain

import app.wallet10.Wallet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import wallets.WalletsRepository

/** A stored wallet by its id ([Wallet.id], the key the wallet rows and screens pass). */
class WalletProvider(private val walletsRepository: WalletsRepository) {

    /** The wallet now; fails with NoSuchElementException when no stored wallet has [walletId]. */
    suspend fun getWallet(walletId: String): Wallet =
        walletsRepository.observeAllWallets().firstOrError().await().first { it.id == walletId }

    /** The wallet and each later change of it (balance, price, sync). */
    fun observeWallet(walletId: String): Flow<Wallet> =
        walletsRepository.observeAllWallets().asFlow().mapNotNull { wallets -> wallets.firstOrNull { it.id == walletId } }
            .distinctUntilChanged()
}
