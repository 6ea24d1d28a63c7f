package portfolioui

import java.io.Serializable

/** What the portfolio details screen is opened with; no first-commit line reads a member of it, so it holds none. */
class PortfolioArgs : Serializable
