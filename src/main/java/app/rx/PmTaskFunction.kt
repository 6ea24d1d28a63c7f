package app.rx

import app.list.RefreshableListPm
import app.tasks.PmTask
import io.reactivex.rxjava3.functions.Function

/** Runs [task] of the list model [pm] on each value of a load (app.backup2.ActionLambda kind 5). */
class PmTaskFunction(private val pm: RefreshableListPm, private val task: PmTask) : Function<Any, Any> {
    override fun apply(value: Any): Any = task(value)
}
