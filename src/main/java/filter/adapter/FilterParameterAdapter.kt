package filter.adapter

import android.content.Context
import app.adapter.FeedAdapter
import filter.FilterParameterType

/**
 * The filter parameter screen's list (app.init.handlers.SwitchSupplier kind 3): the filter rows' adapter
 * (app.adapter.FeedAdapter), a tapped parameter row handing its type to [onParameterClick]; the screen
 * has no title or asset row to tap.
 */
@Suppress("FunctionName")
fun FilterParameterAdapter(onParameterClick: (FilterParameterType) -> Unit, context: Context): FeedAdapter =
    FeedAdapter({}, {}, onParameterClick, context)
