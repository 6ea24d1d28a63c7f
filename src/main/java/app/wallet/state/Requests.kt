package app.wallet.state

import app.wallet10.Wallet

/**
 * What one sync run is asked to do: the wallets to sync and the other kinds of data to refresh.
 * The sync manager runs it and, when parts fail, answers with a Requests holding only the failed
 * parts (WalletSyncState.Complete), so that the same request can be sent again.
 */
class Requests {
    /** Wallets to sync, in the order given. */
    val walletList: MutableList<Wallet> = ArrayList()

    /** Wallets whose sync runs even when they were synced a moment ago. */
    val forcedWallets: MutableSet<String> = HashSet()

    /** Sync every wallet given even when it is fresh, and ahead of queued requests. */
    @JvmField var forceSync: Boolean = false

    /** Also refresh everything besides the wallets (rates, assets, balance changes...). */
    @JvmField var fullSync: Boolean = false

    /** Tell the user (state events) about this run's progress. */
    @JvmField var notifyUser: Boolean = false

    /** Keep the run going when the screen that asked for it goes away. */
    @JvmField var keepAlive: Boolean = false

    // The kinds of data besides wallets; each matches a WalletSyncState.Error.
    @JvmField var stakings: Boolean = false
    @JvmField var trades: Boolean = false
    @JvmField var buy: Boolean = false
    @JvmField var sell: Boolean = false
    @JvmField var fiatDiscount: Boolean = false
    @JvmField var promo: Boolean = false
    @JvmField var atpAddresses: Boolean = false
    @JvmField var news: Boolean = false
    @JvmField var assets: Boolean = false
    @JvmField var detectedAssets: Boolean = false
    @JvmField var balances: Boolean = false
    @JvmField var rates: Boolean = false
    @JvmField var markets: Boolean = false

    /** Replaces the wallets to sync; [force] marks them to sync even when fresh. */
    @JvmOverloads
    fun setWallets(wallets: Collection<Wallet>, force: Boolean = false) {
        walletList.clear()
        forcedWallets.clear()
        addWallets(wallets, force)
    }

    /** Adds wallets to sync (a wallet already listed is kept once); [force] as in [setWallets]. */
    fun addWallets(wallets: Collection<Wallet>, force: Boolean) {
        for (wallet in wallets) {
            if (walletList.none { it.id == wallet.id }) walletList.add(wallet)
            if (force) forcedWallets.add(wallet.id)
        }
    }

    /** The same as [addWallets] (app.cylevan.DelayedReportConsumer). */
    fun add(wallets: Collection<Wallet>, force: Boolean) = addWallets(wallets, force)

    /** True when nothing at all is asked. */
    val isEmpty: Boolean
        get() = walletList.isEmpty() && !fullSync && !stakings && !trades && !buy && !sell &&
            !fiatDiscount && !promo && !atpAddresses && !news && !assets && !detectedAssets &&
            !balances && !rates && !markets

    /** Adds everything [other] asks to this request. */
    fun merge(other: Requests) {
        addWallets(other.walletList, false)
        forcedWallets.addAll(other.forcedWallets)
        forceSync = forceSync || other.forceSync
        fullSync = fullSync || other.fullSync
        notifyUser = notifyUser || other.notifyUser
        keepAlive = keepAlive || other.keepAlive
        stakings = stakings || other.stakings
        trades = trades || other.trades
        buy = buy || other.buy
        sell = sell || other.sell
        fiatDiscount = fiatDiscount || other.fiatDiscount
        promo = promo || other.promo
        atpAddresses = atpAddresses || other.atpAddresses
        news = news || other.news
        assets = assets || other.assets
        detectedAssets = detectedAssets || other.detectedAssets
        balances = balances || other.balances
        rates = rates || other.rates
        markets = markets || other.markets
    }

    /** A request as it is handed to the sync manager. */
    class WalletRequest(val requests: Requests) {
        /** The wallets the request names. */
        val items: List<Wallet> get() = requests.walletList

        /** True when nothing in it is left to do (a run's failed parts: none failed). */
        val isSuccessful: Boolean get() = requests.isEmpty
    }
}
