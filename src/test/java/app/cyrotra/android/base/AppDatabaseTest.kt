/*
 * Checks the Room database against real SQLite under Robolectric. The schema creates thirteen app
 * tables, rows survive closing and reopening, clearAllTables empties them, and a file whose table
 * differs is refused.
 */
package app.cyrotra.android.base

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The file name is fixed, so the second open reads what the first open wrote. Main-thread
     * queries are allowed for the test.
     */
    private fun open() = Room.databaseBuilder(context, AppDatabase::class.java, "schema-test.db").allowMainThreadQueries().build()

    /**
     * Reads the first column of the first row, so the query must return at least one row.
     */
    private fun count(db: AppDatabase, sql: String) =
        db.openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun createsValidatesAndClearsTheThirteenTables() {
        val db = open()
        assertTrue(db is AppDatabase_Impl)
        // Room's bookkeeping table and the Android and SQLite internal tables are left out of the
        // count.
        assertEquals(13, count(db, "SELECT count(*) FROM sqlite_master WHERE type='table' AND name NOT IN ('room_master_table','android_metadata','sqlite_sequence')"))
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO pages (page_id, title, status, parent_id, type, slug) VALUES ('1', 'About', 'publish', 0, 'page', 'about')")
        db.close()

        val reopened = open()
        assertEquals(1, count(reopened, "SELECT count(*) FROM pages"))
        // clearAllTables removes the rows but keeps the tables.
        reopened.clearAllTables()
        assertEquals(0, count(reopened, "SELECT count(*) FROM pages"))
        reopened.close()
    }

    @Test
    fun aFileWhoseTableDiffersFromTheSchemaIsRefused() {
        val file = context.getDatabasePath("foreign.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { it.execSQL("CREATE TABLE pages (page_id TEXT PRIMARY KEY, title TEXT)") }
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "foreign.db").allowMainThreadQueries().build()
        // Room checks the schema on first open and throws because the existing pages table lacks
        // the entity's columns; the message names the table and the entity.
        val error = assertThrows(IllegalStateException::class.java) { db.openHelper.writableDatabase }
        assertTrue(error.message!!.contains("pages(app.cyrotra.android.entity.PagesEntity)"))
    }
}
