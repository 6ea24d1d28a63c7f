package app.erc20.send

/** The first commit's SendEthereumUseCase is the EVM transfer use case (its nonce steps take it under this name). */
typealias SendEthereumUseCase = evm.transfer.EthCreateTransferTransaction
