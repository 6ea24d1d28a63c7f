package errorhandling

/** A failed Solana WalletConnect request step of the web3 request handling (app.cylevan.RequestDispatcher kind 17): logged, left unanswered. */
typealias SolanaErrorFallback = web3.Web3ErrorFallback
