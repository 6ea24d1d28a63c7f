package com.valtatix.android.utils.cacao

/** CacaoSignerUtil under the name this package's importers use (com.reown.android.utils.cacao.CacaoSignerUtil). */
typealias CacaoSignerUtil = com.reown.android.utils.cacao.CacaoSignerUtil
