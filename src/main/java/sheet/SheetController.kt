package sheet

import com.jakewharton.rxrelay3.BehaviorRelay

/** Whether a bottom sheet is shown (app.cylevan.CompositeHandler kind 19 shows it); the screen observes [shown]. */
open class SheetController {
    val shown: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    fun setShown(value: Boolean) = shown.accept(value)
}
