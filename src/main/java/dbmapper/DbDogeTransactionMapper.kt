package dbmapper

/** The stored Dogecoin transactions' mapper the Dagger graph hands doge.gateway.DogeGateway (which maps its rows itself). */
class DbDogeTransactionMapper
