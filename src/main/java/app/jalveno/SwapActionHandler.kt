/*
 * Dispatches on kind to one of many unrelated callbacks, each casting target and value to the
 * types that case expects; a wrong pairing fails with ClassCastException. Most cases update a view
 * or view model and return Unit. Kinds 3, 4, 5, 7 and 12 return a computed value. Kinds 9, 13 and
 * the default return the observable with a doOnNext consumer attached, which the caller must then
 * subscribe. Kind 7 with a DetailsPresenter target is checked before the dispatch and takes
 * precedence over the RateViewModel case.
 */
package app.jalveno

import app.actions.ActionConsumer
import app.asset4.Asset
import app.assetlist.AssetListFragment
import app.assetlist.adapter.AssetListAdapter
import app.assets.AssetItem
import app.balances.DetectedBalanceAsset as DetectedBalance
import app.wallet.BaseStateViewModel
import app.browser.BrowserFragment
import common.ConfigState
import app.common.NoticeState
import app.result.Outcome
import app.core.BindingFragment
import app.core.StateHolders
import app.exchange.jalveno.PairInfo
import app.exchange.jalveno.PairState
import app.exchange.jalveno.PriceCalculatedEntity
import app.exchange.jalveno.RateType
import app.exchange.details.ExchangeDetailsPresenter
import app.exchange3.ExchangeParamModel as DetailRow
import app.exchange3.ExchangeDetailsContent
import app.exchange.model.ExchangePair
import app.exchange3.ExchangeSubParamModel as FooterModel
import app.exchange.model.PreviewDetails
import app.exchange3.ProcessingState
import app.exchange3.ProgressState as RowHint
import app.exchange3.QuestionType as RowStyle
import app.exchange.preview.PreviewMappers
import app.format.RateFormatter
import app.history.HistoryFragment
import app.history.adapter.HistoryAdapter
import app.icons.IconFragment
import app.info.InfoState
import app.links.LinkClickHandler
import app.main.MainFragment
import app.memo.MemoState
import app.memo.ui.MemoFragment
import app.notice.HideNoticeListener
import app.notice.NoticeFragment
import app.rate.RateViewModel
import app.receive.ReceiveViewModel
import app.send.SendViewModel
import app.send.amount.AmountInputFragment
import app.sheet.InfoBottomSheet
import app.swapform.SwapFormViewModel
import app.media.ViewUtils as ViewExtensions
import app.ui.binding.ErrorBinding
import io.noone.androidwallet.databinding.ScreenSendAmountBinding as FeedItemBinding
import io.noone.androidwallet.databinding.ScreenMainBinding as MainScreenBinding
import app.ui.binding.NoticeBinding
import app.ui.binding.TitleSubtitleBinding
import app.util.DecimalUtils
import com.example.utils.databinding.ScreenBrowserBinding as BrowserBinding
import io.reactivex.rxjava3.core.Observable

