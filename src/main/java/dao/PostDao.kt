/*
 * Room DAO for the post_details table. getPost lists the rows with a given post_id, empty if none;
 * insertAll overwrites rows that conflict.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.PostEntity

/**
 * The cached post details; PostDaoImpl holds the SQL.
 */
@Dao
interface PostDao {
    @Query("SELECT * FROM post_details WHERE post_id = :id")
    fun getPost(id: Int): List<PostEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(posts: List<PostEntity>)
}
