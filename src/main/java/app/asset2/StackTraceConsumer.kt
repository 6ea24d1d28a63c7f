package app.asset2

import mn.e_2

object StackTraceConsumer : e_2<Throwable> {

    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
