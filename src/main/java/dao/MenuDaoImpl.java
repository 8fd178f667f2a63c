/*
 * Implements MenuDao by only keeping the RoomDatabase it is given.
 */
package dao;

import androidx.room.RoomDatabase;

public final class MenuDaoImpl implements MenuDao {
  private final RoomDatabase __db;

  public MenuDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }
}
