/*
 * Main screen fragment that shows wallet items in a two-column grid and passes user input to
 * MainPresenter. Presenter states come in through bindPresenter, and contentState reaches showApp,
 * which fills the adapter and sets the balance button. Item clicks leave as emissions on presenter
 * relays. Dragging a card turns off pull-to-refresh until the drag ends, and the adapter's current
 * order is then emitted on orderChanges.
 */
package app.mainscreen

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.Insets
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.animation.MainItemAnimator
import app.base.KeyboardAwareFragment
import me.dmdev.rxpm.bindTo
import app.binding.emit
import app.binding.emitTo
import app.binding.subscribe
import app.binding.subscribeEvent
import app.dalnelia.DiffListAdapter
import app.dalnelia.DragState
import app.dalnelia.ItemClickListener
import app.dalnelia.ItemTouchCallback
import app.dalnelia.HomeItemIdentifier as MainSection
import app.dalnelia.SpacingDecoration
import androidx.core.view.updatePadding as applyPaddings
import app.models.MainWalletsModel
import com.jakewharton.rxbinding4.view.clicks
import app.wallet10.Wallet
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenMainBinding

abstract class MainFragment :
    KeyboardAwareFragment<MainPresenter, ScreenMainBinding>(R.layout.screen_main),
    ItemClickListener,
    CryptoOperationPresetDaoImpl {

    /**
     * Shows whether a card is being moved; only the two drag callbacks write it, and it is created
     * on first use.
     */
    private val dragState by lazy { DragState() }
    private val refreshRunnable = Runnable {
    }

    private val resultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * Kept lazy because createAdapter is abstract: an initializer here runs before the subclass
     * sets up its own fields, so the helper is built only when its value is first read.
     */
    private val itemTouchHelper = lazy {
        ItemTouchHelper(ItemTouchCallback(createAdapter(), ::onDragStarted, ::onDragEnded))
    }

    final override fun createBindingFactory(): (View) -> ScreenMainBinding = ScreenMainBinding::bind

    abstract fun createAdapter(): DiffListAdapter

    val presenter: MainPresenter get() = presentationModel

    /**
     * By default only the header's top padding takes the system inset; subclasses may override
     * this.
     */
    open fun applyTopInset(insets: Insets) {
        binding.headerLayout.applyPaddings(top = insets.top)
    }

    /**
     * Ties each presenter state to the method that renders it and binds balance button taps to
     * balanceButtonClicks.
     */
    override fun bindPresenter(presenter: MainPresenter) {
        presenter.insetsState subscribe { applyTopInset(it) }
        presenter.toastState subscribeEvent { showToast(it) }
        presenter.contentState subscribe { showApp(it) }
        presenter.loadingState subscribe { showLoading(it) }
        presenter.dialogState subscribe { showMessage(it) }
        binding.balanceButton.clicks() bindTo presenter.balanceButtonClicks
    }

    /**
     * The wallet list is cast unchecked to the adapter's item type and submitted with no
     * completion callback; the balance button's enabled flag and icon come from balanceState.
     */
    open fun showApp(data: MainWalletsModel) {
        createAdapter().submitList(data.wallets as List<app.transfer.items.ActionEventB>, null)
        binding.balanceButton.apply {
            isEnabled = data.balanceState.isEnabled
            setImageResource(data.balanceState.drawableId)
        }
    }

    final override fun onDestroy() {
        // Unregisters this fragment from analytics before the base class tears down.
        App.analytics.remove(this)
        super.onDestroy()
    }

    final override fun onDestroyView() {
        // Drops the refreshRunnable posted in onViewCreated if it is still pending; this runs
        // before super, so requireView still has a view.
        requireView().removeCallbacks(refreshRunnable)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two spans per row, so items with kind ordinals 0, 4, 5, 4 lay out as rows [0], [4, 5]
        // and [4 with an empty slot].
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Items of the fifth and sixth kind share a row, all others take the full width
                    val ordinal = createAdapter().getItem(position).kind.ordinal
                    return if (ordinal != 4 && ordinal != 5) 2 else 1
                }
            }
        }

        with(binding) {
            swipeRefresh.setOnRefreshListener { presenter.updateAssets() }
            requireView().post(refreshRunnable)
            // createAdapter is also called by the drag callback, the span lookup and showApp, so
            // all of them see one list only if it returns the same instance each time.
            recycler.run {
                this.layoutManager = layoutManager
                itemAnimator = MainItemAnimator()
                addItemDecoration(SpacingDecoration(requireContext()))
                adapter = createAdapter()
            }
        }
        itemTouchHelper.value.attachToRecyclerView(binding.recycler)
    }

    final override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.value.startDrag(viewHolder)
    }

    final override fun onItemClick(wallet: Wallet) {
        presenter.walletSelections emit wallet
    }

    final override fun onItemClickId(id: MainSection) {
        presenter.sectionClicks emit id
    }

    final override fun onDetectedAssetsClick() {
        presenter.sectionClicks emit MainSection.DETECTED_ASSETS
    }

    final override fun onBuyClick() {
        Unit emitTo presenter.buyClicks
    }

    final override fun onScanClick() {
        Unit emitTo presenter.scanClicks
    }

    final override fun onHistoryClick() {
        Unit emitTo presenter.historyClicks
    }

    final override fun onAddAssetClick() {
        Unit emitTo presenter.addAssetClicks
    }

    final override fun onNotificationsClick() {
        Unit emitTo presenter.notificationsClicks
    }

    final override fun onSendClick() {
        Unit emitTo presenter.sendClicks
    }

    final override fun onSettingsClick() {
        Unit emitTo presenter.settingsClicks
    }

    final override fun onReceiveClick() {
        Unit emitTo presenter.receiveClicks
    }

    final override fun onOrderReset() {
        // Emits an empty list on orderChanges, whereas onDragEnded emits the full current list.
        presenter.orderChanges emit emptyList()
    }

    final override fun onSwapClick() {
        Unit emitTo presenter.swapClicks
    }

    final override fun onActionClick() {
        Unit emitTo presenter.backupClicks
    }

    /**
     * Runs when a drag finishes: it clears the flag, emits the adapter's list in its new order and
     * then turns pull-to-refresh back on.
     */
    private fun onDragEnded() {
        dragState.isDragging = false
        presenter.orderChanges emit createAdapter().currentList
        binding.swipeRefresh.isEnabled = true
    }

    /**
     * Turns off pull-to-refresh so that moving a card vertically cannot also start a refresh.
     */
    private fun onDragStarted() {
        dragState.isDragging = true
        binding.swipeRefresh.isEnabled = false
    }

    /** The list went back to idle, a card's drag ended (app.media.DeferredBuilder kind 3 hands it to the drag helper). */
    fun onIdleAction() = onDragEnded()

    /** A card started to be dragged (app.media.DeferredBuilder kind 3). */
    fun onStartDragging() = onDragStarted()
}
