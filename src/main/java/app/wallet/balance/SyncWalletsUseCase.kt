package app.wallet.balance

import address.AddressType
import gateway.BitcoinGateway
import hdwallet.Chain
import app.bitcoin.BitcoinGateway2
import app.bitcoincash.BitcoinCashGateway
import app.cardano.CardanoGateway as ApiClient
import app.evm.data.EvmDataGateway as WalletDao
import app.transaction4.SessionRepository
import app.transactions2.TronGateway
import app.wallet.sync.SendConfigUseCase
import app.wallet10.Wallet
import app.litecoin.data.LtcDataGateway as WalletRepository
import doge.gateway.DogeGateway
import io.reactivex.rxjava3.core.Completable
import renlelix.domain.RenleLixGateway
import ripple.RippleGateway
import wallet.data2.WalletDataSource

/** The wallets' sort-position update under the name its steps give it (UpdateSortingStep*, WalletsCompletableMapper). */
typealias UpdateSortingUseCase = GetAddressesUseCase

class GetAddressesUseCase(
    val getAllWalletsUseCase: GetAllWalletsUseCase,
    val bitcoinGateway: BitcoinGateway,
    val cardanoGateway: ApiClient,
    val dogeGateway: DogeGateway,
    val bitcoinCashGateway: BitcoinCashGateway,
    val ltcGateway: WalletRepository,
    val xdcGateway: RenleLixGateway,
    @JvmField
    val sendConfigUseCase: SendConfigUseCase,
    val evmGateway: WalletDao,
    val tronGateway: TronGateway,
    val solanaGateway: SessionRepository,
    val tonGateway: WalletDataSource,
    val rippleGateway: RippleGateway,
    val bitcoinModernGateway: BitcoinGateway2,
) {
    /** The gateways under the names the sort steps give them. */
    val bchGateway: BitcoinCashGateway get() = bitcoinCashGateway
    val renleLixGateway: RenleLixGateway get() = xdcGateway
    val localTransactionStore: WalletDao get() = evmGateway
    val feeRepository: WalletRepository get() = ltcGateway

    /** The address deriver over this use case's gateways, whose derivations the address steps (GetAddresses*) use. */
    private val addressDeriver by lazy {
        app.wallet.balance.WalletDataSource(bitcoinModernGateway, cardanoGateway, dogeGateway, bitcoinCashGateway, ltcGateway, tronGateway)
    }

    /** The addresses of [chain]'s indices 0..count + 20 (a Bitcoin Cash chain: the deriver's account addresses). */
    fun deriveKeys(chain: Chain, count: Int): List<Any> = addressDeriver.deriveAccounts(chain, count)

    companion object {
        /** The [addressType] scripts of [chain]'s indices 0..count + 20, as the address deriver derives them. */
        fun deriveScripts(useCase: GetAddressesUseCase, chain: Chain, addressType: AddressType, count: Int): List<Any> =
            useCase.addressDeriver.deriveScripts(chain, addressType, count)
    }

    /**
     * Loads every wallet, then maps the result against the given sorted list so output follows
     * that order; once stored, the wallet's configuration (its coins in order) is sent again.
     */
    operator fun invoke(sortedWallets: List<Wallet>): Completable {
        val dataFlow =
            getAllWalletsUseCase.observeBalances().firstOrError()

        val dataMapper =
            WalletsCompletableMapper<Any, Any>(
                sortedWallets = sortedWallets,
                useCase = this,
            )

        // Combines the wallet flow with the mapper before the result reaches the observer.
        return dataFlow.flatMapCompletable { dataMapper.apply(it) as Completable }
            .doOnComplete { sendConfigUseCase() }
    }
}
