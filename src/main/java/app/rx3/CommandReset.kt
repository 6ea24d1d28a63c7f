package app.rx3

import me.dmdev.rxpm.Command

/** The seconds a fee estimate stays fresh on the confirm sheet before it is estimated again. */
const val FEE_WINDOW_SECONDS = 30L

/** Starts the fee window again: [secondsLeft] is told the whole window (SendViewModel.observeFeeSelection). */
fun reset(secondsLeft: Command<Long>) = secondsLeft.accept(FEE_WINDOW_SECONDS)
