package walletdetails

import app.alerts.model.TransactionItem

/** One wallet's transactions as History rows, newest first. */
class TransactionList(val transactions: List<TransactionItem>)
