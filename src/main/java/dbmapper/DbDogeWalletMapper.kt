package dbmapper

/**
 * The Dogecoin wallet-row mapper that the first commit's Dogecoin module provides (app.di3.AnalyticsProvider kind 0)
 * for the Dogecoin gateway; no built caller asks anything of it.
 */
class DbDogeWalletMapper
