package app.history

/** Holds the history presenter for a failed row's click (app.history.ClickHandler kind 0). */
class FeeHolder(val presenter: HistoryPresenter)
