package app.wallet4

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.actions.ActionUtils
import app.ada.CardanoToken
import app.asset4.Asset
import app.bundle.formatTrimmed
import app.gateway.WalletGateway
import app.allerex.AssetNorroNexItemRvModel
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep
import app.rx.Function
import app.state.Optional
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import app.wallet.sync.FeeTotalMapper
import app.wallet10.Wallet
import dialogs.NorroNexState
import java.util.Locale
import org.json.JSONObject
import io.reactivex.rxjava3.core.Observable as G_2
import wallet.bitcoin2.TransactionDetails
import wallet.selector.AssetNorroNexDataModel
import wallet.selector.sort.NetworkFamilyComparator

// What apply(value) does depends on mode; first and second hold that mode's inputs
class WalletAssetMapper(
    @JvmField val mode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function<Any, Any>, BiFunctionStep<List<Asset>, List<Wallet>, Pair<NorroNexState, List<AssetNorroNexItemRvModel>>> {


    /**
     * Mode 0 holds the app's private "lingver_preference" store in first and the fallback locale
     * in second, for getLocale and isFollowSystemLocale.
     */
    constructor(
        application: Application, currentLocale: Locale
    ) : this(
        0,
        application.getSharedPreferences("lingver_preference", Context.MODE_PRIVATE),
        currentLocale
    )

    /**
     * Mode 1 keeps the action utilities in first and a fresh k7.e_2 wrapping k7.c_2 in second,
     * which getLocaleState hands back.
     */
    constructor(pm: ActionUtils) : this(
        1, pm, PublishRelay.create<Any>().toSerialized()
    )

    override fun apply(value: Any): Any {
        return when (mode) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val transactions = value as List<TransactionDetails>
                // Both hash and type must match; type is compared by identity, so an equal but
                // distinct object does not match. No match gives an empty Optional instead of
                // null.
                Optional(transactions.firstOrNull { transaction ->
                    transaction.hash == first as String? && transaction.type === second
                })
            }
            3 -> {
                val walletId = value as String
                (first as WalletGateway).api.request(walletId, second!!.toString())
            }
            else -> {
                val wallet = value as Wallet
                // Cardano tokens get first transformed through FeeTotalMapper; every other wallet
                // gets second unchanged. Modes 0 and 1 also land in this branch.
                if (wallet is CardanoToken) {
                    (first as G_2<*>).map(FeeTotalMapper)
                } else {
                    second as G_2<*>
                }
            }
        }
    }

    override fun apply(assets: List<Asset>, networks: List<Wallet>): Pair<NorroNexState, List<AssetNorroNexItemRvModel>> {

        val selectorState = second as NorroNexState
        val ts: List<String> = selectorState.assetIds

        // Only assets whose identifier is listed in the selector state become network rows.
        val supportedUserNetworks = assets.filter { asset -> ts.contains(asset.identifier) }

        val supportedUserNetworkParents =
            supportedUserNetworks.map { asset -> asset.parentAssetId }

        val supportedParentsWithSupportedNetworks =
            assets.filter { asset -> supportedUserNetworkParents.contains(asset.identifier) }

        val parentFamilyToNetwork = mutableListOf<AssetNorroNexDataModel>()

        supportedUserNetworks.forEach { network ->
            run {
                // first throws if a listed network's parent asset is not itself in assets, so
                // every selected network needs its parent present.
                val parent = supportedParentsWithSupportedNetworks.first { parent ->
                    network.parentAssetId == parent.identifier
                }

                val network1 =
                    networks.find { wallet -> wallet.assetId == network.identifier }
                // Balance stays null when the user has no wallet for that network; otherwise it is
                // trimmed to at most 7 decimals with the symbol appended.
                val balance: String? = network1?.let {
                    "${it.balance().formatTrimmed(0, 7)} ${it.symbol}"
                }

                parentFamilyToNetwork.add(
                    AssetNorroNexDataModel(
                        parent, network, balance
                    )
                )
            }
        }

        // Rows are sorted by family before being turned into view models, so the output order
        // follows NetworkFamilyComparator, not the input order.
        val familiesListWithBalances = parentFamilyToNetwork.sortedWith(NetworkFamilyComparator())

        val families: MutableList<AssetNorroNexItemRvModel> = mutableListOf()
        familiesListWithBalances.forEach {
            with(it) {
                //in case EVM we need to get from "evm"
                val evm = parentAsset.evm
                val familyName = evm?.familyFullName ?: parentAsset.name
                val logo = evm?.icons ?: parentAsset.getLogos()
                val networkName = parentAsset.familyName

                families.add(
                    AssetNorroNexItemRvModel(
                        childAsset.identifier,
                        logo.lightImage,
                        logo.darkImage,
                        familyName,
                        networkName,
                        childBalance
                    )
                )
            }
        }


        return Pair(selectorState, families)
    }

    fun getLocaleState(): Relay<Any> {
        @Suppress("UNCHECKED_CAST")
        return second as Relay<Any>
    }


    fun getLocale(): Locale {
        val mPrefs = first as SharedPreferences
        val locale: Locale
        // The saved value is a JSON object with language, country and variant keys; a missing key
        // makes getString throw.
        val saved = mPrefs.getString("language_key", null)
        if (saved != null && !saved.isBlank()) {
            val json = mPrefs.getString("language_key", null)!!
            val jsonModel = JSONObject(json)
            locale = Locale(
                jsonModel.getString("language"),
                jsonModel.getString("country"),
                jsonModel.getString("variant")
            )
        } else {
            // An absent or blank saved value falls back to the locale passed at construction.
            locale = second as Locale
        }
        return locale
    }

    /** Mode 0's store, the "lingver_preference" SharedPreferences (app.support2.ConfigChangeHandler writes the followed locale to it). */
    val store: Any? get() = first

    fun isFollowSystemLocale(): Boolean {
        val mPrefs = first as SharedPreferences
        // Defaults to false when the key was never written.
        return mPrefs.getBoolean("follow_system_locale_key", false)
    }
}
