package app.fee.speed

/** Picks the fee speed of a replaced transaction (app.cylevan.ReplaceTransactionViewModel). */
interface FeeSpeedSelector
