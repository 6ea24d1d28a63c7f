package app.erc20.send

/** The ERC-20 send use case (evm.transfer.Eth20CreateTransferTransaction), as ChainFeeFunction's nonce lookup names it. */
typealias SendErc20EthereumTokenUseCase = evm.transfer.Eth20CreateTransferTransaction
