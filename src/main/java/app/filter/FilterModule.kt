package app.filter

import app.di.MetaModule

/** The activity filter parameter screen's module under the name app.brarenia.LazyProvider kind 2 makes it by. */
class FilterModule : MetaModule()
