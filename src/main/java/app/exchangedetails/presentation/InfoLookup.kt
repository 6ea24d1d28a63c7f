package app.exchangedetails.presentation

import app.exchange3.InfoDataModel
import app.exchange3.QuestionType
import common.Optional
import io.reactivex.rxjava3.functions.Function

/** A question a details row asks (the refresh trigger's clicks), looked up through the screen's item converter. */
class InfoLookup<T, M>(
    private val presenter: AlertController2<T, M>
) : Function<QuestionType, Optional<InfoDataModel>> {
    override fun apply(question: QuestionType): Optional<InfoDataModel> = presenter.itemConverter.invoke(question)
}
