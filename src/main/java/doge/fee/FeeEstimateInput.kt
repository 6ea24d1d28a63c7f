/*
 * Bundles the DOGE gateway and fee calculator that TransactionBuilder reaches through its context.
 */
package doge.fee

import criteria.BaseTransferCriteria
import gateway.DogeGateway

class FeeEstimateInput(
    val dogeGateway: DogeGateway,
    val calculator: DogeFeeCalculator
) : BaseTransferCriteria(13)
