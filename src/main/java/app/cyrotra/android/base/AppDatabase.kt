/*
 * Gives callers the Room database's five DAOs, one per cached kind of content: posts, pages,
 * menus, taxonomies and the dashboard. Each abstract getter must be implemented by the database
 * implementation class.
 */
package app.cyrotra.android.base

import androidx.room.RoomDatabase
import dao.DashboardDao
import dao.MenuDao
import dao.PageDao
import dao.PostDao
import dao.TaxonomyDao

/**
 * The local cache. Room builds it through the hand-written AppDatabase_Impl, which holds the schema.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getPostDao(): PostDao
    abstract fun getPageDao(): PageDao
    abstract fun getMenuDao(): MenuDao
    abstract fun getTaxonomyDao(): TaxonomyDao
    abstract fun getDashboardDao(): DashboardDao
}
