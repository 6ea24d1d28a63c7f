package app.send

import app.base.BasePresenter
import me.dmdev.rxpm.command

/** The send screen's model: each send event goes out to the screen (app.core.EventHandler kind 7). */
open class SendPm : BasePresenter() {
    val successEvents = command<SendEvent>()
    val retryCommand = command<Unit>()
    val progressCommand = command<Unit>()
    val failureEvents = command<SendEvent>()

    /** The transfers this screen sends (app.core.SwapCombiner); set by whoever builds the screen. */
    lateinit var transferRepository: TransferRepository
}
