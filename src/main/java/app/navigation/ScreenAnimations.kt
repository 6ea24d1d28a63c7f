package app.navigation

import androidx.fragment.app.FragmentTransaction
import io.noone.androidwallet.R

/** The main screen's slides for a screen opened over it and for going back (as app.mainscreen.ApplyAnimations sets them). */
fun FragmentTransaction.applyScreenAnimations(): FragmentTransaction =
    setCustomAnimations(R.anim.slide_in_end, R.anim.slide_out_end, R.anim.slide_in_start, R.anim.slide_out_start)

/** The slides of going back: the screen below comes in from the left, the closed one leaves to the right (app.garralin.AssetMappingFunction kind 1). */
fun FragmentTransaction.setBackwardTransition(): FragmentTransaction =
    setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right, R.anim.slide_in_from_left, R.anim.slide_out_to_right)
