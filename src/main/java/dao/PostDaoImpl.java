package dao;

import androidx.room.RoomDatabase;

public final class PostDaoImpl implements PostDao {
  private final RoomDatabase __db;

  public PostDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }
}
