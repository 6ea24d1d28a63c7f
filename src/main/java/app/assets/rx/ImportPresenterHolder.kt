package app.assets.rx

/** The import (add assets) screen's presenter, under the name app.asset2.MultiActionHandler (kind 6) hands the loaded list to. */
typealias ImportPresenterHolder = ImportPresenter
