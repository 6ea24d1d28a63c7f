package app.db

import java.util.concurrent.atomic.AtomicInteger

/** Holds the running count that app.db.SwitchingLambda's kind 0 hands out, one number a call. */
class PinFragment {
    @JvmField
    val counter = AtomicInteger()
}
