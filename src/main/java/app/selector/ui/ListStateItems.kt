package app.selector.ui

import app.model3.BaseItem
import me.dmdev.rxpm.State

/** The rows a list state shows now (ActionLambda kind 9 finds a transaction's row in the inbox list); none before the first list. */
internal val State<List<BaseItem>>.items: List<BaseItem>
    get() = valueOrNull ?: emptyList()
