package operations

/** The actions the details list offers for an asset: send/receive, buying it, swapping it. */
data class AvailableOperations(val isAvailableForSend: Boolean, val isAvailableForBuy: Boolean, val isAvailableForSwap: Boolean)
