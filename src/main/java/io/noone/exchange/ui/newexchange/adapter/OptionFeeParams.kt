package io.noone.exchange.ui.newexchange.adapter

import app.exchange3.ExchangeFeeState
import app.exchange3.FeeParamsContent
import app.exchange3.ListItem

/** An option row's network fee as the controller reads it: a fee state with a fee asset but no amount is a fee the wallet cannot pay. */
internal val ListItem.Data.feeParams: FeeParamsContent
    get() = when (val fee = networkFee) {
        is ExchangeFeeState.FeeAmount -> fee.feeAmount?.let { FeeParamsContent.Fee(it, fee.feeAssetTicker) }
            ?: FeeParamsContent.NoChoiceError(fee.feeAssetTicker)
        else -> FeeParamsContent.NoFee
    }
