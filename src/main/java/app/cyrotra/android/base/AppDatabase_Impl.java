/*
 * Connects the app's Room database to SQLite. It declares thirteen tables for pages, posts,
 * categories, taxonomy terms, dashboard items and menus. It checks an existing file against that
 * layout and returns one data-access object per DAO interface. Room calls createOpenHelper and
 * createInvalidationTracker while it builds the database. The helper's delegate then creates,
 * drops, validates and opens the file, and onOpen stores the handle in mDatabase. The DAO getters
 * each build their object lazily, once, passing this instance, and clearAllTables empties every
 * table in one transaction.
 */
package app.cyrotra.android.base;

import android.content.Context;

import dao.MenuDao;
import dao.MenuDaoImpl;
import dao.PageDao;
import dao.PageDaoImpl;
import dao.PostDao;
import dao.PostDaoImpl;
import dao.DashboardDao;
import dao.DashboardDaoImpl;
import dao.SharedState;
import dao.TaxonomyDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The unchecked warnings come from the raw HashSet locals in onValidateSchema. The class fills in
 * AppDatabase's DAO getters and the RoomDatabase hooks that create, validate and clear the schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The five DAO fields start null and are written only inside synchronized(this) in their
  // getters. Volatile lets another thread's unlocked first check see an object once it is
  // assigned.
  public volatile PageDaoImpl pageDao;

  public volatile PostDaoImpl postDao;

  public volatile MenuDaoImpl menuDao;

  public volatile DashboardDaoImpl dashboardDao;

  // Typed as SharedState but returned from getTaxonomyDao as a TaxonomyDao, so SharedState has to
  // implement that interface for this class to compile.
  public volatile SharedState taxonomyDao;

  // Room uses this tracker to tell observers when the named tables change.
  @Override
  public final androidx.room.InvalidationTracker createInvalidationTracker() {
    // Empty, because no table here has full-text shadow tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty, because no views are declared.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The thirteen names must match the tables in createAllTables. A table left out here would
    // change without its observers being told.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "pages","page_details","categories","blog_categories","custom_post","all_blog_categories","async_dashboard","post_details","posts","main_taxonomy","custom_post_details","primary_menu","secondary_menu");
  }

  // Builds the SQLite open helper that owns the file's lifecycle. All schema steps are delegated
  // to the anonymous RoomOpenHelper.Delegate below.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 1 is the schema version this code expects. After the delegate come two hash strings that
    // RoomOpenHelper compares with the one stored in room_master_table when it opens the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // RoomOpenHelper calls this for a new file before onCreate, and again after dropAllTables
      // when the schema is rebuilt from scratch.
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // Each statement uses IF NOT EXISTS, so running this step on a file that already holds
        // some tables leaves those tables untouched. These column definitions are the reference
        // that the validation in onValidateSchema compares against.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pages` (`page_id` TEXT NOT NULL, `title` TEXT NOT NULL, `status` TEXT NOT NULL, `parent_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`page_id`))");
        // Has the same six columns as pages, plus content and link.
        db.execSQL("CREATE TABLE IF NOT EXISTS `page_details` (`page_id` TEXT NOT NULL, `title` TEXT NOT NULL, `status` TEXT NOT NULL, `parent_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `slug` TEXT NOT NULL, `content` TEXT NOT NULL, `link` TEXT NOT NULL, PRIMARY KEY(`page_id`))");
        // Unlike blog_categories, term_id here is INTEGER and parent is TEXT. Code that copies
        // rows between these tables has to convert both columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`term_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `parent` TEXT NOT NULL, `children` TEXT NOT NULL, PRIMARY KEY(`term_id`))");
        // Has the same columns as all_blog_categories except children.
        db.execSQL("CREATE TABLE IF NOT EXISTS `blog_categories` (`term_id` TEXT NOT NULL, `name` TEXT NOT NULL, `parent` INTEGER NOT NULL, `link` TEXT NOT NULL, `taxonomy` TEXT NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`term_id`))");
        // Has every posts column plus rest_base and post_type. Author, content, excerpt and
        // embedded are the only columns that may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_post` (`post_id` TEXT NOT NULL, `author` INTEGER, `content` TEXT, `date` TEXT NOT NULL, `excerpt` TEXT, `featured_image` TEXT NOT NULL, `format` TEXT NOT NULL, `link` TEXT NOT NULL, `modified` TEXT NOT NULL, `slug` TEXT NOT NULL, `status` TEXT NOT NULL, `sticky` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `embedded` TEXT, `taxonomyMap` TEXT NOT NULL, `rest_base` TEXT NOT NULL, `post_type` TEXT NOT NULL, PRIMARY KEY(`post_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `all_blog_categories` (`term_id` TEXT NOT NULL, `name` TEXT NOT NULL, `parent` INTEGER NOT NULL, `link` TEXT NOT NULL, `taxonomy` TEXT NOT NULL, `slug` TEXT NOT NULL, `children` TEXT NOT NULL, PRIMARY KEY(`term_id`))");
        // Rows are keyed by item_type, so each item type can appear only once. Value is the only
        // column that may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `async_dashboard` (`item_type` TEXT NOT NULL, `enable` INTEGER NOT NULL, `label` TEXT NOT NULL, `position` TEXT NOT NULL, `style` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`item_type`))");
        // Here author is NOT NULL, while posts and custom_post allow NULL in author. A row whose
        // author is null cannot be stored here as it is.
        db.execSQL("CREATE TABLE IF NOT EXISTS `post_details` (`post_id` TEXT NOT NULL, `author` INTEGER NOT NULL, `content` TEXT, `date` TEXT NOT NULL, `excerpt` TEXT, `featured_image` TEXT NOT NULL, `format` TEXT NOT NULL, `link` TEXT NOT NULL, `modified` TEXT NOT NULL, `slug` TEXT NOT NULL, `status` TEXT NOT NULL, `sticky` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `embedded` TEXT, PRIMARY KEY(`post_id`))");
        // Differs from post_details only in its nullable author and the extra taxonomyMap column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `posts` (`post_id` TEXT NOT NULL, `author` INTEGER, `content` TEXT, `date` TEXT NOT NULL, `excerpt` TEXT, `featured_image` TEXT NOT NULL, `format` TEXT NOT NULL, `link` TEXT NOT NULL, `modified` TEXT NOT NULL, `slug` TEXT NOT NULL, `status` TEXT NOT NULL, `sticky` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `embedded` TEXT, `taxonomyMap` TEXT NOT NULL, PRIMARY KEY(`post_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `main_taxonomy` (`id` TEXT NOT NULL, `slug` TEXT NOT NULL, `name` TEXT NOT NULL, `taxonomy` TEXT NOT NULL, `link` TEXT NOT NULL, `rest_base` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Has the post_details columns plus post_type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_post_details` (`post_id` TEXT NOT NULL, `author` INTEGER NOT NULL, `content` TEXT, `date` TEXT NOT NULL, `excerpt` TEXT, `featured_image` TEXT NOT NULL, `format` TEXT NOT NULL, `link` TEXT NOT NULL, `modified` TEXT NOT NULL, `slug` TEXT NOT NULL, `status` TEXT NOT NULL, `sticky` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `embedded` TEXT, `post_type` TEXT NOT NULL, PRIMARY KEY(`post_id`))");
        // The primary_menu and secondary_menu tables have identical columns and are kept as two
        // separate tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `primary_menu` (`menu_id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `object` TEXT NOT NULL, `object_id` TEXT NOT NULL, `post_type` TEXT NOT NULL, `url` TEXT NOT NULL, `children` TEXT NOT NULL, PRIMARY KEY(`menu_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `secondary_menu` (`menu_id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `object` TEXT NOT NULL, `object_id` TEXT NOT NULL, `post_type` TEXT NOT NULL, `url` TEXT NOT NULL, `children` TEXT NOT NULL, PRIMARY KEY(`menu_id`))");
        // This bookkeeping table is not among the thirteen entity tables, so dropAllTables and
        // clearAllTables leave it in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed key makes INSERT OR REPLACE overwrite the single row instead of adding rows.
        // The hash written here is the same string given first to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0515197819f497bdc0f3f6227bb0ae77')");
      }

      // Drops only the thirteen entity tables. IF EXISTS lets this run on a file where some of
      // them are already gone.
      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `pages`");
        db.execSQL("DROP TABLE IF EXISTS `page_details`");
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `blog_categories`");
        db.execSQL("DROP TABLE IF EXISTS `custom_post`");
        db.execSQL("DROP TABLE IF EXISTS `all_blog_categories`");
        db.execSQL("DROP TABLE IF EXISTS `async_dashboard`");
        db.execSQL("DROP TABLE IF EXISTS `post_details`");
        db.execSQL("DROP TABLE IF EXISTS `posts`");
        db.execSQL("DROP TABLE IF EXISTS `main_taxonomy`");
        db.execSQL("DROP TABLE IF EXISTS `custom_post_details`");
        db.execSQL("DROP TABLE IF EXISTS `primary_menu`");
        db.execSQL("DROP TABLE IF EXISTS `secondary_menu`");
        // Callbacks are told of the destructive migration after the drops and before the tables
        // are created again. The list may be null, so it is checked before the loop.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // The tables already exist by the time this runs, so callbacks only receive the new handle.
      @Override
      public final void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Stores the opened handle in mDatabase and calls internalInitInvalidationTracker(db) before any registered callback runs.
      // Callbacks therefore see the database already attached.
      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Nothing is done after migrations finish.
      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Runs before any migration.
      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes the full-text sync triggers from the file, so they cannot fire while migrations
        // change tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // For each table in creation order, this builds the expected TableInfo and reads the live
      // one from the file, then compares the two. It returns at the first mismatch. For example,
      // if pages lacked slug, the read info would hold five columns where six are expected, equals
      // would fail, and the result would name pages with both layouts. RoomOpenHelper raises an
      // error with that text.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The capacity matches the six columns that follow.
        final HashMap<String, TableInfo.Column> _columnsPages = new HashMap<String, TableInfo.Column>(6);
        // The arguments are the name, the declared type, NOT NULL, the position in the primary key
        // and the default value. Position 1 marks the only key column; 0 marks a column outside
        // the key.
        _columnsPages.put("page_id", new TableInfo.Column("page_id", "TEXT", true, 1, null, 1));
        _columnsPages.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPages.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsPages.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, 1));
        _columnsPages.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPages.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        // Both sets are empty, so the expected layout declares no foreign keys and no indices on
        // this table.
        final HashSet _foreignKeysPages = new HashSet(0);
        final HashSet _indicesPages = new HashSet(0);
        final TableInfo _infoPages = new TableInfo("pages", _columnsPages, _foreignKeysPages, _indicesPages);
        // Reads the table's current columns, keys and indices from the opened file.
        final TableInfo _existingPages = TableInfo.read(db, "pages");
        // The comparison covers the table name, every column's type, nullability and key position,
        // and the foreign key and index sets.
        if (!_infoPages.equals(_existingPages)) {
          // The message names the table, its entity class, the layout this code expects and the
          // layout found.
          return new RoomOpenHelper.ValidationResult(false, "pages(app.cyrotra.android.entity.PagesEntity).\n"
                  + " Expected:\n" + _infoPages + "\n"
                  + " Found:\n" + _existingPages);
        }
        // The check repeats the pages check with content and link added, which gives eight
        // columns.
        final HashMap<String, TableInfo.Column> _columnsPageDetails = new HashMap<String, TableInfo.Column>(8);
        _columnsPageDetails.put("page_id", new TableInfo.Column("page_id", "TEXT", true, 1, null, 1));
        _columnsPageDetails.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPageDetails.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsPageDetails.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, 1));
        _columnsPageDetails.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPageDetails.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columnsPageDetails.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsPageDetails.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysPageDetails = new HashSet(0);
        final HashSet _indicesPageDetails = new HashSet(0);
        final TableInfo _infoPageDetails = new TableInfo("page_details", _columnsPageDetails, _foreignKeysPageDetails, _indicesPageDetails);
        final TableInfo _existingPageDetails = TableInfo.read(db, "page_details");
        if (!_infoPageDetails.equals(_existingPageDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "page_details(app.cyrotra.android.entity.PageDetailsEntity).\n"
                  + " Expected:\n" + _infoPageDetails + "\n"
                  + " Found:\n" + _existingPageDetails);
        }
        // Term_id is INTEGER here, so a file whose categories key is TEXT fails at this point,
        // even though the other category tables use TEXT keys.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsCategories.put("term_id", new TableInfo.Column("term_id", "INTEGER", true, 1, null, 1));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCategories.put("parent", new TableInfo.Column("parent", "TEXT", true, 0, null, 1));
        _columnsCategories.put("children", new TableInfo.Column("children", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysCategories = new HashSet(0);
        final HashSet _indicesCategories = new HashSet(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(app.cyrotra.android.entity.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // This layout is the one that the all_blog_categories check extends with children.
        final HashMap<String, TableInfo.Column> _columnsBlogCategories = new HashMap<String, TableInfo.Column>(6);
        _columnsBlogCategories.put("term_id", new TableInfo.Column("term_id", "TEXT", true, 1, null, 1));
        _columnsBlogCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsBlogCategories.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, 1));
        _columnsBlogCategories.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsBlogCategories.put("taxonomy", new TableInfo.Column("taxonomy", "TEXT", true, 0, null, 1));
        _columnsBlogCategories.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysBlogCategories = new HashSet(0);
        final HashSet _indicesBlogCategories = new HashSet(0);
        final TableInfo _infoBlogCategories = new TableInfo("blog_categories", _columnsBlogCategories, _foreignKeysBlogCategories, _indicesBlogCategories);
        final TableInfo _existingBlogCategories = TableInfo.read(db, "blog_categories");
        if (!_infoBlogCategories.equals(_existingBlogCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "blog_categories(app.cyrotra.android.entity.BlogCategoryEntity).\n"
                  + " Expected:\n" + _infoBlogCategories + "\n"
                  + " Found:\n" + _existingBlogCategories);
        }
        // There are eighteen columns. The false flags on author, content, excerpt and embedded
        // must agree with the nullable columns in the CREATE statement, or a fresh file would fail
        // its own check.
        final HashMap<String, TableInfo.Column> _columnsCustomPost = new HashMap<String, TableInfo.Column>(18);
        _columnsCustomPost.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 1, null, 1));
        _columnsCustomPost.put("author", new TableInfo.Column("author", "INTEGER", false, 0, null, 1));
        _columnsCustomPost.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsCustomPost.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsCustomPost.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, 1));
        _columnsCustomPost.put("featured_image", new TableInfo.Column("featured_image", "TEXT", true, 0, null, 1));
        _columnsCustomPost.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, 1));
        _columnsCustomPost.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsCustomPost.put("modified", new TableInfo.Column("modified", "TEXT", true, 0, null, 1));
        _columnsCustomPost.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columnsCustomPost.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsCustomPost.put("sticky", new TableInfo.Column("sticky", "INTEGER", true, 0, null, 1));
        _columnsCustomPost.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsCustomPost.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsCustomPost.put("embedded", new TableInfo.Column("embedded", "TEXT", false, 0, null, 1));
        _columnsCustomPost.put("taxonomyMap", new TableInfo.Column("taxonomyMap", "TEXT", true, 0, null, 1));
        _columnsCustomPost.put("rest_base", new TableInfo.Column("rest_base", "TEXT", true, 0, null, 1));
        _columnsCustomPost.put("post_type", new TableInfo.Column("post_type", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysCustomPost = new HashSet(0);
        final HashSet _indicesCustomPost = new HashSet(0);
        final TableInfo _infoCustomPost = new TableInfo("custom_post", _columnsCustomPost, _foreignKeysCustomPost, _indicesCustomPost);
        final TableInfo _existingCustomPost = TableInfo.read(db, "custom_post");
        if (!_infoCustomPost.equals(_existingCustomPost)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_post(app.cyrotra.android.entity.CustomPostEntity).\n"
                  + " Expected:\n" + _infoCustomPost + "\n"
                  + " Found:\n" + _existingCustomPost);
        }
        // These are the blog_categories columns plus children, which gives seven.
        final HashMap<String, TableInfo.Column> _columnsAllBlogCategories = new HashMap<String, TableInfo.Column>(7);
        _columnsAllBlogCategories.put("term_id", new TableInfo.Column("term_id", "TEXT", true, 1, null, 1));
        _columnsAllBlogCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAllBlogCategories.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, 1));
        _columnsAllBlogCategories.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsAllBlogCategories.put("taxonomy", new TableInfo.Column("taxonomy", "TEXT", true, 0, null, 1));
        _columnsAllBlogCategories.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columnsAllBlogCategories.put("children", new TableInfo.Column("children", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysAllBlogCategories = new HashSet(0);
        final HashSet _indicesAllBlogCategories = new HashSet(0);
        final TableInfo _infoAllBlogCategories = new TableInfo("all_blog_categories", _columnsAllBlogCategories, _foreignKeysAllBlogCategories, _indicesAllBlogCategories);
        final TableInfo _existingAllBlogCategories = TableInfo.read(db, "all_blog_categories");
        if (!_infoAllBlogCategories.equals(_existingAllBlogCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "all_blog_categories(app.cyrotra.android.entity.AllBlogCategoryEntity).\n"
                  + " Expected:\n" + _infoAllBlogCategories + "\n"
                  + " Found:\n" + _existingAllBlogCategories);
        }
        // Only value is expected to allow NULL, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAsyncDashboard = new HashMap<String, TableInfo.Column>(6);
        _columnsAsyncDashboard.put("item_type", new TableInfo.Column("item_type", "TEXT", true, 1, null, 1));
        _columnsAsyncDashboard.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
        _columnsAsyncDashboard.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        _columnsAsyncDashboard.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, 1));
        _columnsAsyncDashboard.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, 1));
        _columnsAsyncDashboard.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysAsyncDashboard = new HashSet(0);
        final HashSet _indicesAsyncDashboard = new HashSet(0);
        final TableInfo _infoAsyncDashboard = new TableInfo("async_dashboard", _columnsAsyncDashboard, _foreignKeysAsyncDashboard, _indicesAsyncDashboard);
        final TableInfo _existingAsyncDashboard = TableInfo.read(db, "async_dashboard");
        if (!_infoAsyncDashboard.equals(_existingAsyncDashboard)) {
          return new RoomOpenHelper.ValidationResult(false, "async_dashboard(app.cyrotra.android.entity.AsyncDashboardEntity).\n"
                  + " Expected:\n" + _infoAsyncDashboard + "\n"
                  + " Found:\n" + _existingAsyncDashboard);
        }
        // The author flag is true here and false for posts. A file built with the other setting
        // fails at this table.
        final HashMap<String, TableInfo.Column> _columnsPostDetails = new HashMap<String, TableInfo.Column>(15);
        _columnsPostDetails.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 1, null, 1));
        _columnsPostDetails.put("author", new TableInfo.Column("author", "INTEGER", true, 0, null, 1));
        _columnsPostDetails.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsPostDetails.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsPostDetails.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, 1));
        _columnsPostDetails.put("featured_image", new TableInfo.Column("featured_image", "TEXT", true, 0, null, 1));
        _columnsPostDetails.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, 1));
        _columnsPostDetails.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsPostDetails.put("modified", new TableInfo.Column("modified", "TEXT", true, 0, null, 1));
        _columnsPostDetails.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columnsPostDetails.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsPostDetails.put("sticky", new TableInfo.Column("sticky", "INTEGER", true, 0, null, 1));
        _columnsPostDetails.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPostDetails.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPostDetails.put("embedded", new TableInfo.Column("embedded", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPostDetails = new HashSet(0);
        final HashSet _indicesPostDetails = new HashSet(0);
        final TableInfo _infoPostDetails = new TableInfo("post_details", _columnsPostDetails, _foreignKeysPostDetails, _indicesPostDetails);
        final TableInfo _existingPostDetails = TableInfo.read(db, "post_details");
        if (!_infoPostDetails.equals(_existingPostDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "post_details(app.cyrotra.android.entity.PostDetailsEntity).\n"
                  + " Expected:\n" + _infoPostDetails + "\n"
                  + " Found:\n" + _existingPostDetails);
        }
        // Sixteen columns: the fifteen of post_details with author made nullable, plus
        // taxonomyMap.
        final HashMap<String, TableInfo.Column> _columnsPosts = new HashMap<String, TableInfo.Column>(16);
        _columnsPosts.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 1, null, 1));
        _columnsPosts.put("author", new TableInfo.Column("author", "INTEGER", false, 0, null, 1));
        _columnsPosts.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsPosts.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsPosts.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, 1));
        _columnsPosts.put("featured_image", new TableInfo.Column("featured_image", "TEXT", true, 0, null, 1));
        _columnsPosts.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, 1));
        _columnsPosts.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsPosts.put("modified", new TableInfo.Column("modified", "TEXT", true, 0, null, 1));
        _columnsPosts.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columnsPosts.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsPosts.put("sticky", new TableInfo.Column("sticky", "INTEGER", true, 0, null, 1));
        _columnsPosts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPosts.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPosts.put("embedded", new TableInfo.Column("embedded", "TEXT", false, 0, null, 1));
        _columnsPosts.put("taxonomyMap", new TableInfo.Column("taxonomyMap", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysPosts = new HashSet(0);
        final HashSet _indicesPosts = new HashSet(0);
        final TableInfo _infoPosts = new TableInfo("posts", _columnsPosts, _foreignKeysPosts, _indicesPosts);
        final TableInfo _existingPosts = TableInfo.read(db, "posts");
        if (!_infoPosts.equals(_existingPosts)) {
          return new RoomOpenHelper.ValidationResult(false, "posts(app.cyrotra.android.entity.PostListEntity).\n"
                  + " Expected:\n" + _infoPosts + "\n"
                  + " Found:\n" + _existingPosts);
        }
        // This table's key column is id, not a *_id name like the others.
        final HashMap<String, TableInfo.Column> _columnsMainTaxonomy = new HashMap<String, TableInfo.Column>(6);
        _columnsMainTaxonomy.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMainTaxonomy.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columnsMainTaxonomy.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsMainTaxonomy.put("taxonomy", new TableInfo.Column("taxonomy", "TEXT", true, 0, null, 1));
        _columnsMainTaxonomy.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsMainTaxonomy.put("rest_base", new TableInfo.Column("rest_base", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysMainTaxonomy = new HashSet(0);
        final HashSet _indicesMainTaxonomy = new HashSet(0);
        final TableInfo _infoMainTaxonomy = new TableInfo("main_taxonomy", _columnsMainTaxonomy, _foreignKeysMainTaxonomy, _indicesMainTaxonomy);
        final TableInfo _existingMainTaxonomy = TableInfo.read(db, "main_taxonomy");
        if (!_infoMainTaxonomy.equals(_existingMainTaxonomy)) {
          return new RoomOpenHelper.ValidationResult(false, "main_taxonomy(app.cyrotra.android.entity.MainTaxonomyEntity).\n"
                  + " Expected:\n" + _infoMainTaxonomy + "\n"
                  + " Found:\n" + _existingMainTaxonomy);
        }
        // There are sixteen columns, the post_details set plus post_type.
        final HashMap<String, TableInfo.Column> _columnsCustomPostDetails = new HashMap<String, TableInfo.Column>(16);
        _columnsCustomPostDetails.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 1, null, 1));
        _columnsCustomPostDetails.put("author", new TableInfo.Column("author", "INTEGER", true, 0, null, 1));
        _columnsCustomPostDetails.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsCustomPostDetails.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsCustomPostDetails.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, 1));
        _columnsCustomPostDetails.put("featured_image", new TableInfo.Column("featured_image", "TEXT", true, 0, null, 1));
        _columnsCustomPostDetails.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, 1));
        _columnsCustomPostDetails.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsCustomPostDetails.put("modified", new TableInfo.Column("modified", "TEXT", true, 0, null, 1));
        _columnsCustomPostDetails.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columnsCustomPostDetails.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsCustomPostDetails.put("sticky", new TableInfo.Column("sticky", "INTEGER", true, 0, null, 1));
        _columnsCustomPostDetails.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsCustomPostDetails.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsCustomPostDetails.put("embedded", new TableInfo.Column("embedded", "TEXT", false, 0, null, 1));
        _columnsCustomPostDetails.put("post_type", new TableInfo.Column("post_type", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysCustomPostDetails = new HashSet(0);
        final HashSet _indicesCustomPostDetails = new HashSet(0);
        final TableInfo _infoCustomPostDetails = new TableInfo("custom_post_details", _columnsCustomPostDetails, _foreignKeysCustomPostDetails, _indicesCustomPostDetails);
        final TableInfo _existingCustomPostDetails = TableInfo.read(db, "custom_post_details");
        if (!_infoCustomPostDetails.equals(_existingCustomPostDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_post_details(app.cyrotra.android.entity.CustomPostDetailsEntity).\n"
                  + " Expected:\n" + _infoCustomPostDetails + "\n"
                  + " Found:\n" + _existingCustomPostDetails);
        }
        // This check and the secondary_menu check below use the same column set. They still run
        // separately, because each table can drift on its own.
        final HashMap<String, TableInfo.Column> _columnsPrimaryMenu = new HashMap<String, TableInfo.Column>(8);
        _columnsPrimaryMenu.put("menu_id", new TableInfo.Column("menu_id", "TEXT", true, 1, null, 1));
        _columnsPrimaryMenu.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPrimaryMenu.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPrimaryMenu.put("object", new TableInfo.Column("object", "TEXT", true, 0, null, 1));
        _columnsPrimaryMenu.put("object_id", new TableInfo.Column("object_id", "TEXT", true, 0, null, 1));
        _columnsPrimaryMenu.put("post_type", new TableInfo.Column("post_type", "TEXT", true, 0, null, 1));
        _columnsPrimaryMenu.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsPrimaryMenu.put("children", new TableInfo.Column("children", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysPrimaryMenu = new HashSet(0);
        final HashSet _indicesPrimaryMenu = new HashSet(0);
        final TableInfo _infoPrimaryMenu = new TableInfo("primary_menu", _columnsPrimaryMenu, _foreignKeysPrimaryMenu, _indicesPrimaryMenu);
        final TableInfo _existingPrimaryMenu = TableInfo.read(db, "primary_menu");
        if (!_infoPrimaryMenu.equals(_existingPrimaryMenu)) {
          return new RoomOpenHelper.ValidationResult(false, "primary_menu(app.cyrotra.android.entity.PrimaryMenuEntity).\n"
                  + " Expected:\n" + _infoPrimaryMenu + "\n"
                  + " Found:\n" + _existingPrimaryMenu);
        }
        // The secondary_menu check is the last one, so a file that passes it has matched all
        // thirteen tables.
        final HashMap<String, TableInfo.Column> _columnsSecondaryMenu = new HashMap<String, TableInfo.Column>(8);
        _columnsSecondaryMenu.put("menu_id", new TableInfo.Column("menu_id", "TEXT", true, 1, null, 1));
        _columnsSecondaryMenu.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSecondaryMenu.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsSecondaryMenu.put("object", new TableInfo.Column("object", "TEXT", true, 0, null, 1));
        _columnsSecondaryMenu.put("object_id", new TableInfo.Column("object_id", "TEXT", true, 0, null, 1));
        _columnsSecondaryMenu.put("post_type", new TableInfo.Column("post_type", "TEXT", true, 0, null, 1));
        _columnsSecondaryMenu.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsSecondaryMenu.put("children", new TableInfo.Column("children", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSecondaryMenu = new HashSet(0);
        final HashSet _indicesSecondaryMenu = new HashSet(0);
        final TableInfo _infoSecondaryMenu = new TableInfo("secondary_menu", _columnsSecondaryMenu, _foreignKeysSecondaryMenu, _indicesSecondaryMenu);
        final TableInfo _existingSecondaryMenu = TableInfo.read(db, "secondary_menu");
        if (!_infoSecondaryMenu.equals(_existingSecondaryMenu)) {
          return new RoomOpenHelper.ValidationResult(false, "secondary_menu(app.cyrotra.android.entity.SecondaryMenuEntity).\n"
                  + " Expected:\n" + _infoSecondaryMenu + "\n"
                  + " Found:\n" + _existingSecondaryMenu);
        }
        // A null message goes with success, since nothing differs.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0515197819f497bdc0f3f6227bb0ae77", "d0206f5ec28333e9cc0251c86b72a09f");
    // The context, name and helper factory are all taken from the configuration the database
    // builder put together.
    final Context _context = configuration.context;
    // The helper comes from the factory held in configuration.sqliteOpenHelperFactory. This open callback supplies the
    // creation, drop, open and validation steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // There are no automatic migrations, so the spec map passed in is never read and the list is
  // always empty.
  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<>();
  }

  // An empty set means the builder does not have to supply any AutoMigrationSpec instances.
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Maps each DAO interface to the type converters it needs. Every list is empty, so the builder
  // has no converter objects to provide for these five.
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PostDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TaxonomyDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DashboardDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MenuDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Uses double-checked locking. Say threads A and B both read null at the first check. A takes
  // the lock and constructs the object. B then takes the lock, finds it non-null and returns A's
  // object, so only one is ever built.
  @Override
  public final PostDao getPostDao() {
    if (postDao != null) {
      return postDao;
    } else {
      synchronized(this) {
        if(postDao == null) {
          postDao = new PostDaoImpl(this);
        }
        return postDao;
      }
    }
  }

  // Uses the same lazy pattern as getPostDao and caches the result in pageDao.
  @Override
  public final PageDao getPageDao() {
    if (pageDao != null) {
      return pageDao;
    } else {
      synchronized(this) {
        if(pageDao == null) {
          pageDao = new PageDaoImpl(this);
        }
        return pageDao;
      }
    }
  }

  // Uses the same lazy pattern and caches the result in menuDao.
  @Override
  public final MenuDao getMenuDao() {
    if (menuDao != null) {
      return menuDao;
    } else {
      synchronized(this) {
        if(menuDao == null) {
          menuDao = new MenuDaoImpl(this);
        }
        return menuDao;
      }
    }
  }

  // Builds a SharedState with this database and returns it through the TaxonomyDao interface. It
  // locks the same way as the other getters.
  @Override
  public final TaxonomyDao getTaxonomyDao() {
    if (taxonomyDao != null) {
      return taxonomyDao;
    } else {
      synchronized(this) {
        if(taxonomyDao == null) {
          taxonomyDao = new SharedState(this);
        }
        return taxonomyDao;
      }
    }
  }

  // Uses the same lazy pattern and caches the result in dashboardDao.
  @Override
  public final DashboardDao getDashboardDao() {
    if (dashboardDao != null) {
      return dashboardDao;
    } else {
      synchronized(this) {
        if(dashboardDao == null) {
          dashboardDao = new DashboardDaoImpl(this);
        }
        return dashboardDao;
      }
    }
  }

  // Empties every table without dropping it, so the schema and the identity hash row remain. The
  // DELETEs run between super.beginTransaction() and super.setTransactionSuccessful(). super.endTransaction() sits in finally so it runs even if a
  // DELETE throws.
  @Override
  public final void clearAllTables() {
    // Room's check throws when this is called on the main thread, unless the builder allowed
    // main-thread queries, because deleting every row and running VACUUM can block.
    super.assertNotMainThread();
    // The handle is fetched before try. If opening fails, no transaction has begun and the finally
    // block, which would end one, never runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase instead of _db, so the invalidation tracker
      // takes part and can tell observers about the deletes when it ends.
      super.beginTransaction();
      // The empty foreign key sets mean no table references another, so the order of these deletes
      // does not matter.
      _db.execSQL("DELETE FROM `pages`");
      _db.execSQL("DELETE FROM `page_details`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `blog_categories`");
      _db.execSQL("DELETE FROM `custom_post`");
      _db.execSQL("DELETE FROM `all_blog_categories`");
      _db.execSQL("DELETE FROM `async_dashboard`");
      _db.execSQL("DELETE FROM `post_details`");
      _db.execSQL("DELETE FROM `posts`");
      _db.execSQL("DELETE FROM `main_taxonomy`");
      _db.execSQL("DELETE FROM `custom_post_details`");
      _db.execSQL("DELETE FROM `primary_menu`");
      _db.execSQL("DELETE FROM `secondary_menu`");
      // If any DELETE throws before this line, endTransaction rolls back the whole batch and no
      // table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file. The object returned
      // by query is closed straight away because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM then rebuilds the file to give back the space freed by the deletes. It runs only
      // when inTransaction() returns false.
      if (!_db.inTransaction()) {
        // SQLite refuses VACUUM inside a transaction. The check skips it when clearAllTables runs
        // within a caller's outer transaction, because that transaction is still open after the
        // inner one ends.
        _db.execSQL("VACUUM");
      }
    }
  }
}
