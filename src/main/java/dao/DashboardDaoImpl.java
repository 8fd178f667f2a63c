/*
 * Implements DashboardDao by only keeping the RoomDatabase it is given.
 */
package dao;

import androidx.room.RoomDatabase;

public final class DashboardDaoImpl implements DashboardDao {
  private final RoomDatabase __db;

  public DashboardDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }
}
