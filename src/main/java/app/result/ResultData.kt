package app.result

/** A launched activity's result code and data (androidx.activity.result.ActivityResult): the browser's file chooser answer. */
typealias ResultData = androidx.activity.result.ActivityResult
