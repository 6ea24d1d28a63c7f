package app.result

/** A load's state under the name the fixed-rate details presenter uses (its event factory's stream; state.ContentResult). */
typealias LoadState<T> = state.ContentResult<T>
