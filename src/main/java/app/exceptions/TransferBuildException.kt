package app.exceptions

/** The transfer of a swap could not be built from its order (app.jalveno.SwapViewModel's sender: ExchangeRepository.buildTransfer). */
class TransferBuildException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
