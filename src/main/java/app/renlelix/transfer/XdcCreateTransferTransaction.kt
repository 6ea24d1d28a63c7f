package app.renlelix.transfer

import base.BaseTransferCriteria
import gateway.RenleLixGateway

/**
 * All gateway calls in the transfer steps go through this instance's renleLixGateway.
 */
class XdcCreateTransferTransaction(val renleLixGateway: RenleLixGateway) : BaseTransferCriteria(13)
