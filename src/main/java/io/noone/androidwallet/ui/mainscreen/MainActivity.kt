package io.noone.androidwallet.ui.mainscreen

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.noone.androidwallet.R

/**
 * The app's only activity: screens are fragments in primary_content, opened through
 * navigation.FragmentNavigator, and two modal bottom sheets lie over them.
 */
class MainActivity : AppCompatActivity() {

    lateinit var mFirstBottomSheetBehavior: BottomSheetBehavior<FragmentContainerView>
    lateinit var mSecondBottomSheetBehavior: BottomSheetBehavior<FragmentContainerView>

    /** Dims the screen behind a modal sheet as far as the sheet is open. */
    lateinit var firstBottomSheetTintView: View
    lateinit var secondBottomSheetTintView: View

    /** Runs once after a modal sheet has been closed and emptied. */
    var pendingCallback: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        firstBottomSheetTintView = findViewById(R.id.first_modal_tint)
        secondBottomSheetTintView = findViewById(R.id.second_modal_tint)
        mFirstBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.first_modal_buttom_sheet_frame))
        mSecondBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.second_modal_buttom_sheet_frame))
        mFirstBottomSheetBehavior.state = INITIAL_STATE
        mSecondBottomSheetBehavior.state = INITIAL_STATE
    }

    companion object {
        /** The state both modal sheets start in. */
        const val INITIAL_STATE = BottomSheetBehavior.STATE_HIDDEN

        @JvmField
        val `$stable` = 0
    }
}
