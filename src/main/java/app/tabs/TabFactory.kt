package app.tabs

import navigation.ScreenFactory

/** A pager tab's screen: a screen factory whose tag names the fragment the tab shows. */
typealias TabFactory = ScreenFactory

/** The tag under which the tab's fragment is kept (and whose hash is the tab's id). */
fun TabFactory.tag(): String = name()
