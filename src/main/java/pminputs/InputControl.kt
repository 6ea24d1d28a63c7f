package pminputs

/** A text field held in a presentation model, under the name AmountSendPresenter gives it: RxPM's InputControl. */
typealias InputControl = me.dmdev.rxpm.widget.InputControl
