/*
 * Builds the new-exchange screen in this order: a send input, a swap button, a receive input, an
 * optional fee error, a title that appears only when options exist, and one row per option.
 * Content arrives through setContent, which stores it and schedules a rebuild. sendInputModel and
 * getInputModel must be assigned before that first build. While the send field accepts input, a
 * text watcher holds its amount to the allowed integer and fraction digits. This watcher is
 * detached and attached again on every bind.
 */
package io.noone.exchange.ui.newexchange.adapter

import android.content.res.Resources
import android.text.TextWatcher
import app.bundle.normalizeDecimal
import app.exchange.jalveno.AssetType
import app.exchange3.ExchangeFeeErrorEpoxyModel
import app.exchange3.ExchangeInputState
import app.exchange3.FeeParamsContent
import app.exchange3.ListItem
import app.exchange3.PasteAction
import app.exchange3.SelectorType
import app.media.TextChangeWatcher
import binding.ExchangeInputBinding
import com.airbnb.epoxy.EpoxyController
import exchange2.ExchangeGetInputModel
import exchange2.ExchangeOptionEpoxyModel
import exchange2.ExchangeSendInputModel
import exchange2.ExchangeSwapEpoxyModel
import exchange2.ExchangeTitleEpoxyModel
import exchangecontent.NewExchangeContent
import io.noone.exchange.R
import java.util.Locale

internal class NewExchangeController(
    private val resources: Resources,
    private val onOptionItemClickListener: (AssetType) -> Unit,
    private val onBrareNiaClickListener: (SelectorType) -> Unit,
    private val onSwapClickListener: () -> Unit,
    private val onSendAmountChangeListener: (String) -> Unit,
    private val onPromptClickListener: (PasteAction) -> Unit,
    private val onImeDoneClickListener: () -> Unit,
    private val onExchangeTitleClickListener: () -> Unit
) : EpoxyController() {
    private var content: NewExchangeContent? = null

    /**
     * Both input models are supplied from outside and reused on every build, while the other rows
     * are created new on each build.
     */
    lateinit var sendInputModel: ExchangeSendInputModel

    lateinit var getInputModel: ExchangeGetInputModel

    /**
     * Holds the watcher attached at the most recent bind, so the next bind or unbind can remove
     * that exact instance.
     */
    private var textWatcher: TextWatcher? = null

    // Forwards the typed amount when it is already normalized, otherwise replaces it with the normalized text
    private fun ExchangeInputBinding.setTextWatcher(input: ExchangeInputState.Available): TextWatcher {
        val textWatcher = TextChangeWatcher { value ->
            val normalizedValue = normalizeDecimal(input.maxFractionPart, input.maxIntPart, value)
            if (value == normalizedValue) {
                onSendAmountChangeListener(value)
            } else {
                // Replacing the text resets the cursor, so it is moved to the end of the
                // normalized value.
                editText.setText(normalizedValue)
                editText.setSelection(normalizedValue.length)
            }
        }
        editText.addTextChangedListener(textWatcher)
        return textWatcher
    }

    override fun buildModels() {
        // Without content nothing is added, so the list stays empty until setContent runs.
        val content: NewExchangeContent = this.content ?: return
        this.sendInputModel.setText(this.resources.getString(R.string.title_send))
        this.sendInputModel.setModel(content.send)
        this.sendInputModel.setState(SelectorType.SEND)
        this.sendInputModel.setOnStateChanged(this.onBrareNiaClickListener)
        this.sendInputModel.setOnTextChanged(this.onSendAmountChangeListener)
        this.sendInputModel.setOnImeDoneClickListener(this.onImeDoneClickListener)
        this.sendInputModel.setOnActionClick(this.onPromptClickListener)
        // The amount watcher is detached on every bind and attached again only while input is available
        this.sendInputModel.onBind { _, holder, _ ->
            (holder.binding as ExchangeInputBinding).editText.removeTextChangedListener(textWatcher)
            // State comes from the content captured by this build, not from whatever content was
            // set later.
            val state: ExchangeInputState = content.send.state
            if (state is ExchangeInputState.Available) {
                textWatcher = (holder.binding as ExchangeInputBinding).setTextWatcher(state)
            }
        }
        // Removal happens only when the captured state is Available, which is the same condition
        // under which onBind attaches a watcher.
        this.sendInputModel.onUnbind { _, holder ->
            if (content.send.state is ExchangeInputState.Available) {
                (holder.binding as ExchangeInputBinding).editText.removeTextChangedListener(textWatcher)
            }
        }
        this.sendInputModel.addTo(this)
        ExchangeSwapEpoxyModel()
            .id("swap")
            .enabled(content.swap.enabled)
            .onClickListener(this.onSwapClickListener)
            .addTo(this)
        this.getInputModel.setText(this.resources.getString(R.string.title_get))
        this.getInputModel.setModel(content.receive)
        this.getInputModel.setState(SelectorType.GET)
        this.getInputModel.setOnStateChanged(this.onBrareNiaClickListener)
        // The receive input reports typed text through the same send-amount callback as the send
        // input.
        this.getInputModel.setOnTextChanged(this.onSendAmountChangeListener)
        this.getInputModel.setOnImeDoneClickListener(this.onImeDoneClickListener)
        this.getInputModel.setOnActionClick(this.onPromptClickListener)
        this.getInputModel.addTo(this)
        val localizedFeeParams: List<ListItem> = content.options
        // Fee params are taken from data items only. The first NoChoiceError among them drives the
        // error row.
        val selectedOption = localizedFeeParams.filterIsInstance<ListItem.Data>().map { it.feeParams }
        val noChoiceError = selectedOption.filterIsInstance<FeeParamsContent.NoChoiceError>().firstOrNull()
        // The error model is always configured, but addIf leaves it out unless a NoChoiceError was
        // found. The ticker is uppercased with Locale.ROOT, so "eth" shows as "ETH" whatever the
        // device language is.
        ExchangeFeeErrorEpoxyModel()
            .id("feeErrorMessage")
            .message(this.resources.getString(R.string.exchange_fee_selection_error, noChoiceError?.symbolTicker?.uppercase(Locale.ROOT) ?: ""))
            .addIf(noChoiceError != null, this)
        // The title is added when there is at least one option item of any kind.
        ExchangeTitleEpoxyModel()
            .id("title")
            .title(this.resources.getString(R.string.exchange_details_history_title))
            .onClickListener(this.onExchangeTitleClickListener)
            .addIf(localizedFeeParams.isNotEmpty(), this)
        // Option rows are keyed by position, so the third option gets "option_data_2". A click
        // hands the chosen AssetType to the option callback.
        localizedFeeParams.forEachIndexed { index, option ->
            ExchangeOptionEpoxyModel()
                .id("option_data_" + index)
                .content(option)
                .onItemClick(this.onOptionItemClickListener)
                .addTo(this)
        }
    }

    /**
     * content has no setter of its own, so the rebuild must be requested here. Building before
     * both input models are assigned fails on the lateinit access.
     */
    fun setContent(data: NewExchangeContent) {
        content = data
        requestModelBuild()
    }
}
