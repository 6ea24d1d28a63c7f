/*
 * Behaves by mode and two stored values: as an Rx function, mode 1 defers a credential call, mode
 * 2 turns a deadline into time-left text and any other mode runs a sync step on a list, while bind
 * fills a SetLimitsViewModel from first and second regardless of mode.
 */
package app.di2

import app.alerts2.TimeLeftState
import app.credentials.CredentialCallable
import app.credentials.CredentialsInteractor
import app.credentials.request.CredentialRequest
import app.fiat.SelectedFiatCurrencyUseCase
import app.format.CurrencyFormatter
import app.ledger.NewLedgerResponse
import app.limits.SendDailyLimitUseCase
import io.reactivex.rxjava3.functions.Function
import app.settings.SetLimitsPresenter
import app.sync.SyncInteractor
import app.sync.SyncMapper
import app.sync.SyncSource
import app.wallet.sync.TimeLeftFormatter
import sn.i
import io.noone.androidwallet.ui.settings.limits.limitsset.SetLimitsViewModel

open class ViewModelBinder : SetLimitsPresenter, Function<Any, Any> {
	@JvmField val mode: Int
	@JvmField val first: Any?
	@JvmField val second: Any?

	constructor(mode: Int, first: Any?, second: Any?) {
		this.mode = mode
		this.first = first
		this.second = second
	}

	constructor() {
		mode = 4
		first = g2.b_2<Any?>()
		second = null
	}

	constructor(second: NewLedgerResponse) {
		mode = 4
		first = g2.b_2<Any?>()
		this.second = second
	}

	/**
	 * Writes the arguments into the holder in first, set by the shorter constructors, then hands
	 * it to readResult.
	 */
	open fun buildResult(
			view: Float,
			knowledgeModerationQuestion: Float,
			rowHashVecAuxEntry: Any?,
			totp: Any?,
			totpCodeObj: Float,
			totpCodeCSV: Float,
			totpCodeHub: Float,
	): Any? {
		val params = first as g2.b_2<Any?>
		params.a = view
		params.b = knowledgeModerationQuestion
		params.c = rowHashVecAuxEntry
		params.d = totp
		params.e = totpCodeObj
		params.f = totpCodeCSV
		params.g = totpCodeHub
		return readResult(params)
	}

	/**
	 * The default ignores the handle and returns second.
	 */
	open fun readResult(handle: g2.b_2<*>): Any? =
			second as NewLedgerResponse

	/**
	 * first must be the app component and second the pipeline module, as only the three-value
	 * constructor allows.
	 */
	override fun bind(model: SetLimitsViewModel) {
		val module = second as PipelineModule
		model.limitsRepository = module.contextWrapper.get()
		model.getSendDailyLimitUseCase = SendDailyLimitUseCase(module.component.limitsStoreProvider.get())
		val component = first as AppComponent
		model.getSelectedFiatCurrencyUseCase = SelectedFiatCurrencyUseCase(component.currencyStoreProvider.get())
		model.currencyFormatter = CurrencyFormatter()
	}

	override fun apply(t: Any): Any = when (mode) {
		1 -> {
			val credId = t as Int
			val interactor = first as CredentialsInteractor
			val request = second as CredentialRequest
			// The credential call runs only when the Completable is subscribed.
			io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable(CredentialCallable(interactor, credId, request))
		}
		2 -> {
			// first holds an epoch-millisecond deadline; t is not read.
			val millis = (first as Long) - System.currentTimeMillis()
			val formatter = second as TimeLeftFormatter
			val seconds = millis / 1000
			val sixty = 60L
			val minutes = seconds / sixty % sixty
			val hours = seconds / 3600 % 24
			val days = seconds / 86400
			val resources = formatter.resources
			// Units are checked from days down: 150 s left gives minutes 2 and the minutes text
			// formatted with 2, 90 s gives minutes 1 and so the seconds text, and a past deadline
			// gives the last text.
			val text = when {
				days > 0L -> resources.getString(2131952361)
				hours > 0L -> resources.getString(2131952363)
				minutes > 1L -> resources.getString(2131952360).format(minutes)
				seconds > 1L -> resources.getString(2131952365)
				else -> resources.getString(2131952366)
			}
			TimeLeftState(millis, text, millis > 0L)
		}
		else -> {
			val list = t as List<*>
			val empty = list.isEmpty()
			val id = second as String?
			val interactor = first as SyncInteractor
			if (!empty) {
				// A non-empty list resets the store before SyncMapper runs; both branches need a
				// non-null id.
				sn.l_2(interactor.store.reset()).i(SyncMapper(id!!, list, interactor))
			} else {
				io.reactivex.rxjava3.internal.operators.single.SingleCreate(SyncSource(id!!))
			}
		}
	}
}
