/*
 * Routes one invoke call to one of six behaviours picked by kind, casting target and param to the
 * types that branch expects, so a mismatched pair throws ClassCastException. Kinds 0 and 1 return
 * a transformed Observable, kind 4 returns a filtered list, and kinds 2, 3 and every other value
 * return Unit after acting on a screen or view model.
 */
package app.actions

import app.backup2.WalletDetailPresenter
import app.bundle.subscribeOnIo
import app.exchange.ui2.AssetSelectorDataModel
import app.exchange3.SendBrareNiaDataModel
import app.list.LoadingItemModel
import app.cylevan.DispatchingHandler
import app.media.hide
import app.pin.PinScreen
import app.settings4.SettingsFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import wallet.WalletAssetConsumer
import wallet.WalletAssetPm

// One function class serving several callbacks; kind selects the behaviour for the given target.
class DialogActionFunction(val target: Any, val kind: Int) : (Any?) -> Any?{
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> (target as ActionBase).mapActions(param as Observable<Unit>)
            1 -> (param as Observable<Unit>).doOnSubscribe(WalletDetailPresenter.LogoutErrorHandler(target as WalletDetailPresenter))
            2 -> {
                (target as PinScreen).binding!!.tvPasscodeOption.hide()
                Unit
            }
            3 -> {
                (target as SettingsFragment).settingsAdapter.submitList(param as List<LoadingItemModel>)
                Unit
            }
            // Keeps an asset when its name, shortName or familyName contains the query, ignoring
            // case. For example, the query "bt" keeps an asset with shortName "BTC" through the
            // shortName check alone.
            4 -> (target as List<AssetSelectorDataModel>).filter { it.asset.name.contains(param as String, ignoreCase = true) || it.asset.shortName.contains(param, ignoreCase = true) || it.asset.familyName.contains(param, ignoreCase = true) }
            else -> {
                // Every kind other than 0 to 4 lands here. The label update is subscribed through
                // subscribeOnIo and its results are observed on the main thread. Adding the
                // Disposable to viewModel.disposables ties the subscription to that view model.
                val viewModel = target as WalletAssetPm
                viewModel.disposables.add(viewModel.labels.update((param as SendBrareNiaDataModel).asset, false)
                    .subscribeOnIo()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(WalletAssetConsumer(viewModel), DispatchingHandler(viewModel, 16)))
                Unit
            }
        }
    }
}