class SwapActionHandler(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // The fixed-rate details' loaded quote (app.eltetro.DetailsPresenter.getCompletion, run by the details' PriceConversionMapper):
        // the fee is estimated for the amount the quote gives, as the float-rate details' (app.payment.TransferActionMapper kind 0).
        if (kind == 7 && target is app.eltetro.DetailsPresenter) return target.assetRepository.estimateFee(
            ((value as app.exchange.jalveno.JalvenoFullEntity<*>).price as app.exchange.jalveno.JalvenoFixedPriceEntity).amountTo!!,
            app.exchange.jalveno.AssetType.FIXED_RATE).ignoreElements()
        // Every other pairing reaches this dispatch, so kind 7 with any target that is not a
        // DetailsPresenter goes to the RateViewModel branch.
        return when (kind) {
            0 -> {
                // Maps the swap's ConfigState onto the view model: the loading state goes through
                // StateHolders, and every other state is pushed to stateSubject as a
                // ProcessingState.
                val criterionStates = value as ConfigState<*>
                val viewModel: BaseStateViewModel<*> = target as SwapViewModel
                if (criterionStates is ConfigState.SwapLoading) StateHolders.showLoading(viewModel.stateHolder)
                else {
                    // Ready with Success becomes SuccessState, Ready with Failure goes through
                    // mapError, Idle becomes IdleState, and any other ConfigState becomes
                    // CancelledState.
                    viewModel.stateSubject.accept(
                        if (criterionStates is ConfigState.SwapReady<*>) {
                            // Only Success and Failure are handled; any other Outcome throws
                            // NoWhenBranchMatchedException.
                            val entity = criterionStates.value as Outcome<*>
                            when (entity) {
                                is Outcome.Success<*> -> ProcessingState.SuccessState
                                is Outcome.Failure -> viewModel.mapError(entity.error)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        } else if (criterionStates is ConfigState.SwapIdle) {
                            ProcessingState.IdleState
                        } else {
                            ProcessingState.FailedState.CancelledState
                        })
                }
                Unit
            }
            1 -> {
                // The sheet's currentState() must be InfoState.Content, or the casts below throw.
                val sheet = target as InfoBottomSheet
                (sheet.binding as TitleSubtitleBinding).tvTitle.setText((sheet.currentState() as InfoState.Content).title)
                (sheet.binding as TitleSubtitleBinding).tvSubtitle.setText((sheet.currentState() as InfoState.Content).subtitle)
                Unit
            }
            2 -> {
                val list = value as List<Any>
                ((target as AssetListFragment).adapter.value as AssetListAdapter).setItems(list)
                Unit
            }
            3 -> {
                val drawableRes = value as Int
                // Returns the Drawable for the resource id in value; ContextCompat.getDrawable may
                // return null.
                androidx.core.content.ContextCompat.getDrawable((target as IconFragment).requireContext(), drawableRes)
            }
            4 -> {
                // Returns the earliest item whose asset id equals value, so a duplicate id
                // resolves to the first one; first throws NoSuchElementException if nothing
                // matches.
                val id = value as String
                (target as List<AssetItem>).first { it.asset.id == id }
            }
            5 -> {
                // The result is true only when the balance belongs to target's asset and its
                // amount parses and stays non-zero after formatting. For example, "0.00000004"
                // becomes zero at 7 decimals and gives false, while "0.0000001" gives true.
                val detectedBalance = value as DetectedBalance
                if (detectedBalance.asset.id == (target as Asset).id) {
                    // An amount that does not parse gives null here, so the result is false.
                    val decimal = DecimalUtils.parseDecimal(detectedBalance.amount)
                    // The balance counts only if it is non-zero after rounding to 7 decimals
                    val rounded = if (decimal != null) DecimalUtils.parseDecimal(DecimalUtils.format(decimal, 0, 7)) else null
                    rounded != null && !DecimalUtils.isZero(rounded)
                } else {
                    false
                }
            }
            6 -> {
                val list = value as List<Any>
                (target as HistoryFragment).adapter.setItems(list)
                Unit
            }
            7 -> {
                // The payload must be PairInfo; whatever loadRate returns for that pair id at the
                // fixed rate is the result.
                val state = value as PairState
                (target as RateViewModel).rateRepository.loadRate((state.payload as PairInfo).pairId, RateType.FIXED_RATE)
            }
            8 -> {
                // A null prefix is passed through as is. The binding is asserted non-null, so this
                // case can run only while the fragment's view exists.
                val prefix = value as String?
                val binding = (target as AmountInputFragment).viewBinding
                (binding!! as ErrorBinding).tilInput.setPrefixText(prefix)
                Unit
            }
            9 -> {
                val observable = value as Observable<Any>
                // Each value is handed to the consumer that feeds SendViewModel;
                // whatever it returns is handed back.
                val consumer = SendViewModel.SubscribeConsumer(target as SendViewModel)
                // doOnNext only attaches the consumer; nothing reaches SendViewModel until the
                // returned observable is subscribed.
                observable.doOnNext(consumer)
            }
            10 -> {
                val url = value as String
                // The binding is asserted non-null, and the URL is loaded exactly as given.
                val binding = (target as BrowserFragment).binding
                (binding!! as BrowserBinding).webView.loadUrl(url)
                Unit
            }
            11 -> {
                val visible = value as Boolean
                val binding = (target as MainFragment).binding
                // Both the binding and ivBadge are asserted non-null before the badge is shown or
                // hidden.
                val badge = (binding!! as MainScreenBinding).toolbar.ivBadge!!
                if (visible) {
                    ViewExtensions.show(badge)
                } else {
                    ViewExtensions.hide(badge)
                }
                Unit
            }
            12 -> {
                val details = value as PreviewDetails
                val presenter = target as ExchangeDetailsPresenter<*>
                val mapper = presenter.previewMapper
                // Only rateHint uses this span. For example, a start of 1000 and an end of 61000
                // give a duration of 60000.
                val timeRange = presenter.args.timeRange
                val duration = timeRange.endTime - timeRange.startTime
                // Both the pair value and the price value must be non-null and of these types, or
                // this case throws.
                val pair = details.pair.value!! as ExchangePair
                val fiatSymbol = details.fiatSymbol
                val price = details.price
                val sendWallet = details.sendWallet
                val asset = details.asset
                val currency = sendWallet.currencyCode()
                val quote = price.value!! as PriceCalculatedEntity
                val amount = quote.amount
                val sendAmount = amount.value
                val walletIcon = PreviewMappers.walletIcon(sendWallet)
                val assetIcon = PreviewMappers.assetIcon(asset)
                // The header shows the quote's send amount in the wallet's currency code next to
                // the asset ticker, with both icons.
                val header = mapper.headerFactory.createHeader(pair.fromCode, currency, sendAmount, asset.ticker, walletIcon, assetIcon, true)
                val resources = mapper.resources
                val receiveTitle = resources.getString(2131952151)
                // The receive value is the quote's receiveValue, formatted against the wallet
                // currency and the asset ticker.
                val receiveValue = mapper.formatAmount(sendWallet.currencyCode(), asset.ticker, amount.receiveValue)
                val rateHint = PreviewMappers.rateHint(price, pair, duration)
                // The receive row uses the OtherQuestion style with the rate hint. The fee row
                // uses the mapper's fee style with a Done hint.
                val receiveRow = DetailRow(receiveTitle, receiveValue, RowStyle.OtherQuestion, rateHint)
                val feeTitle = resources.getString(2131952135)
                val fee = quote.fee
                // The fee is shown with its code, value and fiat value under the details' fiat
                // symbol.
                val feeValue = mapper.fiatFormatter.format(fiatSymbol, fee.code, fee.value, fee.fiatValue)
                val feeStyle = mapper.feeRowStyle()
                val feeRow = DetailRow(feeTitle, feeValue, feeStyle, RowHint.Done)
                val rows = listOf(receiveRow, feeRow)
                // Both footer strings are format templates: one is filled with the pair name, the
                // other with the formatted rate and its currency.
                val pairText = String.format(resources.getString(2131952133), pair.name)
                val rateText = String.format(resources.getString(2131952134), RateFormatter.formatRate(quote.rate), quote.rateCurrency)
                // The result holds the header, the receive row then the fee row, and the footer.
                ExchangeDetailsContent(header, rows, FooterModel(pairText, rateText))
            }
            13 -> {
                val observable = value as Observable<Any>
                // Each emitted value goes to an ActionConsumer on the swap form view model with
                // kind 14; nothing happens until the returned observable is subscribed.
                val consumer = ActionConsumer(target as SwapFormViewModel, 14)
                observable.doOnNext(consumer)
            }
            14 -> {
                val notice = value as NoticeState
                val fragment = target as NoticeFragment
                val visible = notice.visible
                val animatorSet = fragment.animatorSet
                // Showing sets the text and adds a clickable link when there is one. It then
                // clears the listeners before cancel and restart, so a HideNoticeListener added by
                // an earlier hide does not run on the cancel.
                if (visible) {
                    ViewExtensions.show((fragment.binding!! as NoticeBinding).tvNotice)
                    (fragment.binding!! as NoticeBinding).tvNotice.setText(notice.text)
                    val link = notice.link
                    // A null or blank link leaves the notice text without a clickable span.
                    if (!link.isNullOrBlank()) {
                        val textView = (fragment.binding!! as NoticeBinding).tvNotice
                        val links = arrayOf(Pair(link, LinkClickHandler(fragment, 2)))
                        ViewExtensions.setClickableLinks(
                            textView,
                            links,
                            ViewExtensions.themeColor(fragment, android.R.attr.textColorPrimary),
                            true,
                            8
                        )
                    }
                    animatorSet.removeAllListeners()
                    animatorSet.cancel()
                    animatorSet.start()
                } else {
                    // Hiding reverses the animation and adds one HideNoticeListener per call; they
                    // stay until the next show removes them all.
                    animatorSet.reverse()
                    animatorSet.addListener(HideNoticeListener(fragment))
                }
                Unit
            }
            15 -> {
                val memoState = value as MemoState
                // Valid and Invalid give the memo field different background attributes; any other
                // MemoState throws NoWhenBranchMatchedException.
                val isValid = memoState == MemoState.Valid
                val fragment: BindingFragment = target as MemoFragment
                if (isValid) {
                    val etMemo = (fragment.binding!! as FeedItemBinding).memoLayout.etMemo
                    ViewExtensions.applyBackgroundAttr(2130969042, etMemo)
                } else {
                    if (memoState !is MemoState.Invalid) {
                        throw NoWhenBranchMatchedException()
                    }
                    val etMemo = (fragment.binding!! as FeedItemBinding).memoLayout.etMemo
                    ViewExtensions.applyBackgroundAttr(2130968947, etMemo)
                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 15 lands here. Like kinds 9 and 13, it returns the
                // observable with the ReceiveViewModel consumer attached but not subscribed.
                val observable = value as Observable<Any>
                val consumer = ReceiveViewModel.ItemConsumer(target as ReceiveViewModel)
                observable.doOnNext(consumer)
            }
        }
    }
}
