package app.exchange

import app.transfer.Transaction

/** A sent transaction's hash (getHash(), set once it is sent, as app.rx3.FeeUpdateConsumer reads it), under the property name FeeAmountCombiner reads. */
val Transaction.hash: String get() = getHash()!!
