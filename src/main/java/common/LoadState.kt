package common

/** A load's state under the name the float-rate details presenter uses (its event factory's stream; state.ContentResult). */
typealias LoadState<T> = state.ContentResult<T>
