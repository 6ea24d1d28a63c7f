package app.wallet

/** The signal a state model sends on its action relay when its step is done (app.core.ResultConsumer: the approval went through). */
object Functions
