package evmgateway

/** The first commit's EVM gateway (evm.EvmDataGateway) under the name its provider imports. */
typealias EvmDataGateway = evm.EvmDataGateway
