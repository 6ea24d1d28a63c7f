package app.exchange2

import app.browser.BrowserFragment
import app.bundle.subscribeOnIo
import app.exchange3.GetBrareNiaDataModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import wallet.WalletSelectorPm

/**
 * One callback per kind; kind 2: the browser's camera-permission field (the QR mode's page, see
 * app.browser.PermissionViewModel) is loaded in the web view. Kind 9: a row tapped in the swap form's get-side coin
 * picker (wallet.WalletSelectorPm), handled as the send side's first-commit tap (app.actions.DialogActionFunction's
 * last kind) is: the account's wallet of the picked asset becomes the form's pick for the side received (its
 * model's pair: SendViewModel.setPair, interactor.walletSubject / selectAsset), and the picker closes; an asset the
 * account holds no wallet of picks nothing.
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
                .subscribe({ pm.labels.walletPicks.accept(it); pm.scope.accept(Unit) }, { pm.scope.accept(Unit) }))
        }
        else -> throw IllegalArgumentException("no ExchangeActionDispatcher of kind $kind")
    }
}
