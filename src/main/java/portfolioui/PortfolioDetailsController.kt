package portfolioui

import portfolio.PortfolioDetailsFragment

/** Drives [fragment] for the portfolio it was opened with ([args]); app.ui.factory.ViewSupplier's last kind builds it. */
class PortfolioDetailsController(val args: PortfolioArgs, val fragment: PortfolioDetailsFragment)
