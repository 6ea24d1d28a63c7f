/*
 * Hosts a content frame of child screens switched by a custom bottom navigation bar, plus a
 * bottom-sheet panel that holds a single `BottomSheetNavigatorScreen`. Subclasses supply the menu
 * items, the item count and a screen factory per item id. `onViewCreated` shows the home screen on
 * first creation, sets up insets and the sheet behaviour, then calls `setupBottomNav`. Selecting
 * an item reports its id to the presentation model, swaps the visible child and closes the sheet.
 * Presenter state streams hide the toolbar or nav bar and reset the sheet or the bar.
 */
package app.navigation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.feature.navbar.CustomBottomNavBar
import bottomsheet.navigator.BottomSheetNavigatorScreen
import app.base.KeyboardAwareFragment
import app.ui.binding.ScreenBottomNavigationBinding
import app.fragments.HomeFragmentProvider
import me.dmdev.rxpm.bindTo

import navigation.ScreenFactory as FragmentScreen
import app.logging.Logger
import app.extensions.withArgs

abstract class BottomNavFragment : KeyboardAwareFragment<NavigationViewModel, ScreenBottomNavigationBinding>(R.layout.screen_bottom_navigation),
    BottomSheetNavigatorScreen.DismissListener {
    /**
     * Must be assigned before `providePresentationModel` is called; reading it earlier throws for
     * an uninitialized `lateinit` property.
     */
    lateinit var bottomNavPm: NavigationViewModel
    override fun providePresentationModel(): NavigationViewModel = bottomNavPm

    override fun onResume() {
        super.onResume()
        (binding as ScreenBottomNavigationBinding).root.requestApplyInsets()
    }

    abstract fun getSheetMenuItem(): MenuItem
    abstract fun getNavMenuItem(): MenuItem

    /**
     * Each binding ignores the emitted value: every emission hides the toolbar or nav bar, closes
     * the sheet or rebuilds the bar listener.
     */
    override fun bindPresenter(pm: NavigationViewModel) {
        val bottomNavPm = pm
        bottomNavPm.walletPresenterState.bindTo {
            setToolbarHidden(true)
        }

        bottomNavPm.progressState.bindTo {
            setNavBarHidden(true)
        }

        bottomNavPm.refreshState.bindTo {
            hideBottomSheet()
        }

        bottomNavPm.resetRequiredState.bindTo {
            setupBottomNav()
        }
    }

    /**
     * The hide request travels to the presentation model as an `ActionToScreen` on
     * `screenActions`, not as a direct view change.
     */
    fun setToolbarHidden(hidden: Boolean) {
        val transition = ActionToScreen(
            ActionToScreen.ScreenBar.TOOLBAR,
            hidden
        )
        presentationModel.screenActions.accept(transition)
    }

    fun setNavBarHidden(hidden: Boolean) {
        val transition = ActionToScreen(
            ActionToScreen.ScreenBar.NAV_BAR,
            hidden
        )
        presentationModel.screenActions.accept(transition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored child fragments survive recreation, so the home screen is added only when none
        // exist, which avoids a duplicate.
        if (childFragmentManager.fragments.isEmpty()) {
            showFragment(HomeFragmentProvider.instance, false)
        }

        view.setOnApplyWindowInsetsListener(WindowInsetsHandler(this))
        (binding as ScreenBottomNavigationBinding).backButton.setOnClickListener { hideBottomSheet() }

        // `hideBottomSheet` and the sheet helpers depend on this `lateinit` field, so it is set
        // before `setupBottomNav` runs.
        this.bottomSheetBehavior = BottomSheetBehavior.from((binding as ScreenBottomNavigationBinding).detailsPanel)

        this.bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(view: View, state: Int) {
                // Collapsed and hidden both count as closed: the FAB is reset and the sheet
                // fragment removed; the nullable binding cast tolerates a callback arriving after
                // the view's binding is gone.
                when (state) {
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                        hideBottomSheet()
                        (binding as ScreenBottomNavigationBinding?)?.backButton?.visibility = View.GONE
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        (binding as ScreenBottomNavigationBinding).backButton.visibility = View.VISIBLE
                        (binding as ScreenBottomNavigationBinding).backButton.alpha = 1f
                    }
                    else -> {
                    }
                }
            }

            // The back button's alpha follows the slide offset, e.g. 0.5 gives a half-transparent
            // button; any exception is logged instead of thrown.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                try {
                    if (slideOffset > 0) {
                        if ((binding as ScreenBottomNavigationBinding).backButton.visibility != View.VISIBLE) {
                            (binding as ScreenBottomNavigationBinding).backButton.visibility =
                                View.VISIBLE
                        }
                    }

                    (binding as ScreenBottomNavigationBinding).backButton.alpha = slideOffset
                } catch (e: Exception) {
                    Logger.instance.error(e)
                }

            }
        })
        setupBottomNav()
    }

    lateinit var bottomSheetBehavior: BottomSheetBehavior<FragmentContainerView>

    abstract fun getNavItemCount(): Int

    override fun createBindingFactory(): (View) -> ScreenBottomNavigationBinding =
        ScreenBottomNavigationBinding::bind

    fun onFragmentReady() {

    }

    abstract fun createFragmentForItem(itemId: Int): FragmentScreen

    override fun onDestroy() {
        App.componentManager.release(this)
        super.onDestroy()
    }

    /**
     * Returns the first child, in the fragment manager's order, that is not hidden and is not the
     * sheet screen, or null if there is none; it is recomputed on each read.
     */
    val currentFragment: Fragment?
        get() {
            childFragmentManager.fragments.forEach { fragment ->
                if (!fragment.isHidden && fragment !is BottomSheetNavigatorScreen) {
                    return fragment
                }
            }

            return null

        }

    /**
     * Runs from `onViewCreated` and on every `resetRequiredState` emission, so it clears the old
     * listener before attaching a new one and then posts `NavSelectionRunnable` to run later on
     * the bar's message queue.
     */
    fun setupBottomNav() {
        val bottomNav = (binding as ScreenBottomNavigationBinding).bottomNav
        // Drop any previously attached listener before attaching a fresh one
        bottomNav.setOnItemSelectedListener(
            null
        );

        fun showSheet() {
            (binding as ScreenBottomNavigationBinding).backButton.visibility = View.VISIBLE
            (binding as ScreenBottomNavigationBinding).backButton.alpha = 1f
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The tag lookup means only one sheet screen is ever added; the bar's current height
            // is passed as its bottom-padding argument.
            if (childFragmentManager.findFragmentByTag("BottomSheetNavigatorScreen") == null) {
                val bottomPadding = (binding as ScreenBottomNavigationBinding).bottomNav.height
                val sheet = BottomSheetNavigatorScreen().also {
                    it.withArgs("args_bottom_padding" to bottomPadding)
                    it.dismissListener = this@BottomNavFragment
                }
                childFragmentManager.beginTransaction()
                    .add(
                        R.id.detailsPanel,
                        sheet,
                        "BottomSheetNavigatorScreen"
                    )
                    .commitAllowingStateLoss()
            }
        }

        fun hideSheet() {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        }

        bottomNav.setOnItemSelectedListener(object :
            CustomBottomNavBar.OnItemSelectedListener {
            override fun onFabActivated() {
                showSheet()
            }

            override fun onFabDeactivated() {
                hideSheet()
            }

            // The id goes to `actionStream` first; the screen is then shown without reordering and
            // the sheet is closed.
            override fun onItemSelected(item: MenuItem) {
                val id = item.itemId
                presentationModel.actionStream.accept(id)
                showFragment(createFragmentForItem(item.itemId), false)
                hideBottomSheet()
            }
        })

        (binding as ScreenBottomNavigationBinding).bottomNav.post(
            NavSelectionRunnable(
                bottomNav,
                this
            )
        )
    }

    /**
     * Dismissing the sheet screen returns the FAB to its inactive state so the bar matches the
     * closed sheet.
     */
    override fun onDismiss() {
        (binding as ScreenBottomNavigationBinding).bottomNav.setFabActiveState(false)

    }

    /**
     * Safe to call when no sheet fragment exists; it only sets the hidden state and resets the
     * FAB.
     */
    fun hideBottomSheet() {
        (binding as ScreenBottomNavigationBinding?)?.bottomNav?.setFabActiveState(false)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        val sheet = childFragmentManager.findFragmentByTag("BottomSheetNavigatorScreen")
        if (sheet != null) {
            val transaction = childFragmentManager.beginTransaction()
                .remove(sheet)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Screens are tagged by `name()`. With `reorder` and an existing tag, the old instance is
     * removed and a new one added; otherwise a missing screen is added, the current one hidden and
     * an existing one shown.
     */
    fun showFragment(fragment: FragmentScreen, reorder: Boolean) {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val existing = fragmentManager.findFragmentByTag(fragment.name())
        transaction
            .setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out, 0, 0
            )
        if (existing != null && reorder) {
            // Replace the already added screen with a freshly created one
            if (currentFragment != null) {
                transaction.hide(currentFragment!!)
            }
            transaction.show(existing)
            transaction.remove(existing)
            // `create()` must return non-null; a null result throws here before anything is
            // committed.
            val f = fragment.create()!!
            transaction.add(R.id.contentFrame, f, fragment.name())
        } else {
            if (currentFragment != null) {
                if (existing != null) {
                    if (currentFragment == existing) {
                        // Selecting the screen already on display returns without committing, so
                        // the started transaction is dropped and nothing changes.
                        return
                    }
                }
            }

            if (existing == null) {
                val f = fragment.create()!!
                transaction.add(R.id.contentFrame, f, fragment.name())
            }
            if (currentFragment != null) {
                transaction.hide(currentFragment!!)
            }
            if (existing != null) {
                transaction.show(existing)
            }
        }

        transaction.commitAllowingStateLoss()
    }
}
