package optional

/** A bare signal: something happened, with no value (the approve step's trigger, app.cylevan.RequestDispatcher kind 13). */
object Signal
