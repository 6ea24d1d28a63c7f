package com.valtatix.android.internal.common.signing.cacao

/** Cacao under the name this package's importers use (com.reown.android.internal.common.signing.cacao.Cacao). */
typealias Cacao = com.reown.android.internal.common.signing.cacao.Cacao
