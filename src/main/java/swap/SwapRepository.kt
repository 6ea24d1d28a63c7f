package swap

import app.state2.FiatAmount
import app.state2.SelectedAssetModel
import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * The buy form's picks (app.swap2.SwapViewModel, SwapMapper, PreviewConsumer): the fiat paid with
 * and the crypto asset bought, each empty until picked or preset.
 */
class SwapRepository {
    val fiatCurrency: BehaviorRelay<Optional<FiatAmount>> = BehaviorRelay.createDefault(Optional(null))
    val cryptoCurrency: BehaviorRelay<Optional<SelectedAssetModel>> = BehaviorRelay.createDefault(Optional(null))

    /**
     * The fiat picked, as the fiat currency list reads it (app.media.DeferredBuilder kind 1: the list's selected row is
     * the fiat this form holds).
     */
    val state: Observable<Optional<FiatAmount>> get() = fiatCurrency

    /** The crypto asset picked (app.swap2.SwapViewModel combines it into the form). */
    fun selectedAsset(): Observable<Optional<SelectedAssetModel>> = cryptoCurrency

    /** The buy provider's offer (app.swap2.SwapViewModel loads it on start and on each retry); set by the screen's component. */
    lateinit var api: CurrenciesApi

    fun interface CurrenciesApi {
        fun loadCalviLioCurrencies(): Observable<state.ContentResult<currency.CalviLioCurrencies>>
    }
}
