@file:JvmName("FragmentNavigator")

package navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import fragment.Animation
import io.noone.androidwallet.R
import timber.log.Timber

/**
 * Pops the top entry off the back stack.
 */
fun FragmentManager.clearBackStack() {
    popBackStack()
}

/**
 * Pops the back stack down to the entry with the specified [screenName], if a fragment with
 * that tag exists.
 *
 * @param screenName The screen name of the [Fragment] to pop to.
 */
fun FragmentManager.popBackStackTo(screenName: String) {
    if (findFragmentByTag(screenName) != null) {
        // Flag 0 keeps the named entry on the stack and pops only the entries above it.
        popBackStack(screenName, 0)
    }
}

/**
 * Clears all entries on the back stack.
 */
fun FragmentManager.popAllBackStack() {
    val count = backStackEntryCount
    if (count < 0) {
        return
    }
    // popBackStackImmediate runs synchronously, so each pop finishes before the next one starts.
    repeat(count + 1) {
        popBackStackImmediate()
    }
}

/**
 * Replaces the current screen with a new screen. This clears
 * the back stack.
 */
fun FragmentManager.replaceScreen(
    screen: Fragment,
    block: FragmentTransaction.() -> Any? = {}
) {
    val screenName = screen::class.java.name
    this.commit {
        // The count is read while this transaction is being built, and each clearBackStack queues
        // one asynchronous pop.
        val count = backStackEntryCount
        repeat(count) {
            clearBackStack()
        }
        block()
        // The tag and the back-stack name are both the fully qualified class name, so
        // popBackStackTo can find this screen by that name.
        add(R.id.primary_content, screen, screenName)
        addToBackStack(screenName)
        setReorderingAllowed(true)
    }
}

/** Applies the fragment transaction animations for sliding over. */
fun FragmentTransaction.applySlideAnimations() {
    // Enter and popEnter share one resource, as do exit and popExit, so going back replays the
    // same slide.
    setCustomAnimations(
        R.anim.new_nav_slide_in_from_right,
        R.anim.new_nav_slide_out_to_left,
        R.anim.new_nav_slide_in_from_right,
        R.anim.new_nav_slide_out_to_left
    )
}

/**
 * Opens a new screen in this [FragmentManager].
 *
 * @param screen The screen to add to the back stack.
 * @param tag The name to use as the tag of this fragment. Defaults to the class name
 * of [screen].
 * @param containerViewId The view to add the fragment to. If not provided, `R.id.primary_content`
 * will be used.
 * @param txType The type of fragment transaction to use to add the screen.
 * @param animation The animation to use for the screen transition.
 * @param configBlock A block where the [FragmentTransaction] can be modified.
 */
@Suppress("LongParameterList")
fun FragmentManager.openScreen(
    screen: Fragment,
    tag: String = screen::class.java.name,
    txType: TransactionType = TransactionType.REPLACE,
    @IdRes containerViewId: Int = R.id.primary_content,
    animation: Animation = Animation.SLIDE,
    configBlock: ((FragmentTransaction).() -> FragmentTransaction)? = null
) {
    // commit() after the state is saved throws IllegalStateException, so the request is logged and
    // dropped instead.
    if (isStateSaved) {
        Timber.tag("FragmentNavigation").e("Attempted to open screen after state was saved.")
        return
    }
    val transaction = beginTransaction().let {
        // The transaction returned by configBlock is used, or the original one if no block is
        // given.
        configBlock?.invoke(it) ?: it
    }
    // This is set after configBlock runs, so the block cannot turn reordering on.
    transaction.setReorderingAllowed(false)

    // These animations also replace any that configBlock set; NONE leaves the block's animations
    // in place.
    when (animation) {
        Animation.MODAL -> transaction.setCustomAnimations(
            R.anim.modal_fade_in_anim,
            R.anim.new_nav_slide_out_to_left,
            R.anim.new_nav_slide_in_from_right,
            R.anim.modal_fade_out_anim,
        )
        Animation.SLIDE -> transaction.applySlideAnimations()
        Animation.NONE -> Unit
    }

    when (txType) {
        TransactionType.REPLACE -> transaction.replace(
            containerViewId,
            screen,
            tag
        )
        TransactionType.ADD -> transaction.add(
            containerViewId,
            screen,
            tag
        )
    }
    // The tag doubles as the back-stack name, so popBackStackTo(tag) can return to this entry.
    transaction
        .addToBackStack(tag)
        .commit()
}

/** Applies the fragment transaction animations for hovering modals. */
fun FragmentTransaction.applyModalAnimations() {
    setCustomAnimations(
        R.anim.new_nav_fade_in,
        R.anim.new_nav_slide_out_to_top,
        R.anim.new_nav_slide_in_from_top,
        R.anim.new_nav_fade_out,
    )
}
