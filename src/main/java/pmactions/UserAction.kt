package pmactions

/** A user action of a presentation model, under the name AmountSendPresenter gives it: RxPM's Action. */
typealias UserAction<T> = me.dmdev.rxpm.Action<T>
