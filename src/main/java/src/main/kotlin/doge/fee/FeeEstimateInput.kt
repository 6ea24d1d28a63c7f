package doge.fee

import usecase.BaseTransferCriteria
import doge.gateway.DogeGateway

/**
 * Holds the gateway and calculator used to build transfers; 13 is passed to the base criteria.
 */
class FeeEstimateInput(
    val dogeGateway: DogeGateway,
    val calculator: DogeFeeCalculator
) : BaseTransferCriteria(13)
