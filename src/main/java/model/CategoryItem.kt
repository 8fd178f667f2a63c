/*
 * Every field is mutable and nullable, and all stay null until a caller sets them.
 */
package model

/**
 * One row of a category list: its title, its id and its parent's id.
 */
class CategoryItem {
    var title: String? = null
    var id: String? = null
    var parent: String? = null
}
