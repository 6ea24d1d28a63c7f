package app.trade

import app.source.TradeSource
import core.Message

/** Opens the trade screen for the selected asset (the wallet screen's TRADE click), from [source]. */
data class OpenTradeEvent(val source: TradeSource) : Message
