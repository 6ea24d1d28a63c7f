/*
 * Each instance dispatches on one integer code fixed at construction and casts receiver and the
 * argument to the types that branch needs. Branches 0, 2 and 7 return the given Observable with a
 * doOnNext or doOnSubscribe step added. Branch 4 returns the mapped result of loading assets, and
 * branch 1 returns a filtered list. The other branches show dialogs or set text and return Unit.
 * Any code without its own branch hides the keyboard for the currently focused view of the
 * AssetSendFragment's activity.
 */
package app.fee

import amount.AmountFragment
import android.os.Bundle
import brarenia.BrareNiaScreen
import dalralix.FiatBrareNiaDataModel
import app.history.HistoryPresenter
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenSecurityBinding as PreferencesBinding
import io.reactivex.rxjava3.core.Observable
import app.mainscreen.ClickAccountConsumer
import main.MainFragment
import app.mainscreen.MainPresenter
import app.media.hideKeyboard
import search.AssetSearchUseCase
import app.settings.security.SecurityFragment
import app.ui.send2.AssetSendFragment
import app.transaction.settings.TransactionSettingsDialog

// Runs one of several small callbacks, selected by [caller], against [receiver].
class MultiEventHandler(val receiver: Any?, val caller: Int) : (Any?) -> Any? {

    /**
     * As in the sibling handler, the generic casts are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? =
        when (caller) {
            // FeeItemConsumer runs for each emission as it passes.
            0 -> {
                val items = it as Observable<Any>
                val adapter = receiver as FeePresenter
                items.doOnNext(FeeItemConsumer(adapter))
            }
            // Matching ignores case, so query "bt" keeps a coin whose ticker is "BTC"; an empty
            // query matches every coin. The result is a new list, and receiver is not changed.
            1 -> {
                val query = it as String
                val coins = receiver as List<FiatBrareNiaDataModel>
                coins.filter { coin ->
                    coin.currency.name.contains(query, true) ||
                        coin.currency.ticker.contains(query, true) ||
                        coin.currency.symbol.contains(query, true)
                }
            }
            2 -> {
                val items = it as Observable<Any>
                val presenter = receiver as HistoryPresenter
                items.doOnSubscribe(HistoryPresenter.SubscribeConsumer(presenter))
            }
            // Using the child manager ties the dialog to this fragment.
            3 -> {
                val fragment = receiver as AmountFragment
                TransactionSettingsDialog().show(fragment.childFragmentManager, TransactionSettingsDialog.TAG)
                Unit
            }
            // The argument is ignored; the branch depends only on the use case passed as receiver.
            4 -> {
                val search = receiver as AssetSearchUseCase
                search.repository.loadAssets().map(AssetSearchUseCase.AssetsByIdsMapper(search))
            }
            // true shows the unlock text; false shows the on/off text.
            5 -> {
                val lock = it as Boolean
                val view = receiver as SecurityFragment
                if (lock) (view.viewBinding as PreferencesBinding).tvBiometrics.setText(R.string.biometrics_unlock)
                else (view.viewBinding as PreferencesBinding).tvBiometrics.setText(R.string.biometrics_on_off)
                Unit
            }
            6 -> {
                val settings = it as BrareNiaScreen.Caller
                val frag = receiver as MainFragment
                val title = frag.requireContext().getString(R.string.lh_selectNetworkTitle)
                val dialog = BrareNiaScreen()
                val bundle = Bundle()
                // The enum is passed by ordinal, so the third constant travels as 2 and the reader
                // must map it back through the same enum order.
                bundle.putInt("caller", settings.ordinal)
                // Storing null still adds the key, so containsKey reports true while the value is
                // null.
                bundle.putString("selectedAssetId", null)
                bundle.putString("title", title)
                dialog.arguments = bundle
                dialog.show(frag.childFragmentManager, "BrareNiaScreen")
                Unit
            }
            // The consumer runs once for each click emission.
            7 -> (it as Observable<Unit>).doOnNext(ClickAccountConsumer<Any>(receiver as MainPresenter))
            else -> {
                (receiver as AssetSendFragment).requireActivity().currentFocus?.hideKeyboard()
                Unit
            }
        }
}
