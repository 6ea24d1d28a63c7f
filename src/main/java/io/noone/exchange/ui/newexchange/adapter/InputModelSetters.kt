/*
 * Assigns text, the screen model, the selector state and three listeners onto an
 * ExchangeInputBaseModel through function calls. Each setter only overwrites its field, so a later
 * call replaces the earlier value or listener instead of adding to it.
 */
package io.noone.exchange.ui.newexchange.adapter

import exchange2.ExchangeInputBaseModel

import app.exchange3.PasteAction
import app.exchange3.SelectorType
import exchangemodel.ExchangeScreenModel

// The setters of the generated input-row models (ExchangeSend/GetInputModel) that NewExchangeController calls.

fun ExchangeInputBaseModel.setText(text: String) {
    this.text = text
}

fun ExchangeInputBaseModel.setModel(model: ExchangeScreenModel) {
    this.model = model
}

fun ExchangeInputBaseModel.setState(state: SelectorType) {
    this.state = state
}

fun ExchangeInputBaseModel.setOnStateChanged(listener: (SelectorType) -> Unit) {
    onStateChanged = listener
}

fun ExchangeInputBaseModel.setOnTextChanged(listener: (String) -> Unit) {
    onTextChanged = listener
}

fun ExchangeInputBaseModel.setOnImeDoneClickListener(listener: () -> Unit) {
    onImeDoneClickListener = listener
}

fun ExchangeInputBaseModel.setOnActionClick(listener: (PasteAction) -> Unit) {
    onActionClick = listener
}
