package app.history2

/** What a history row's click reaches: the function run with the clicked item (app.history.ClickHandler). */
class ClickTarget(val onItemClick: (Any?) -> Unit)
