/*
 * Adds one settings row after the shared details rows, but only when the content is an
 * ExchangeDexDetailsModel. The row has the fixed id "settings", and its clicks go to the settings
 * callback passed to the constructor.
 */
package io.noone.exchange.ui.exchangedetails.dex

import app.exchange3.ExchangeDetailsContent
import app.exchange3.ExchangeDexDetailsModel
import app.exchange3.QuestionType
import exchange.ExchangeSettingsEpoxyModel
import io.noone.exchange.ui.exchangedetails.adapter.ExchangeDetailsController

internal class ExchangeDetailsDexController(private val onSettingsClickListener: () -> Unit, onQuestionClickListener: (QuestionType) -> Unit) : ExchangeDetailsController(onQuestionClickListener) {
    override fun buildContentModels(content: ExchangeDetailsContent) {
        if (content is ExchangeDexDetailsModel) {
            ExchangeSettingsEpoxyModel()
                .id("settings")
                .model(content.settings)
                .settingsClickListener(onSettingsClickListener)
                .addTo(this)
        }
    }
}
