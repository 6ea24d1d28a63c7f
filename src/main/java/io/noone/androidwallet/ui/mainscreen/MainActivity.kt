package io.noone.androidwallet.ui.mainscreen

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import app.lock.IAppLockingManager
import app.mainscreen.FirstSheetCallback
import app.mainscreen.SecondSheetCallback
import app.navigation.MessageHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fragment.NamedFragmentHolder
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import navigation.openScreen
import ui.fragment.Message

/**
 * The app's only activity: screens are fragments in primary_content, opened through
 * navigation.FragmentNavigator, and two modal bottom sheets lie over them. Screens hand the
 * messages they cannot handle (screens to open) up to it, and so does the app's router.
 */
class MainActivity : AppCompatActivity(), MessageHandler {

    lateinit var mFirstBottomSheetBehavior: BottomSheetBehavior<FragmentContainerView>
    lateinit var mSecondBottomSheetBehavior: BottomSheetBehavior<FragmentContainerView>

    /** Dims the screen behind a modal sheet as far as the sheet is open. */
    lateinit var firstBottomSheetTintView: View
    lateinit var secondBottomSheetTintView: View

    /** Runs once after a modal sheet has been closed and emptied. */
    var pendingCallback: () -> Unit = {}

    val appLockingManager: IAppLockingManager
        get() = App.appComponent.appLockingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        firstBottomSheetTintView = findViewById(R.id.first_modal_tint)
        secondBottomSheetTintView = findViewById(R.id.second_modal_tint)
        mFirstBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.first_modal_buttom_sheet_frame))
        mSecondBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.second_modal_buttom_sheet_frame))
        mFirstBottomSheetBehavior.state = INITIAL_STATE
        mSecondBottomSheetBehavior.state = INITIAL_STATE
        mFirstBottomSheetBehavior.addBottomSheetCallback(FirstSheetCallback(this))
        mSecondBottomSheetBehavior.addBottomSheetCallback(SecondSheetCallback(this))
    }

    override fun onResume() {
        super.onResume()
        App.appComponent.router.attach(this)
    }

    override fun onPause() {
        App.appComponent.router.detach(this)
        super.onPause()
    }

    /** A screen message opens its fragment over the current screen; other messages are not handled here. */
    override fun handleMessage(message: Message): Boolean {
        val fragment = (message as? NamedFragmentHolder)?.fragment ?: return false
        supportFragmentManager.openScreen(fragment, message.className)
        return true
    }

    companion object {
        /** The state both modal sheets start in. */
        const val INITIAL_STATE = BottomSheetBehavior.STATE_HIDDEN

        @JvmField
        val `$stable` = 0
    }
}
