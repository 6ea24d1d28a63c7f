/*
 * Maps one input value to a result for one of several screens, picking the body by the integer
 * index given at construction. Each case casts the stored target and the argument to the types it
 * needs, then either updates views directly and returns Unit, or returns a new reactive value
 * built from the input. Cases 6 to 8 only attach a per-item side effect to the incoming
 * Observable, so their work runs when that stream is subscribed and emits. Indices outside 0..8
 * are treated as an error handler that turns a Throwable into an error screen state.
 */
package app.jalveno

import app.alerts2.Fee
import app.balance3.ExchangeDetailsDexPm
import app.browser.BrowserFragment
import app.config.FetchConfigUseCase
import app.di11.StatisticsPresenter
import app.oblato.OblaToDialog
import app.oblato.OblaToState
import app.exchange.ui2.ErrorState
import app.exchange3.DexAdditionalModel
import app.exchange4.AmountSendPresenter
import app.home.FilterCalendarFragment
import app.list.EmptyRow
import app.mainscreen.MainPresenter
import app.media.ViewUtils
import app.media.hide
import app.media.show
import app.bundle.applySingleSchedulers
import app.rx.ObservableUtil
import app.ticker.TickerUtils
import app.ui.binding.FeeItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder
import app.shimmer.CollectionUtils
import app.wallet.selector.AssetSelectionListModel
import io.noone.androidwallet.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single as v_2

/**
 * Shared one-argument function for several screens; [caseIndex] selects the body that runs.
 */
class ActionDispatch(
    val target: Any,
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * The unchecked casts only test the raw type at runtime, so a List or Observable whose element
     * type differs passes the cast here. A target or argument of the wrong class for the chosen
     * index throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The whole list is handed to the adapter as its base items.
                val list = p as List<Any>
                (this.target as JalvenoFragment).processingAdapter.setBaseItems(list)
                return Unit
            }

            1 -> {
                val changedFee = p as Fee
                val feeText = ((this.target as BindingHolder<*, *>).binding as FeeItemBinding).feeText
                // Only the UTXO fee variant is displayed; any other Fee subtype throws
                // IllegalArgumentException, so adding a new variant needs a branch here.
                when (changedFee) {
                    is Fee.UtxoFee -> {
                        feeText.text = changedFee.displayText
                    }
                    else -> throw IllegalArgumentException()
                }
                return Unit
            }

            2 -> {
                val text = p as String
                (this.target as FilterCalendarFragment).binding.btnSelect.text = text
                return Unit
            }

            // Back navigation inside the browser
            3 -> {
                // The cast only checks that the argument is Unit; the value itself is unused.
                p as Unit
                val fragment = this.target as BrowserFragment
                // With no back history the call does nothing, so the press is swallowed rather
                // than leaving the page.
                if (fragment.binding.webView.canGoBack()) {
                    fragment.binding.webView.goBack()
                }
                return Unit
            }

            4 -> {
                val additional = p as DexAdditionalModel
                val pm = this.target as ExchangeDetailsDexPm
                // Each source takes just its first item; firstOrError makes the Single fail with
                // NoSuchElementException if the stream completes without emitting.
                val walletSource = pm.timerInteractor.observeWallet().firstOrError()
                val interactor = pm.timerInteractor
                val assetSource = interactor.observeAsset().firstOrError()
                val amountSource = interactor.observeAmount().firstOrError()
                val loadingSubject = interactor.loadingSubject
                val loadingSource = ObservableUtil.observe(loadingSubject, loadingSubject)
                // Single.zip waits for all four first values and combines them into one request
                // through the shared combiner; an error from any source fails the whole result.
                val zip = v_2.zip(
                    walletSource,
                    assetSource,
                    amountSource,
                    loadingSource.firstOrError(),
                    ExchangeDetailsDexPm.SwapRequestCombiner.INSTANCE
                )
                // The mapper gets both the presentation model and the extra data passed in, and
                // turns the combined request into the returned quote Single.
                val mapper = ExchangeDetailsDexPm.ExchangeQuoteMapper(pm, additional)
                return zip.map(mapper).applySingleSchedulers()
            }

            5 -> {
                val item = p as OblaToState
                val dialog = this.target as OblaToDialog
                val binding = dialog.binding
                val familyShortName = item.familyShortName
                // The subtitle and title are formatted resources filled with the family short and
                // full names.
                binding.subtitle.text = dialog.getString(R.string.add_blockchain_asset, familyShortName)
                binding.title.text = dialog.getString(R.string.add_blockchain_account, item.familyFullName)
                // The middle text is passed as empty, so the ticker shows only the short name and
                // the family short name.
                binding.ticker.setTexts(item.shortName, "", familyShortName)
                // Ticker appearance is applied only when the state carries one.
                item.appearance?.let { TickerUtils.bind(binding.ticker.ticker, it) }
                binding.caption.text = item.shortName
                ViewUtils.loadImage(binding.rightIcon, item.icons)
                // The left icon is shown and loaded when extra icons exist, and hidden when
                // additionalIcons is null.
                item.additionalIcons?.let {
                    binding.leftIcon.show()
                    ViewUtils.loadImage(binding.leftIcon, it)
                } ?: binding.leftIcon.hide()
                return Unit
            }

            6 -> {
                val observable = p as Observable<Any>
                val consumer = FetchConfigUseCase(this.target as MainPresenter, 7)
                // doOnNext returns a new Observable; the consumer runs for each item only after
                // the caller subscribes to it.
                return observable.doOnNext(consumer)
            }

            7 -> {
                val observable = p as Observable<Unit>
                val consumer = AmountSendPresenter.WalletInfoConsumer(this.target as AmountSendPresenter)
                return observable.doOnNext(consumer)
            }

            8 -> {
                val observable = p as Observable<app.alerts2.Period>
                val consumer = StatisticsPresenter.PeriodSelectedConsumer(this.target as StatisticsPresenter)
                return observable.doOnNext(consumer)
            }

            else -> {
                // The Throwable's content is not used; every error yields the same state built
                // from the model's error title with a single EmptyRow item.
                p as Throwable
                return ErrorState(
                    (this.target as AssetSelectionListModel).errorTitle,
                    "-1",
                    CollectionUtils.wrapSingleton(EmptyRow)
                )
            }
        }
    }
}
