package action

/** A piece of work run when the task posting it runs (app.tasks2.BiometricTask kind 1). */
fun interface Action {
    fun execute()
}
