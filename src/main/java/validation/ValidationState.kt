package validation

/** Whether a form's field shows, and the text it shows (app.cylevan.CompositeHandler kind 8). */
data class ValidationState(val visible: Boolean, val text: String)
