/*
 * Shows the item-list dialog for picking an asset, with a presenter supplied from outside rather
 * than built here. Before creation it looks up the dialog's component and reads the required
 * selector-type argument. It passes both, with kind 0, to the handler created in resultEvents,
 * which then runs against this fragment. That run must assign pm before providePresentationModel
 * is called, or the lateinit read throws.
 */
package app.garralin

import android.os.Bundle
import android.view.View
import assetsearch.SearchListPresenter
import app.selector.ui.ItemListDialog as BrareNiaDialog
import app.di.InstanceRegistry
import app.selector.databinding.DialogItemListBinding
import app.selector.ui.ItemListDialog
import app.media.show
import app.garralin.di.ResultHandler
import dalralix.ShowBrareNiaModel

class AssetSelectorFragment : ItemListDialog() {

    companion object {

        /**
         * Lives in the companion object, so a handler registered here serves every
         * AssetSelectorFragment instance.
         */
        val resultEvents: InstanceRegistry<ResultHandler> = InstanceRegistry()

    }

    lateinit var pm: SearchListPresenter<*>

    override fun onPreCreate() {
        // With no registered component the method returns early, which leaves pm unassigned.
        val di = BrareNiaDialog.components.get(this) ?: return
        // Throws when the arguments are missing or lack the selector type, because the !! rejects
        // null.
        val type = requireArguments().getParcelable<ShowBrareNiaModel>("args_show_selector_type")!!
        resultEvents.create(this, AssetArgs(0, type, di))?.run(this)
    }

    override fun providePresentationModel(): SearchListPresenter<*> = pm

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (viewBinding!! as DialogItemListBinding).progress.show()
        (viewBinding!! as DialogItemListBinding).adapterContainer.show()
    }
}
