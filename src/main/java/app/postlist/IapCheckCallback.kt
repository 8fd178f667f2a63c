package app.postlist

/** Receives whether an item is sold as an in-app purchase. */
typealias IapCheckCallback = (Boolean) -> Unit
