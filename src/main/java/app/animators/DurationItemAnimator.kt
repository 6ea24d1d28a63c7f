package app.animators

/** The exchange details list's item animator (its durations set by the screen): androidx's default animator. */
typealias DurationItemAnimator = androidx.recyclerview.widget.DefaultItemAnimator
