package app.session

/** The Dogecoin gateway (doge.gateway.DogeGateway) as the wallet graph's factories hand it (app.wallet3.AppStateProvider). */
interface SessionStore
