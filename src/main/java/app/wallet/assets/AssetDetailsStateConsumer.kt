/*
 * Turns each WalletAndAssets update into header and icon state on AssetsViewModel. It sends false
 * to stateStore and picks a title and an uppercase symbol. It pushes a network label with an
 * appearance and sets two icon flags from the wallet's type. Every when-chain uses the same
 * precedence: wallet, then the detected balance's asset, then the asset, and for the title only,
 * finally the market model. AssetDetailsFragment binds these stores to its header and icons.
 */
package app.wallet.assets

import app.alerts2.WalletAndAssets
import app.asset4.AssetCategory
import app.meta.AppearanceResolver
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import io.reactivex.rxjava3.functions.Consumer
import mn.e_2
import ripple.RippleWallet
import wallet.bitcoin2.BtcWallet

class AssetDetailsStateConsumer(
    private val viewModel: AssetsViewModel,
) : e_2<WalletAndAssets> {

    override fun accept(walletAndAssets: WalletAndAssets) {
        with(viewModel) { stateStore.accept(false) }
        val marketViewModel = viewModel.marketViewModel
        val asset = walletAndAssets.asset
        val balance = walletAndAssets.detectedBalanceAsset
        val wallet = walletAndAssets.wallet
        // A non-empty family name is appended after one space: name "Coin" with familyName "Net"
        // gives "Coin Net"; with no match at all the title is "".
        val name = when {
            wallet != null -> wallet.displayName
            balance != null -> {
                val balanceAsset = balance.asset
                val familyName = balanceAsset.familyName
                when (familyName.isNotEmpty()) {
                    true -> "${balanceAsset.name} $familyName"
                    false -> balanceAsset.name
                }
            }
            asset != null -> {
                val familyName = asset.familyName
                when (familyName.isNotEmpty()) {
                    true -> "${asset.name} $familyName"
                    false -> asset.name
                }
            }
            // Reached only when wallet, balance and asset are all null; value!! depends on present
            // being true.
            marketViewModel.present -> marketViewModel.value!!.name
            else -> null
        } ?: ""
        // The same precedence with shortName, uppercased, so "abc" becomes "ABC"; "" when nothing
        // matches.
        val symbol = when {
            wallet != null -> wallet.shortName
            balance != null -> balance.asset.shortName
            asset != null -> asset.shortName
            marketViewModel.present -> marketViewModel.value!!.shortName
            else -> null
        }?.uppercase() ?: ""
        with(viewModel) { titleStore.accept(name to symbol) }
        // Null for a WALLET-category asset and whenever only the market model is known; in those
        // cases accountsStore keeps its previous value.
        val metaName = when {
            wallet != null -> wallet.networkInfo.symbol
            balance != null -> {
                val balanceAsset = balance.asset
                when {
                    balanceAsset.evm != null -> balanceAsset.evm!!.familyShortName
                    balanceAsset.category == AssetCategory.WALLET -> null
                    balanceAsset.family.name.uppercase().isEmpty() -> balanceAsset.toAssetIcons().symbol
                    else -> balanceAsset.family.name.uppercase()
                }
            }
            asset != null -> {
                when {
                    asset.evm != null -> asset.evm!!.familyShortName
                    asset.category == AssetCategory.WALLET -> null
                    asset.family.name.uppercase().isEmpty() -> asset.toAssetIcons().symbol
                    else -> asset.family.name.uppercase()
                }
            }
            else -> null
        }
        if (metaName != null) {
            // Remember the last resolved appearance so later updates can fall back to it
            AppearanceResolver.resolveAppearance(walletAndAssets)?.let { viewModel.session = it }
            // If this update resolves no appearance, the pair carries the one stored by an earlier
            // update, or whatever session held before any was stored.
            val appearance = AppearanceResolver.resolveAppearance(walletAndAssets) ?: viewModel.session
            with(viewModel) { accountsStore.accept(metaName to appearance) }
        }
        // Sent to alertsStore, which the fragment binds to the third icon's visibility.
        val allowsReceive = wallet is BtcWallet || wallet is Trc20Token || wallet is TronWallet
        with(viewModel) { alertsStore.accept(allowsReceive) }
        // True only for a RippleWallet whose available balance is at least
        // RippleWallet.MIN_BALANCE; this goes to balancesStore and from there to the second icon.
        val showHistory = wallet is RippleWallet && wallet.availableBalance >= RippleWallet.MIN_BALANCE
        with(viewModel) { balancesStore.accept(showHistory) }
    }
}
