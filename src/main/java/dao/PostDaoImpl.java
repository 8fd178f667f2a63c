/*
 * Runs the SQL behind PostDao against the post_details table. insertAll writes every entity inside
 * one transaction through an INSERT OR REPLACE statement whose fifteen placeholders bind in column
 * order, storing content, excerpt and embedded as JSON text through one shared Gson. getPost runs
 * a parameterized SELECT and rebuilds each entity, parsing those three columns back to Content,
 * Excerpt and Embedded. The bind indexes in bind must follow the column list in createQuery, while
 * reads find columns by name.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cyrotra.android.network.models.commonModel.Content;
import app.cyrotra.android.network.models.commonModel.Excerpt;
import app.cyrotra.android.network.models.postDetailResponse.Embedded;
import com.google.gson.Gson;
import entity.PostEntity;

import java.util.ArrayList;
import java.util.List;

public final class PostDaoImpl implements PostDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PostEntity> __insertionAdapterOfPostEntity;

  // content, excerpt and embedded go to their TEXT columns as JSON.
  private static final Gson __gson = new Gson();

  public PostDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO and reused for every insert batch.
    this.__insertionAdapterOfPostEntity = new EntityInsertionAdapter<PostEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `post_details` (`post_id`,`author`,`content`,`date`,`excerpt`,`featured_image`,`format`,`link`,`modified`,`slug`,`status`,`sticky`,`title`,`type`,`embedded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PostEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getAuthor());
        bindJson(statement, 3, entity.getContent());
        statement.bindString(4, entity.getDate());
        bindJson(statement, 5, entity.getExcerpt());
        statement.bindString(6, entity.getFeaturedImage());
        statement.bindString(7, entity.getFormat());
        statement.bindString(8, entity.getLink());
        statement.bindString(9, entity.getModified());
        statement.bindString(10, entity.getSlug());
        statement.bindString(11, entity.getStatus());
        // Booleans are stored as integers, true as 1 and false as 0; getPost reads any nonzero
        // value as true.
        statement.bindLong(12, entity.getSticky() ? 1 : 0);
        statement.bindString(13, entity.getTitle());
        statement.bindString(14, entity.getType());
        bindJson(statement, 15, entity.getEmbedded());
      }
    };
  }

  /**
   * A null object is stored as SQL NULL rather than as JSON text, so it reads back as null.
   */
  private static void bindJson(final SupportSQLiteStatement statement, final int index, final Object value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, __gson.toJson(value));
    }
  }

  /**
   * Checks for NULL first, so an empty column yields null without reaching Gson.
   */
  private static <T> T readJson(final Cursor cursor, final int index, final Class<T> type) {
    return cursor.isNull(index) ? null : __gson.fromJson(cursor.getString(index), type);
  }

  @Override
  public void insertAll(final List<PostEntity> posts) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostEntity.insert(posts);
      // Reached only if every row was inserted. If any insert throws, endTransaction rolls the
      // whole batch back; an empty list commits nothing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PostEntity> getPost(final int id) {
    final String _sql = "SELECT * FROM post_details WHERE post_id = ?";
    // Takes a pooled query object with one argument slot; the finally block releases it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count; no match gives an empty list.
      final List<PostEntity> _result = new ArrayList<PostEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are looked up by name on every row, and a missing column throws
        // IllegalArgumentException.
        _result.add(new PostEntity(
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "post_id")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "author")),
            readJson(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "content"), Content.class),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "date")),
            readJson(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt"), Excerpt.class),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "featured_image")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "format")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "link")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "modified")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "slug")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "status")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "sticky")) != 0,
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "type")),
            readJson(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "embedded"), Embedded.class)));
      }
      return _result;
    } finally {
      // Runs even when parsing fails, so the cursor is closed and the query is returned to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }
}
