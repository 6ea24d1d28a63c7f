package app.erc20.send

/**
 * Suspend-friendly wrapper for ERC-20 token send use case.
 */
suspend fun SendDependencies.sendErc20(): Any {
    // Execute the ERC-20 send gateway operation
    return evmGateway.execute()
}
