package fallback

/**
 * A value a chain goes on with in place of a failed or missing step: the soups' fallback kinds
 * (app.cylevan.ActionHandler kind 4, app.cylevan.CompositeHandler kind 6) hand back their target, the fallback, as it is.
 */
interface Fallback
