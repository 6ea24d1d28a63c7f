package components

import kinds.WalletKind
import modules.ScreenModule

/**
 * The balance alert editor's graph (app.alerts3.WalletFactory builds it for an AlertScreenFragment), made under the
 * fragment's own scope or under the root graph, as its [WalletKind] says.
 */
interface WalletComponent {
    interface Builder {
        fun screenModule(module: ScreenModule): Builder
        fun walletKind(kind: WalletKind): Builder
        fun build(): WalletComponent
    }
}
