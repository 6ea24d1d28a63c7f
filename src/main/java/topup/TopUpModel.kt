package topup

/** One top-up option the user can pick (app.exchange.LoginActionHandler kind 4); handed on as a whole. */
interface TopUpModel
