/*
 * Builds an exchange details list in a fixed order: one preview row, one parameter row for each
 * entry of the content's params, then any rows a subclass adds in buildContentModels. Setting
 * content or showError asks for a rebuild, and nothing is built while content is null. preview
 * must be assigned before the first build that has content.
 */
package io.noone.exchange.ui.exchangedetails.adapter

import app.exchange3.ExchangeDetailsContent
import app.exchange3.QuestionType
import com.airbnb.epoxy.EpoxyController
import errors.ErrorState
import exchange.ExchangeParameterEpoxyModel
import exchange.ExchangePreviewEpoxyModel

abstract class ExchangeDetailsController(private val onQuestionClickListener: (QuestionType) -> Unit) : EpoxyController() {
    var content: ExchangeDetailsContent? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    lateinit var preview: ExchangePreviewEpoxyModel

    var showError: ErrorState = ErrorState()
        set(value) {
            field = value
            requestModelBuild()
        }

    open fun buildContentModels(content: ExchangeDetailsContent) {
    }

    override fun buildModels() {
        val content: ExchangeDetailsContent = this.content ?: return
        preview.setPreview(content.preview)
        preview.addTo(this)
        // Parameter rows are keyed by their list position, so the first param gets id 0.
        content.params.forEachIndexed { index, param ->
            ExchangeParameterEpoxyModel()
                .id(index)
                .model(param)
                .onQuestionClickListener(onQuestionClickListener)
                .addTo(this)
        }
        buildContentModels(content)
    }

    fun submitContent(data: ExchangeDetailsContent) {
        content = data
    }
}
