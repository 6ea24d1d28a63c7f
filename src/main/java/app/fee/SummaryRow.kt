package app.fee

import app.alerts2.Fee
import app.state.FeeListState

/** The Cardano total row as the text-colour binder (TextColorBinder) reads it: the network fee line above the ADA
 *  line, and the fee they come from, whose estimate sets the colour. */
val FeeListState.SummaryState.title: String get() = transactionCost
val FeeListState.SummaryState.subtitle: String get() = network
val FeeListState.SummaryState.info: Fee.CardanoFee get() = cardanoFee
