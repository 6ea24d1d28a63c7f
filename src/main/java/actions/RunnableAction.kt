package actions

import io.reactivex.rxjava3.functions.Action

/** A step run once, as an Rx [Action] (app.wallet.sync.SettingsUpdateTask, the end of a sync run). */
interface RunnableAction : Action
