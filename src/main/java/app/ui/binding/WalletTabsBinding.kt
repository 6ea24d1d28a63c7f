package app.ui.binding

/** The wallet details screen's binding, its tabs (app.walletdetails.WalletDetailsPagerFragment). */
typealias WalletTabsBinding = io.noone.androidwallet.databinding.ScreenAssetDetailsPagerBinding
