package app.actions

/** A presentation model's action (a view event going into the model), under the name the first commit's models use. */
typealias Action<T> = me.dmdev.rxpm.Action<T>
