package app.alertdetails

import alerts2.ActionType
import alerts2.ControlCategory

/** The alert details rows' callbacks, as AlertDetailsFragment hands them to AlertDetailsAdapter and its holders. */
typealias PmForwardRef = (ActionType) -> Unit
typealias PmForwardRefTwo = (ControlCategory) -> Unit
typealias PmToggleRef = (ControlCategory, Boolean) -> Unit
typealias DeleteRequestRef = () -> Unit
typealias PmNameRef = (String) -> Unit
