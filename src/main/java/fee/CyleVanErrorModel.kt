package fee

/** The send input's error state under the name the confirm sheet (app.cylevan.CyleVanDialog) uses. */
typealias CyleVanErrorModel = InputState

/** The error's message under the name the confirm sheet reads. */
val InputState.Error.text: String get() = textError
