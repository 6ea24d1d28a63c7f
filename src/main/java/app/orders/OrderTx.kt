package app.orders

/** An exchange order's transaction, as app.exchange.ui.WalletFlowMapper's order branch takes it (no line reads a member of one). */
class OrderTx
