package defaults

/** A result that stands for itself: app.cylevan.DelegatingHandler kind 6 returns it whatever it is handed. */
interface DefaultResult
