package theme

/** The app's one translator. */
typealias TextTranslator = utils.TextTranslator
