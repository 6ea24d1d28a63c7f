package app.selector.ui

import app.selector.presentation.ItemPresenter

/**
 * Run once the item list dialog's adapter has committed a new list (RowBinder kind 0): kind 0 fires the
 * presenter's scope2 command, which ItemListDialog binds to scrolling the list back to the top.
 */
class PresetRepository(private val presenter: ItemPresenter, private val kind: Int) : Runnable {
    override fun run() {
        presenter.scope2.consumer.accept(Unit)
    }
}
