package app.tasks

import app.list.RefreshableListPm

/** A step a list model runs on a value; kind 2: the load ended, the loader hides and the value goes on. */
class PmTask(private val pm: RefreshableListPm, private val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any = when (kind) {
        2 -> value.also { pm.loading.accept(false) }
        else -> throw IllegalArgumentException("PmTask kind $kind")
    }
}
