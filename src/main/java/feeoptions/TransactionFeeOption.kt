package feeoptions

import app.alerts2.Fee

/**
 * A fee option of the send flow: the [fee] it stands for, or null while none is set.
 * FeeOptionExtractor and ChainFeeFunction read it.
 */
class TransactionFeeOption(val fee: Fee?)
