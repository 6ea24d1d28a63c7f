package app.actions

/**
 * A dialog kind's model whose buttons each lead away from the dialog: a tap on either closes it, and what was under it
 * shows again.
 */
open class NavigateAction : ActionBase() {
    override fun bindStreams() {
        disposables.add(walletAsset.observable.mergeWith(assetMapper.observable).subscribe { hideEvents.accept(Unit) })
    }
}
