/*
 * A TaxonomyDao that only keeps the RoomDatabase it is constructed with.
 */
package dao;

import androidx.room.RoomDatabase;

// The TaxonomyDao implementation (not init.SharedState).
public final class SharedState implements TaxonomyDao {
  private final RoomDatabase __db;

  public SharedState(final RoomDatabase __db) {
    this.__db = __db;
  }
}
