package info

import app.exchange3.InfoDataModel
import app.exchange3.QuestionType
import app.exchangedetails.presentation.AlertController2
import common.Optional
import io.noone.androidwallet.R

/** The explanation shown for a question a details screen's row asks; [kind] selects the screen ([target]). */
class InfoFunctions(private val target: Any, private val kind: Int) : (QuestionType) -> Optional<InfoDataModel> {
    /**
     * Kind 4, the DEX exchange details (app.balance3.ExchangeDetailsDexPm.getItemConverter): the network fee's row
     * explains the fee under its own title; other questions have no explanation.
     */
    override fun invoke(question: QuestionType): Optional<InfoDataModel> =
        if (question is QuestionType.NetworkFee) {
            val resources = (target as AlertController2<*, *>).resources
            Optional(InfoDataModel(question.title, resources.getString(R.string.exchange_details_network_fee_info)))
        } else {
            Optional(null)
        }
}
