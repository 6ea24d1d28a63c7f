package app.errors

/** The error an exchange details screen shows when its quote can't be loaded (app.exchangedetails.presentation.ResultLogger). */
object ErrorMessage
