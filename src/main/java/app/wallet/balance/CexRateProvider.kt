package app.wallet.balance

import app.api3.BalanceRepository
import app.transactions.ui.DetailedTransactionFormatter

/**
 * Holds the balance repository and the detailed transaction formatter.
 */
class CexRateProvider(
  private val cexGateway: BalanceRepository,
  private val mapper: DetailedTransactionFormatter,
)
