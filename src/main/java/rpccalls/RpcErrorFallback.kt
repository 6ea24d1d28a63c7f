package rpccalls

/** A failed read-only chain call step of the web3 request handling (app.cylevan.RequestDispatcher kind 17): logged, left unanswered. */
typealias RpcErrorFallback = web3.Web3ErrorFallback
