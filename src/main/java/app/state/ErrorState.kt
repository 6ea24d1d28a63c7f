package app.state

import app.list.LoadingItemModel

/**
 * A list's state when its load fails: the list's [title], the failure [code] ("-1" when none is known) and the
 * [rows] shown instead, one EmptyRow (the selection lists' error kinds: app.qualatia.QualaTiaUiObserver,
 * app.brarenia.LazyProvider, app.fee.FeeStateRenderer).
 */
class ErrorState(val title: String, val code: String, val rows: List<LoadingItemModel>)
