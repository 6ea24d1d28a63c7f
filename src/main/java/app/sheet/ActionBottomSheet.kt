package app.sheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet of actions; app.asset.ActionHandler kind 3 dismisses it. */
open class ActionBottomSheet : BottomSheetDialogFragment()
