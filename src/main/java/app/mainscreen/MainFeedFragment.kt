/*
 * Shows the main feed: a recycler list under a toolbar, plus a balance label, an eye toggle, a
 * wallet button and a blurred backdrop. It hands its FeedViewModel and the injected MainPresenter
 * to BaseFragment. Button clicks and the list's at-top state feed the presenter's actions, and its
 * snackbar, feedback and dialog commands are observed. Rendering applies the balance-visibility
 * part of MainScreenState. Status-bar insets and bottom-padding callbacks adjust the list's
 * padding so its content clears the toolbar, the status bar and the area below.
 */
package app.mainscreen

import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BottomPaddingListener
import app.delegates.lazyUnsafe
import app.feed.FeedViewModel
import app.insets.StatusBarInsets
import app.logging.Logger
import app.models.MainScreenState
import me.dmdev.rxpm.PresentationModel
import dialog.BalanceDialogFragment
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.bindTo as observe
import com.jakewharton.rxbinding4.view.clicks
import app.media.dipToPxRounded
import app.media.setVisibleIf as setVisible
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import io.noone.androidwallet.App
import io.noone.androidwallet.ui.mainscreen.MainActivity

class MainFeedFragment : BaseFragment(), BottomPaddingListener {
    /**
     * Filled by inject(this) in injectDependencies. providePresentationModel returns it, so
     * injection must happen before that call, or reading the lateinit throws.
     */
    lateinit var mainPm: MainPresenter
    /**
     * These pixel sizes are computed once per fragment instance from dp values. The toolbar height
     * is added to the status-bar inset to get the list's top padding.
     */
    private val toolbarHeightPx = 48.dipToPxRounded()
    private val bottomBarHeightPx = 48.dipToPxRounded()
    private val spacingPx = 10.dipToPxRounded()
    /**
     * Built on first access rather than at construction, because requireActivity() throws while
     * the fragment is not attached.
     */
    private val feedViewModelLazy =
        lazyUnsafe<FeedViewModel> { FeedViewModel(requireActivity() as MainActivity) }

    override fun injectDependencies() {
        // Reuses the component that the component manager holds for this fragment, and creates the
        // main-screen component only when none is stored. If getOrCreate gives null, nothing is
        // injected.
        App.componentManager.getOrCreate(this) { App.appComponent.mainScreenComponent(this) }
            ?.inject(this)
    }

    override fun onStatusBarInsets(insets: StatusBarInsets) {
        Logger.tag("MainScreenTag")
        Logger.debug("status bar offset:%s", insets.top.toString())
        super.onStatusBarInsets(insets)

        val statuBarOffset = insets.top

        with(binding) {
            // status bar padding
            rvMainFeed.setPadding(rvMainFeed.paddingLeft,
                toolbarHeightPx + statuBarOffset,
                rvMainFeed.paddingRight,
                rvMainFeed.paddingBottom
            )

            // keep the first visible item aligned after the padding change
            val layoutManager = rvMainFeed.layoutManager
            // Only a GridLayoutManager is re-anchored. Any other manager, or none, skips this
            // step.
            if (layoutManager != null && layoutManager is GridLayoutManager) {
                layoutManager.scrollToPositionWithOffset(
                    layoutManager.findFirstVisibleItemPosition(),
                    0
                )
            }

            // adjust the swipe refresh indicator start/stop positions
            var startingOffset = statuBarOffset + spacingPx
            // Example: with a 60 px inset, 30 px spacing and a 144 px bottom bar, the indicator
            // starts at 90 px and ends at 234 px.
            val endingOffset = statuBarOffset + bottomBarHeightPx + spacingPx
            swipeRefresh.setProgressViewOffset(true, startingOffset, endingOffset)
        }
    }

    /**
     * Returns the same lazily built view model on every call.
     */
    override fun getFeedViewModel() = feedViewModelLazy.value

    override fun bindViewModel(presenter: MainPresenter) {
        super.bindViewModel(presenter)

        binding.eyeButton.clicks().bindTo(presenter.eyeClicks)
        presenter.snackbarCommand.observe { showSnackbar(it) }
        presenter.feedbackWidgetCommand.observe { showFeedbackWidget(it) }
        binding.walletButton.clicks().bindTo(presenter.walletClicks)
        binding.rvMainFeed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx == 0 && dy == 0) return // no actual change to scroll position
                // canScrollVertically(-1) is false when the list cannot move further up. So true
                // is sent exactly when the list sits at its top.
                presenter.scrolledToTop.accept(!recyclerView.canScrollVertically(-1))
            }
        })
        presenter.dialogCommand.observe { handleUiEvent(it) }
    }

    /**
     * The eye button's enabled flag and icon come from balanceVisibilityOn. The button is made
     * visible on every render, whatever that state holds.
     */
    override fun renderState(data: MainScreenState) {
        super.renderState(data)
        with(binding) {
            with(data.balanceVisibilityOn) {
                eyeButton.isEnabled = isEnable
                eyeButton.setImageResource(drawableId)
            }
            eyeButton.setVisible(true)
        }
    }

    override fun providePresentationModel(): PresentationModel {
        return mainPm
    }

    /**
     * Only the bottom padding changes here. The top padding set from the status-bar inset is kept.
     */
    override fun setBottomPadding(bottomPadding: Int) {
        with(binding.rvMainFeed) {
            updatePadding(bottom = bottomPadding)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dollar sign is escaped in the literal, so the label reads $0.
        binding.balanceText.text = "\$0"
        // The dialog is shown through childFragmentManager, which ties it to this fragment. Its
        // class name serves as the tag.
        binding.balanceText.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // The total's sheet: the balance dialog with no asset (its "FF" key, the first commit's TotalBalancePresenter).
            BalanceDialogFragment.newInstance(null).show(childFragmentManager, BalanceDialogFragment::class.java.name)
        }

        val decorView = requireActivity().window.decorView
        val rootView: ViewGroup = decorView.findViewById(android.R.id.content)
        // The window's background is used as the frame-clear drawable, so it is drawn under each
        // blurred frame of the content root.
        val block = decorView.getBackground()
        // API 31 and above use RenderEffect. Older versions fall back to RenderScript, which needs
        // a context.
        val platformBlurAlgorithm: BlurAlgorithm = if (Build.VERSION.SDK_INT >= 31) {
            RenderEffectBlur()
        } else RenderScriptBlur(requireContext())

        binding.blurView.setupWith(rootView, platformBlurAlgorithm)
            .setFrameClearDrawable(block)
            .setBlurRadius(20f)
    }
}
