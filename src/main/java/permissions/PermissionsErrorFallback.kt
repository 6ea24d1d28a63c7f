package permissions

/** A failed wallet_requestPermissions / eth_accounts step of the web3 request handling (app.cylevan.RequestDispatcher kind 17): logged, left unanswered. */
typealias PermissionsErrorFallback = web3.Web3ErrorFallback
