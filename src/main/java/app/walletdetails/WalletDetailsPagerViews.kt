package app.walletdetails

import android.view.View
import androidx.core.os.bundleOf
import app.event.UiEvent
import app.media.hide
import app.media.show
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import app.wallet.details.PeriodData
import navigation.ScreenFactory
import navigation.openScreen
import wallet.bitcoin2.BtcWallet

/*
 * What the wallet details pager shows for its model's outputs and does for its buttons (the
 * first commit bound them through merged callback classes whose pager branches are these).
 */

/** The tag under which the pager keeps a tab's fragment (and from which the tab's id is made). */
fun ScreenFactory.getTag(): String = name()

/** The header: the wallet's name and ticker, the network (or family) under it when the asset has one. */
class PagerHeaderBinder(private val fragment: WalletDetailsPagerFragment) : (PeriodData) -> Unit {
    override fun invoke(details: PeriodData) {
        val header = fragment.binding?.header ?: return
        header.title.text = details.title
        header.subtitle.text = details.subtitle
        if (details.subtitle == null) header.subtitle.hide() else header.subtitle.show()
    }
}

/** The wallet settings button: only Bitcoin, TRON and TRC-20 wallets have settings. */
class SettingsButtonBinder(private val fragment: WalletDetailsPagerFragment) : (Boolean) -> Unit {
    override fun invoke(hasSettings: Boolean) {
        val button = fragment.binding?.secondaryButton ?: return
        if (hasSettings) button.show() else button.hide()
    }
}

/** The header's action: only an XRP account with funds beyond the reserve has one (its deletion). */
class FundsActionBinder(private val fragment: WalletDetailsPagerFragment) : (Boolean) -> Unit {
    override fun invoke(hasFunds: Boolean) {
        val button = fragment.binding?.header?.actionButton ?: return
        if (hasFunds) button.show() else button.hide()
    }
}

/**
 * The header's action tapped: the XRP account deletion's form (app.ui.send2.AssetSendFragment: receiver and tag) for the
 * pager's wallet, over the tabs. Its Send hands UiEvent.SendTransactionRequested up, which opens the confirm.
 */
class FundsActionClickListener(private val fragment: WalletDetailsPagerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val form = app.ui.send2.AssetSendFragment()
        form.arguments = bundleOf("assetId" to fragment.requireViewModel().walletId)
        fragment.requireActivity().supportFragmentManager.openScreen(form)
    }
}

/**
 * The settings button: a Bitcoin wallet's id goes out on the title event, a TRON wallet's or
 * TRC-20 token's on the subtitle event; other wallets have no settings.
 */
class SettingsClickListener(private val fragment: WalletDetailsPagerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.requireViewModel()
        val wallet = viewModel.walletFlow.value.value
        if (wallet is BtcWallet) {
            viewModel.titleLiveData.value = viewModel.walletId
            return
        }
        if (wallet is Trc20Token || wallet is TronWallet) {
            viewModel.subtitleLiveData.value = viewModel.walletId
        }
    }
}

/** A Bitcoin wallet's settings: its sheet (app.config.BitcoinLikeConfigFragment: replace-by-fee), on the pager's own fragments. */
class BtcSettingsOpener(private val fragment: WalletDetailsPagerFragment) : (String) -> Unit {
    override fun invoke(walletId: String) {
        val dialog = app.config.BitcoinLikeConfigFragment()
        dialog.arguments = bundleOf("args_wallet_id" to walletId)
        dialog.show(fragment.childFragmentManager, "BtcWalletConfigurationDialog")
    }
}

