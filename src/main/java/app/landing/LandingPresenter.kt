package app.landing

import app.inbox2.WalletAssetViewModel

/**
 * The inbox landing's presenter as app.ui.factory.FragmentCallback kind 3 reads it: its balance-alerts page, whose
 * rows it looks an alert up in.
 */
class LandingPresenter(val walletAssetViewModel: WalletAssetViewModel)
