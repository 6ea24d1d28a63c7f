package doge.transactions

/** The stored Bitcoin Cash transactions' mapper the Dagger graph hands BitcoinCashDataGateway (InsertTransactionsCoroutine writes the rows). */
class DbBchTransactionModelMapper
