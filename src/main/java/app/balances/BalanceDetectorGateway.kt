package app.balances

import app.accounts.AccountBalances
import app.asset4.Asset
import app.balance.BalanceRepository
import app.coin.keys.CoinPublicKeys
import app.coinrate.CoinUsdRateDaoContract
import app.wallet10.WalletAddressData
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import wallet.api.WalletApi

/**
 * The balance detector (GatewayBundle.balanceDetectorGateway): the wallets' public keys go to the backend per account
 * (wallets/v2/{walletId}/{accountId}/update-public-keys: one entry per asset, keyed by the asset's identificator, with
 * its extended keys or its address), and the balances the backend found for them (current-balances) come back as
 * detected balances of the signed-in account.
 */
class BalanceDetectorGateway(
    private val api: WalletApi,
    private val credentials: CoinUsdRateDaoContract,
    private val assets: BalanceRepository,
) : TransactionProvider {

    private val detected = BehaviorRelay.create<List<DetectedBalanceAsset>>()

    /** The signed-in wallet's id (the backend's user id) and its credential (account) id. */
    private fun account(): Single<Pair<String, Int>> =
        Single.zip(credentials.getUserIdFlowable().firstOrError(), credentials.getIdCredentialRx(), BiFunction(::Pair))

    /** Fetches the detected balances again; only those of the given asset ids are kept when [list] names any. */
    override fun buildRequest(list: List<*>): Completable =
        scheduler.map { found -> found.filter { list.isEmpty() || it.asset.identifier in list } }
            .doOnSuccess(detected)
            .ignoreElement()

    /** Posts the keys of [list2] for the signed-in account, then fetches what the backend detects for them. */
    override fun submit(list2: List<WalletAddressData>): Completable =
        account().flatMapCompletable { (walletId, accountId) ->
            api.updatePublicKeys(walletId, accountId, CoinPublicKeys(ArrayList(list2.map(::toEntry)))).ignoreElement()
        }.andThen(buildRequest(emptyList<String>()))

    /** The latest detected balances (after a submit or a buildRequest). */
    override fun getConfig(): Flowable<List<DetectedBalanceAsset>> = detected.toFlowable(BackpressureStrategy.LATEST)

    /** The backend's current balances of the signed-in account, each with its stored asset; invalid or unknown ones left out. */
    override fun getScheduler(): Single<List<DetectedBalanceAsset>> =
        account().flatMap { (walletId, accountId) ->
            Single.zip(api.getCurrentBalances(walletId), assets.loadAssets()) { accounts, stored ->
                accounts.filter { it.getAccountId() == accountId }
                    .flatMap { it.getBalances().orEmpty() }
                    .filter(AccountBalances.Balance::isValid)
                    .mapNotNull { balance ->
                        stored.firstOrNull { it.identifier == balance.getAssetId() }?.let { toDetected(it, balance, accountId, walletId) }
                    }
            }
        }

    private fun toDetected(asset: Asset, balance: AccountBalances.Balance, accountId: Int, walletId: String) = DetectedBalanceAsset(
        asset,
        balance.getAmountRaw()!!.toBigDecimal().movePointLeft(asset.decimals).stripTrailingZeros().toPlainString(),
        accountId,
        walletId,
        balance.getAmountUsd()!!,
    )

    private fun toEntry(data: WalletAddressData): CoinPublicKeys.CoinKeyEntry = when (data) {
        is WalletAddressData.ChainsXpub -> CoinPublicKeys.CoinKeyEntry(data.data, emptyList(), data.walletId)
        is WalletAddressData.Address2 -> CoinPublicKeys.CoinKeyEntry(emptyList(), listOf(data.data), data.walletId)
    }
}
