package exchangeui

/** Text the buy form's amount field is set to (tx.WalletTransactionHelper kind 9). */
data class ExchangeUiEvent(val value: String)
