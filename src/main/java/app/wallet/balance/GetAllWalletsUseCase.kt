package app.wallet.balance

import app.bitcoin.BitcoinGateway2
import app.litecoin.data.LtcDataGateway
import app.ton.data.TonDataGateway
import doge.gateway.DogeGateway
import app.transaction4.SessionRepository
import app.transactions2.TronGateway
import app.wallet10.Wallet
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

/**
 * The wallets of every chain whose gateway the build holds (Litecoin, Dogecoin, Ripple, TON, Solana, Bitcoin, Tron). The
 * gateways of EVM, Bitcoin Cash, Cardano and XDC are not written yet: their loaders and streams join here with them.
 */
class GetAllWalletsUseCase(
    private val ltcGateway: LtcDataGateway,
    private val dogeGateway: DogeGateway,
    private val rippleGateway: RippleGateway,
    private val tonGateway: TonDataGateway,
    private val solanaGateway: SessionRepository,
    private val bitcoinModernGateway: BitcoinGateway2,
    private val tronGateway: TronGateway
) {

    /**
     * Returns once every launched loader has finished or failed, so one failing gateway never
     * cancels the others.
     */
    suspend fun collectWallets(): Set<Wallet> = coroutineScope {
        // Using a synchronized set because the wallets are added from concurrent coroutines
        val wallets = Collections.synchronizedSet(mutableSetOf<Wallet>())

        // Skips wallets without a key (wallet id) and wallets already present for the same family and key
        fun add(w: Wallet) {
            val address = w.id
            // Wallets with a null or blank address are dropped silently, without logging.
            if (address.isNullOrBlank()) {
                return
            }
            synchronized(wallets) {
                // The check and the insert share one lock, so two coroutines cannot both add the
                // same network and address pair.
                if (wallets.none { it.family == w.family && it.id == address }) {
                    wallets += w
                } else {
                    Timber.e("Skipping duplicate wallet: ${w.family} - $address")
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
            launch { register("TON") { rxSingle { tonGateway.getWallets().first() } } }
            launch { register("Doge") { rxSingle { dogeGateway.observeWallets().first().first() } } }
            launch { register("Ltc") { rxSingle { ltcGateway.observeWallets().first().first() } } }
            // A Bitcoin account has one wallet per address type (legacy and native segwit).
            launch {
                val btcWallets = try { bitcoinModernGateway.getWallets() } catch (e: Exception) {
                    Timber.e(e, "Failed to register Bitcoin wallet"); emptyList()
                }
                btcWallets.forEach { wallet -> register("Bitcoin") { Single.just(wallet) } }
            }
            launch { register("Tron") { rxSingle { tronGateway.getWallets().first() } } }
            launch { register("Ripple") { rxSingle { rippleGateway.getWallets().first() } } }
            launch { register("Solana") { rxSingle { solanaGateway.getWallets().first() } } }
        }

        // Return the result once all wallets are loaded
        wallets.toSet()
    }

    /**
     * Emits nothing until every listed stream has emitted at least once, so one silent gateway
     * holds back every balance update.
     */
    fun observeBalances(): Flowable<List<Wallet>> {
        return Flowable.combineLatest(
            listOf<Flowable<out Any>>(
                bitcoinModernGateway.observeWallets().asFlowable(),
                dogeGateway.observeWallets().asFlowable(),
                ltcGateway.observeWallets().asFlowable(),
                tronGateway.observeWallets().asFlowable(),
                tronGateway.observeTokens().asFlowable(),
                solanaGateway.observeWallets().asFlowable(),
                solanaGateway.observeTokens().asFlowable(),
                rippleGateway.observeWallets().asFlowable(),
                tonGateway.observeWallets().asFlowable(),
            ), WalletListFlattener(true)
        )
    }
}
