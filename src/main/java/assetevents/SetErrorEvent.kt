package assetevents

/** Sets the error of a failed asset lookup (app.rx3.SendResultConsumer). */
class SetErrorEvent(val error: Throwable)
