package app.exchange2

import app.browser.BrowserFragment
import app.bundle.subscribeOnIo
import app.exchange3.GetBrareNiaDataModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import wallet.WalletAssetConsumer
import wallet.WalletSelectorPm

/**
 * One callback per kind; kind 2: the browser's camera-permission field (the QR mode's page, see
 * app.browser.PermissionViewModel) is loaded in the web view. Kind 9: a row tapped in the swap form's get-side coin
 * picker (wallet.WalletSelectorPm), handled as the send side's first-commit tap (app.actions.DialogActionFunction's
 * last kind) is: its asset is picked for the side received (swap.SwapViewModel.update), and the picker closes.
 */
class ExchangeActionDispatcher(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> {
            val url = value as String
            (target as BrowserFragment).binding.webView.loadUrl(url)
        }
        9 -> {
            val pm = target as WalletSelectorPm
            pm.disposables.add(pm.labels.update((value as GetBrareNiaDataModel).asset, true)
                .subscribeOnIo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WalletAssetConsumer(pm)) { pm.scope.accept(Unit) })
        }
        else -> throw IllegalArgumentException("no ExchangeActionDispatcher of kind $kind")
    }
}
