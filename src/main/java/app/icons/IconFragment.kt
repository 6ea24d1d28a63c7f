package app.icons

import androidx.fragment.app.Fragment

/** A screen whose icons are resolved from drawable ids against its context (app.jalveno.SwapActionHandler kind 3). */
open class IconFragment : Fragment()
