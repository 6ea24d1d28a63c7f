package historydi

import app.history.HistoryFragment

/** Injects the history screen's presentation model (app.di2.HistoryMembersInjector is the generated one). */
interface HistoryInjector {
    fun inject(historyFragment: HistoryFragment)
}
