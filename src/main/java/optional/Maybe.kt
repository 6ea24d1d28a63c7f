package optional

/** A value that may be absent, under the name the EVM gateway (evm.EvmDataGateway) imports. */
typealias Maybe<T> = common.Optional<T>
