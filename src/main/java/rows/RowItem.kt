package rows

/** A row of app.ui.factory.RowsFragment's list; no first-commit line reads a member of it, so it holds none. */
class RowItem
