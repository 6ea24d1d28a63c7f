package app.selection

import app.base.BasePresenter
import com.jakewharton.rxrelay3.PublishRelay
import common.Optional
import me.dmdev.rxpm.command

/** A selection list's model: a picked row's value goes out on [selectionBus], then the list closes (app.backup2.ActionLambda kind 1). */
abstract class SelectionPm(val selectionBus: SelectionBus) : BasePresenter() {
    val close = command<Unit>()
}

/** Hands a selection list's picked value to the screen that opened it. */
class SelectionBus {
    val selected: PublishRelay<Optional<Any?>> = PublishRelay.create()
}
