/*
 * Serves asset snapshots through a cache whose loader observes the asset DAO, and builds purchase
 * widget URLs for a receiving wallet. The cache is built with ActionHandler kind 0, so
 * getScheduler reads the "assets" key while that loader supplies the data. create makes no network
 * call: it puts together query parameters from the wallets and amount, and returns the finished
 * URL in an already-completed Single.
 */
package app.asset

import app.asset.domain.CreateTransferRequest
import app.asset.domain.model.AssetSnapshot
import app.asset.mapper.DbAssetMapper
import app.cache.FlowCache
import app.coinrate.AssetDao
import app.util.QueryEntryFormatter
import app.bundle.subscribeOnIoObservable
import app.transaction3.EvmWallet
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class AssetRepository(
    @JvmField val assetDao: AssetDao,
    @JvmField val dbAssetMapper: DbAssetMapper
) : CreateTransferRequest {

    @JvmField
    val assetCache: FlowCache<AssetSnapshot, String> = FlowCache(ActionHandler(this, 0))

    override fun create(
        receiverWallet: Wallet,
        parentWallet: Wallet,
        amount: String,
        receiverAddress: String
    ): Single<String> {
        val partnerId = "".ifBlank { null } ?: "default"
        val data = mapOf(
            "widget_layout_mode" to "Container",
            "currency_amount" to amount,
            "currency" to "USD",
            "address" to receiverAddress.lowercase(),
            "commodity" to receiverWallet.currencyCode(),
            "network" to when {
                // Only an EvmWallet with a non-null familyFullName sets the network; any other
                // wallet falls back to Polygon. The same rule fills each network entry in
                // commodities below.
                parentWallet is EvmWallet && parentWallet.familyFullName != null -> parentWallet.familyFullName
                else -> "Polygon"
            },
            "commodities" to "%5B%7B\"commodity\"%3A\"${when {
                parentWallet is EvmWallet && parentWallet.shortName != null -> parentWallet.shortName
                else -> "POL"
            }}\",\"network\"%3A\"${when {
                parentWallet is EvmWallet && parentWallet.familyFullName != null -> parentWallet.familyFullName
                else -> "Polygon"
            }}\"%7D,%7B\"commodity\"%3A\"IPMB\",\"network\"%3A\"${when {
                parentWallet is EvmWallet && parentWallet.familyFullName != null -> parentWallet.familyFullName
                else -> "Polygon"
            }}\"%7D,%7B\"commodity\"%3A\"GPRO\",\"network\"%3A\"${when {
                parentWallet is EvmWallet && parentWallet.familyFullName != null -> parentWallet.familyFullName
                else -> "Polygon"
            }}\"%7D%5D"
        )
        val url = "https://widget.wert.io/%s/widget/".format(partnerId)
        val builder = StringBuilder(url)
        // The separator is & only if the formatted base URL already has a query; otherwise it is
        // ?.
        if (url.contains("?")) {
            builder.append("&")
        } else {
            builder.append("?")
        }
        // Entries are joined with & in the map's insertion order, and QueryEntryFormatter renders
        // each one.
        builder.append(data.entries.joinToString("&", transform = QueryEntryFormatter(0)))
        return Single.just(builder.toString())
    }

    override fun getScheduler(): Observable<AssetSnapshot> {
        return assetCache.get("assets", false).subscribeOnIoObservable()
    }
}
