package app.tasks

import ui.fragment.Message

/** Base of the one-shot commands a screen model posts to its screen (app.base2.EmptyBaseTask is one). */
abstract class BaseTask : Message
