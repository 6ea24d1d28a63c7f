package results

/**
 * The value a failed step falls back to (app.tasks.ImageRotationLoader's mapper returns the one it holds for any
 * error); no caller reads a member of it.
 */
class DefaultResult
