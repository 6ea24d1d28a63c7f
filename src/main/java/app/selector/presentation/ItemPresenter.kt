package app.selector.presentation

/** The item list dialog's presenter (ItemListDialog binds a SearchListPresenter). */
typealias ItemPresenter = assetsearch.SearchListPresenter<*>
