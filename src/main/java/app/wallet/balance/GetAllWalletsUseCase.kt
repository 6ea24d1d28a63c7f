package app.wallet.balance

import app.cardano.CardanoGateway as ApiClient
import app.bitcoin.BitcoinGateway2
import app.bitcoincash.BitcoinCashGateway
import app.doge.DogeGateway
import app.evm.data.EvmDataGateway as WalletDao
import app.transaction4.SessionRepository
import app.transactions2.TronGateway
import app.wallet10.Wallet
import app.litecoin.data.LtcDataGateway as WalletRepository
import app.xdc.RenleLixGateway
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.Collections
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle
import ripple.RippleGateway
import timber.log.Timber
import app.ton.data.TonDataGateway as WalletDataSource

class GetAllWalletsUseCase(
    val ltcGateway: WalletRepository,
    val dogeGateway: DogeGateway,
    val evmGateway: WalletDao,
    val bitcoinCashGateway: BitcoinCashGateway,
    val cardanoGateway: ApiClient,
    val rippleGateway: RippleGateway,
    val tonGateway: WalletDataSource,
    val solanaGateway: SessionRepository,
    val xdcGateway: RenleLixGateway,
    val bitcoinModernGateway: BitcoinGateway2,
    val tronGateway: TronGateway
) {

    /**
     * Returns once every launched loader has finished or failed, so one failing gateway never
     * cancels the others.
     */
    suspend fun collectWallets(): Set<Wallet> = coroutineScope {
        // Using a synchronized set because the wallets are added from concurrent coroutines
        val wallets = Collections.synchronizedSet(mutableSetOf<Wallet>())

        // Skips wallets without address and wallets already present for the same network and address
        fun add(w: Wallet) {
            val address = w.networkAddress
            // Wallets with a null or blank address are dropped silently, without logging.
            if (address.isNullOrBlank()) {
                return
            }
            synchronized(wallets) {
                // The check and the insert share one lock, so two coroutines cannot both add the
                // same network and address pair.
                if (wallets.none { it.network == w.network && it.networkAddress == address }) {
                    wallets += w
                } else {
                    Timber.e("Skipping duplicate wallet: ${w.network} - $address")
                }
            }
        }

        // Loads one wallet; a failing gateway is logged and skipped
        suspend fun register(name: String, source: () -> Single<Wallet>) {
            // Catching Exception here also catches cancellation, so a cancelled loader is logged
            // as a failure instead of rethrown.
            try {
                add(source().await())
            } catch (e: Exception) {
                Timber.e(e, "Failed to register $name wallet")
            }
        }

        // This inner scope waits for every launch, so the snapshot below sees every completed add.
        coroutineScope {
            // Launches one loader per EVM chain wallet, each named after the chain.
            evmGateway.getWallets().forEach { chain ->
                launch { register("EVM ${chain.chainId}") { Single.just(chain) } }
            }
            launch { register("Cardano") { cardanoGateway.getWallet() } }
            // Both Cardano sources may produce the same wallet; the duplicate check keeps only the
            // first one to arrive.
            launch { register("Cardano") { cardanoGateway.observeWallet().firstOrError() } }
            launch { register("TON") { tonGateway.wallet } }
            launch { register("Doge") { dogeGateway.wallet } }
            launch { register("Ltc") { ltcGateway.wallet } }
            launch { register("Xdc") { xdcGateway.wallet() } }
            launch { register("Bitcoin Cash") { bitcoinCashGateway.bitcoinCashWallet } }
            launch { register("Bitcoin") { bitcoinModernGateway.wallet } }
            launch { register("Tron") { rxSingle<Wallet> { tronGateway.observeWallet().first().value!! } } }
            launch { register("Ripple") { rippleGateway.wallet } }
            launch { register("Solana") { solanaGateway.loadWallet() } }
        }

        // Return the result once all wallets are loaded
        wallets.toSet()
    }

    /** Every wallet, on each balance update (the asset screen picks the wallets holding its asset). */
    fun wallets(): Flowable<List<Wallet>> = observeBalances()

    /** Every wallet with its balance as the gateways hold them, again on each update (app.wallets.WalletsViewModel.syncer). */
    fun sync(): Flowable<List<Wallet>> = observeBalances()

    /**
     * Emits nothing until every listed stream has emitted at least once, so one silent gateway
     * holds back every balance update.
     */
    fun observeBalances(): Flowable<List<Wallet>> {
        return Flowable.combineLatest(
            listOf<Flowable<out Any>>(
                bitcoinModernGateway.observe().asFlowable(),
                evmGateway.observe().asFlowable(),
                evmGateway.observeUpdates().asFlowable(),
                cardanoGateway.balanceStream,
                cardanoGateway.updateStream,
                dogeGateway.stream,
                ltcGateway.observe().asFlowable(),
                xdcGateway.observe().asFlowable(),
                bitcoinCashGateway.observe().asFlowable(),
                tronGateway.observe().asFlowable(),
                tronGateway.observeUpdates().asFlowable(),
                solanaGateway.observe().asFlowable(),
                solanaGateway.observeUpdates().asFlowable(),
                rippleGateway.observe().asFlowable(),
                tonGateway.observe().asFlowable(),
                tonGateway.observeUpdates().asFlowable(),
            ), WalletListFlattener(true)
        )
    }

    /**
     * The wallet whose address is [address] (EVM addresses compared without case), for the transaction details'
     * speed-up (app.ui.txdetails.BaseTxDetailsPm): an EVM coin wallet by its chain address (the sender of its sends and of
     * its tokens'), another wallet by its key; fails with NoSuchElementException when no wallet holds it.
     */
    fun getWallet(address: String): Single<Wallet> = rxSingle {
        collectWallets().first {
            ((it as? app.transaction3.EvmWallet)?.address ?: it.networkAddress).equals(address, ignoreCase = address.startsWith("0x"))
        }
    }

    companion object {
        /** [useCase]'s wallets with their balances, again on each update (app.assets.rx.WalletAddObserver). */
        @JvmStatic
        fun observeBalances(useCase: GetAllWalletsUseCase): Flowable<List<Wallet>> = useCase.observeBalances()
    }
}
