package app.request

/** A send request (app.gateway.MultiActionFunction kind 5 sets the wallet it leaves from before sending it). */
class SendRequest(var walletId: String)
