package modules

/** The module that provides the send form's state (app.exchange4.SendState) to the transfer graph. */
class StateModule
