package views

import android.view.View

/** The view [id] inside [view] (the view itself when it has that id), or null: what a hand-written binding looks up. */
fun findChildView(id: Int, view: View): View? = view.findViewById(id)
