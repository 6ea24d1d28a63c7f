package fiatgateway

/** The selected fiat currency's gateway under the name the EVM gateway (evm.EvmDataGateway) imports. */
typealias FiatCurrencyGateway = app.fiat.FiatCurrencyGateway
