package evm

/** A failed EVM WalletConnect request step of the web3 request handling (app.cylevan.RequestDispatcher kind 17): logged, left unanswered. */
typealias EvmErrorFallback = web3.Web3ErrorFallback
