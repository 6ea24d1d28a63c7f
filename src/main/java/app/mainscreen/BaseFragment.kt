package app.mainscreen

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import app.base.KeyboardAwareFragment
import app.event.UiEvent
import app.feed.FeedViewModel
import app.insets.StatusBarInsets
import app.models.MainScreenState
import com.google.android.material.snackbar.Snackbar
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.FragmentMainFeedBinding
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.bindTo
import ui.fragment.FragmentParentResolver

/**
 * Base of the Wallet tab's screen: the feed layout (header with the total balance under a blur, and
 * the list of wallets with pull-to-refresh) bound to a [MainPresenter]. Subclasses inject the
 * presenter, hand it over, and add their own bindings in [bindViewModel] and [renderState]; the
 * status bar's height comes to [onStatusBarInsets] whenever the window insets change.
 */
abstract class BaseFragment :
    KeyboardAwareFragment<PresentationModel, FragmentMainFeedBinding>(R.layout.fragment_main_feed) {

    /** The notification permission's request; the answer needs no handling here. */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /** Runs before the screen is created: sets the presenter. */
    abstract override fun injectDependencies()

    abstract fun getFeedViewModel(): FeedViewModel

    final override fun createBindingFactory(): (View) -> FragmentMainFeedBinding = FragmentMainFeedBinding::bind

    final override fun bindPresenter(pm: PresentationModel) = bindViewModel(pm as MainPresenter)

    /** The header is pushed below the status bar. */
    open fun onStatusBarInsets(insets: StatusBarInsets) {
        binding.blurView.updatePadding(top = insets.top)
    }

    open fun bindViewModel(presenter: MainPresenter) {
        presenter.screenState bindTo { renderState(it) }
        presenter.refreshingState bindTo { binding.swipeRefresh.isRefreshing = it }
        binding.swipeRefresh.setOnRefreshListener { presenter.refreshClicks.accept(Unit) }
        binding.inboxButton.setOnClickListener { presenter.notificationsClicks.accept(Unit) }
        binding.statisticsButton.setOnClickListener { presenter.statisticsClicks.accept(Unit) }
        // The account button (the first commit's MainFragment.onSettingsClick): ClickAccountConsumer opens the Settings list.
        binding.settingsButton.setOnClickListener { presenter.settingsClicks.accept(Unit) }
        presenter.dialogState bindTo { showErrorDialog(it) }
        getFeedViewModel().walletClicks = presenter.walletSelections.consumer
        getFeedViewModel().homeItemClicks = presenter.homeItemClicks.consumer
        presenter.notificationPermissionRequest bindTo { permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }
    }

    open fun renderState(data: MainScreenState) {
        binding.balanceText.text = data.totalBalance
        getFeedViewModel().render(data)
    }

    fun showSnackbar(text: String) {
        Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG).show()
    }

    fun showErrorDialog(text: String) {
        AlertDialog.Builder(requireContext()).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
    }

    /** A prompt that stays until it is swiped away or another one replaces it. */
    fun showFeedbackWidget(text: String) {
        Snackbar.make(binding.root, text, Snackbar.LENGTH_INDEFINITE).show()
    }

    /** Hands the message up to the parent screens and the activity (the first that handles it). */
    fun handleUiEvent(event: UiEvent) {
        FragmentParentResolver(this).dispatch(event)
    }

    /** The screen's component (injectDependencies keeps it in App.componentManager) goes with the screen. */
    override fun onDestroy() {
        App.componentManager.release(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvMainFeed.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.rvMainFeed.adapter = getFeedViewModel().adapter
        // Laid out for no status bar until the window reports its insets (the listener below).
        onStatusBarInsets(StatusBarInsets(0))
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            onStatusBarInsets(StatusBarInsets(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top))
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
