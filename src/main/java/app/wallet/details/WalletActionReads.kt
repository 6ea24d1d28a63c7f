package app.wallet.details

import analytics.AnalyticsParamProvider
import app.analytics.AssetClickTracker
import app.analytics3.AssetParamsRepositoryImpl
import app.asset4.Asset
import app.walletrepo.WalletRepository
import io.noone.androidwallet.App
import io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import state.ViewState

/*
 * What the action clicks of the wallet screen (onActionButtonClicked) read from its model, under the names they use.
 */

internal val WalletViewModel.assetState: MutableStateFlow<ViewState<Asset>> get() = assetViewState

/** How the asset is named in analytics events, from the stored assets. */
internal val WalletViewModel.analyticsParamProvider: AnalyticsParamProvider
    get() = AssetParamsRepositoryImpl(App.appComponent.assetsGatewayProvider.get())

/** The send and receive clicks' tracker. */
internal val WalletViewModel.analytics: AssetClickTracker get() = AssetClickTracker(App.appComponent.analyticsTracker)

/** The store of the asset a trade or staking screen opens on. */
internal val WalletViewModel.selectedWalletProvider: WalletRepository get() = App.appComponent.selectedWalletProvider.get()

/** The asset's analytics parameters under the name the action clicks call: [AnalyticsParamProvider.toAnalyticsParams]. */
internal fun AnalyticsParamProvider.buildParams(asset: Asset) = toAnalyticsParams(asset)

/** The selected asset set under the name the trade and stake clicks call: [WalletRepository.setAsset]. */
internal fun WalletRepository.select(asset: Asset) = setAsset(asset)
