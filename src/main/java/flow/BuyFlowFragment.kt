package flow

/** The buy flow that hosts the Buy screens; its components are found through [app.solrolin.SolroLinFragment.dependencyHolder]. */
typealias BuyFlowFragment = app.solrolin.SolroLinFragment
