/*
 * Room data access for Note rows. Inserts skip conflicting rows, deletes match the entity, the
 * update writes every column of the row with the given id, the full list comes back as LiveData
 * sorted by id, and three non-suspend queries count rows per format.
 */
package ru.lanvania.bookv.Database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.lanvania.bookv.Models.Note

@Dao
interface NoteDao {

    /**
     * IGNORE means inserting a note whose primary key already exists leaves the stored row
     * unchanged and raises no error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(note: Note)

    @Delete
    suspend fun delete(note: Note)

    /**
     * A null id matches no row, so the update then changes nothing.
     */
    @Query("Update note set id = :id, title = :title, note= :note, plot = :plot, rating1 = :rating1, rating2 = :rating2, rating3 = :rating3, rating4 = :rating4, rating5 = :rating5, format = :format, datestart = :datestart, dateend = :dateend, marns = :marns where id = :id")
    suspend fun update(id:Int?, title:String?, note: String?, plot:String?, rating1: Float?, rating2: Float?, rating3: Float?, rating4: Float?, rating5: Float?, format: String?, datestart: String?, dateend: String?, marns:String?)

    @Query("Select * from note order by id ASC")
    fun getAllNotes(): LiveData<List<Note>>

    /**
     * Blocking call that counts exact matches of this format string only.
     */
    @Query("Select Count(*) from note where format = 'Книга'")
    fun getBookCount():Int

    @Query("Select Count(*) from note where format = 'Фильм'")
    fun getFilmCount():Int

    @Query("Select Count(*) from note where format = 'Сериал'")
    fun getSerialCount():Int

}
