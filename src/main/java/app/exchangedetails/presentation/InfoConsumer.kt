package app.exchangedetails.presentation

import app.exchange3.InfoDataModel
import common.Optional
import io.reactivex.rxjava3.functions.Consumer

/** Shows the explanation a question has (InfoLookup) through the screen's event command; a question without one shows nothing. */
class InfoConsumer<T, M>(
    private val presenter: AlertController2<T, M>
) : Consumer<Optional<InfoDataModel>> {
    override fun accept(info: Optional<InfoDataModel>) {
        info.value?.let { presenter.eventSource.accept(it) }
    }
}
