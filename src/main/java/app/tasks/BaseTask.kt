package app.tasks

/** Base of the one-shot commands a screen model posts to its screen (app.base2.EmptyBaseTask is one). */
abstract class BaseTask
