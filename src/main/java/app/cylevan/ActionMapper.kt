/*
 * Dispatches on the integer kind fixed at construction: target and the argument are cast to
 * whatever that branch needs. Some branches act on a UI object at once and return Unit. Others
 * only assemble an Rx chain or look up a value and return it, so nothing in them runs until the
 * caller subscribes or uses the result. A kind paired with a target of the wrong type fails with
 * ClassCastException at the first cast.
 */
package app.cylevan

import actions.ActionConsumer
import addresses.AddressesListPresenter
import addresses.AddressesListPresenter.OutChainConsumer
import addresses.AddressesListPresenter.OutChainMapper
import app.alertdetails.AlertDetailsFragment
import events.EventConsumer
import events.EventMapper
import extensions.close
import app.media.hideKeyboard
import feeflow.FeeUpdateHandler
import feemodel.FeeModel
import feesettings.FeeSettingsPresenter
import feesettings.FeeSettingsPresenter.PresenterSuccessWrapper
import feetype.FeeMode
import interactor.FeeFinalizer
import io.reactivex.rxjava3.core.Observable
import schedulers.RxSchedulers
import app.exchange4.AmountSendPresenter
import app.exchange4.AmountSendPresenter.LoadingStateConsumer
import com.example.utils.databinding.ScreenBrowserBinding as SheetInfoBinding
import app.browser.BrowserFragment as InfoSheet
import app.exchange.ui2.StateSelectorDataModel
import app.mainscreen.OnStatisticsClick
import app.mainscreen.MainPresenter as StatisticsPresenter

class ActionMapper(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val emptyAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        return when (kind) {
            0 -> {
                (target as CyleVanDialog).cancelable = !(o as Boolean)
                Unit
            }
            1 -> {
                o as FeeModel
                val interactor = (target as FeeSettingsPresenter).feeInteractor
                // Automatic mode ignores customFee; only Regular carries the custom value.
                val mode = if (o.isAutomatic) FeeMode.Automatic else FeeMode.Regular(o.customFee)
                val update = interactor.feeService.setFee(o.assetId, mode)
                val handled = update.flatMap(FeeUpdateHandler(2, interactor, o))
                val mapped = handled.doOnSubscribe(EventMapper(interactor, 15))
                val withSuccess = mapped.doOnSuccess(ActionConsumer(interactor, 9))
                val withError = withSuccess.doOnError(EventConsumer(interactor, 15))
                val finalizer = FeeFinalizer(interactor)
                // The finalizer is attached before the scheduler wrappers, so it runs however the
                // fee request ends. applyMain wraps the chain first and applyIo wraps that result.
                RxSchedulers.applyIo(RxSchedulers.applyMain(withError.doFinally(finalizer)))
                    .map(PresenterSuccessWrapper)
            }
            2 -> {
                val sheet = target as InfoSheet
                (sheet.binding!! as SheetInfoBinding).root.hideKeyboard()
                Unit
            }
            3 -> {
                o as Observable<Unit>
                o.doOnNext(OnStatisticsClick(target as StatisticsPresenter))
            }
            4 -> {
                o as Observable<Boolean>
                o.doOnNext(LoadingStateConsumer(target as AmountSendPresenter))
            }
            5 -> {
                (target as AlertDetailsFragment).close()
                Unit
            }
            6 -> {
                val code = o as String
                (target as List<StateSelectorDataModel>).first { it.item.code == code }
            }
            else -> {
                // Every kind not matched above, negative ones included, lands here.
                val source = o as Observable<Unit>
                val mapped = source.map(OutChainMapper)
                mapped.doOnNext(OutChainConsumer(target as AddressesListPresenter))
            }
        }
    }

}
