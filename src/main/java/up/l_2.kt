package up

/** Holder of the callback types app.db.SwitchingLambda's kind 1 runs. */
class l_2 {
    class b_2 {
        /** A callback that takes no argument and gives back its result. */
        fun interface a {
            fun invoke(): Any?
        }
    }
}
