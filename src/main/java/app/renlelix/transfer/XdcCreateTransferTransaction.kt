package app.renlelix.transfer

import usecase.BaseTransferCriteria
import renlelix.domain.RenleLixGateway

/**
 * All gateway calls in the transfer steps go through this instance's renleLixGateway.
 */
class XdcCreateTransferTransaction(val renleLixGateway: RenleLixGateway) : BaseTransferCriteria(13)
