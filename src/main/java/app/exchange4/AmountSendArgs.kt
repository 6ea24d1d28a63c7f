package app.exchange4

/** What the amount-send screen (AmountSendPresenter) opens with: the wallet to send from and, from a scan or a link, the address to send to. */
class AmountSendArgs(val walletId: String?, val address: String?)
