/*
 * Holds the TransactionProvider that SwitchingHandler kind 0 uses to build a request.
 */
package app.balances

class DetectedBalancesRepository(val detectorGateway: TransactionProvider)
