package dialogs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet that offers to pick an image; the navigation opens it (app.navigation.AlertsActionDispatcher kind 0) and its close button dismisses it (app.ui.SettingsClickListener kind 1). */
class ImagePickerDialog : BottomSheetDialogFragment()
