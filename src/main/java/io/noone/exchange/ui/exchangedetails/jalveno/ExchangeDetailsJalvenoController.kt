/*
 * Adds sub-parameter rows from Jalveno content after the shared preview and parameter rows. Each
 * id is "sub_param_" plus the row's position, so the third entry becomes "sub_param_2". This keeps
 * these ids apart from the parent's parameter rows, which are keyed by bare index.
 */
package io.noone.exchange.ui.exchangedetails.jalveno

import app.exchange3.ExchangeJalvenoDetailsModel
import app.exchange3.ExchangeDetailsContent
import app.exchange3.QuestionType
import exchange.ExchangeSubParameterEpoxyModel
import io.noone.exchange.ui.exchangedetails.adapter.ExchangeDetailsController

internal class ExchangeDetailsJalvenoController(onQuestionClickListener: (QuestionType) -> Unit) : ExchangeDetailsController(onQuestionClickListener) {
    override fun buildContentModels(content: ExchangeDetailsContent) {
        // Only Jalveno content adds sub-parameter rows; any other content type adds nothing
        // here.
        val jalvenoDetailsContent: ExchangeJalvenoDetailsModel? = content as? ExchangeJalvenoDetailsModel
        if (jalvenoDetailsContent != null) {
            jalvenoDetailsContent.subParams.forEachIndexed { index, subParam ->
                ExchangeSubParameterEpoxyModel()
                    .id("sub_param_" + index)
                    .subParam(subParam)
                    .addTo(this)
            }
        }
    }
}
