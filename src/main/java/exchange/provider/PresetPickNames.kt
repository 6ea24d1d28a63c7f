package exchange.provider

import app.asset4.Asset
import app.exchange.jalveno.AssetType
import app.exchange.jalveno.PreviewSelectorEntity
import app.exchange3.PresetState
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Flowable
import java.math.BigDecimal

// The names the exchange form's preset pick (WalletSelectionStep, WalletSelector) gives the classes it reads.

/** Optional under the name this package's steps use (common.Optional). */
typealias Optional<T> = common.Optional<T>

/** The wallets the preset pick chooses from: every stored wallet, anew with each change. */
interface WalletsRepository {
    fun observeWallets(): Flowable<List<Wallet>>
}

/** Picks the exchange form's preset for the assets [list] that can be exchanged: the wallet to send from, the asset to get, the amount and the type. */
interface PresetRepository {
    fun loadWallets(list: List<Asset>, exchangePresetModel: PresetState): MappedSingle<Any>
}

/** The remembered preset's sending wallet ([PresetState.MemoryPresetData.youSendWallet]). */
val PresetState.MemoryPresetData.wallet: Optional<Wallet> get() = youSendWallet

/**
 * The preset pick's result under the names the pick gives its parts: the wallet to send from ([tokenAddress]), the asset
 * to get ([address]), the amount ([balance]) and the exchange type ([headline]).
 */
fun PreviewSelectorEntity(
    tokenAddress: Optional<Wallet>,
    address: Optional<Asset>,
    balance: Optional<String>,
    headline: Optional<AssetType>,
): PreviewSelectorEntity = PreviewSelectorEntity(sendWallet = tokenAddress, getAsset = address, amount = balance, selectedOption = headline)

// A wallet's parts under their getter names, as the preset pick reads them.
fun Wallet.getAssetId(): String = assetId

fun Wallet.getBalance(): BigDecimal = balance

fun Wallet.getFiatBalance(): BigDecimal = fiatBalance

fun Wallet.getFamily(): app.asset4.CoinType = family
