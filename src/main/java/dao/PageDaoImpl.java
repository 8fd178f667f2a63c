/*
 * Implements PageDao by only keeping the RoomDatabase it is given.
 */
package dao;

import androidx.room.RoomDatabase;

public final class PageDaoImpl implements PageDao {
  private final RoomDatabase __db;

  public PageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }
}
