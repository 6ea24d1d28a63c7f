package accounts

/** A failed eth_requestAccounts step of the web3 request handling (app.cylevan.RequestDispatcher kind 17): logged, left unanswered. */
typealias AccountsErrorFallback = web3.Web3ErrorFallback
