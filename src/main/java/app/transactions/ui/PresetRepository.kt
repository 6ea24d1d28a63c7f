package app.transactions.ui

import java.math.BigInteger

/** The confirmations after which the history counts a transaction confirmed (the six of TxViewModelMapper.SIX). */
object PresetRepository {
    val requiredConfirmations: BigInteger = BigInteger.valueOf(6)
}
