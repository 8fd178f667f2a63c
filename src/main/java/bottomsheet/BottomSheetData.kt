/*
 * Defaults to empty texts and a sheet the user can dismiss.
 */
package bottomsheet

/**
 * What an info sheet shows.
 */
class BottomSheetData {
    var title: String = ""
    var message: String = ""
    var buttonText: String = ""
    var cancelable: Boolean = true
}
