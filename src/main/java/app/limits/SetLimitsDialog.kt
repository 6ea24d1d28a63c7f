package app.limits

/** The set-limit dialog under the name its Confirm click casts it to (app.ui.LimitsClickListener kind 3). */
typealias SetLimitsDialog = SetLimitsDialogFragment
