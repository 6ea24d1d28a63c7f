package app.wallet.selector

import app.base.BasePresenter
import app.buy.model.BuyData
import app.data.result.PartialFeeResult
import app.exchange.ui2.CountrySelectorDataModel
import io.reactivex.rxjava3.functions.Function
import me.dmdev.rxpm.command
import quote.SelectionStreams

/**
 * The buy form's country list model: a tapped country (and its state) goes out on [streams], the buy form's
 * choices, then the done signal, before [backCommand] closes the list (app.navigation.ActionDispatcher2 kind 6);
 * a failed load shows [errorTitle] (app.qualatia.QualaTiaUiObserver's error branch); [titleRow] is the list's title row
 * where app.di4.ScreenProvider (screen type 0) gives one.
 */
class WalletItemListModel(val errorTitle: String, val streams: SelectionStreams, val titleRow: exchange.preview.TitleOnly? = null) : BasePresenter() {

    val backCommand = command<Unit>()

    /** [backCommand] under the name ActionDispatcher2 kind 6 fires it by. */
    val repository get() = backCommand

    /** [streams] under the name the list's stream of the buy data is read by (app.swap2.LazyFactory's last kind). */
    @JvmField
    val interactor: SelectionStreams = streams

    /** The buy service's data as the list's countries, each with no state chosen; a load that runs or failed stays so. */
    object WalletItemsExtractor : Function<PartialFeeResult<BuyData>, PartialFeeResult<List<CountrySelectorDataModel>>> {
        override fun apply(result: PartialFeeResult<BuyData>) = PartialFeeResult(
            result.value?.availableCountries?.countries?.map { CountrySelectorDataModel(it, null) }, result.error, result.isLoading
        )
    }
}
