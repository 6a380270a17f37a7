package ru.lanvania.bookv.Database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ru.lanvania.bookv.Models.Note

@Database(entities = [Note::class], version = 1, exportSchema = false)
abstract class NoteDatabase: RoomDatabase() {

    abstract fun getNoteDao(): NoteDao

    companion object {

        @Volatile
        private var INSTANCE: NoteDatabase? = null

        /**
         * The application context is used so the singleton never holds on to an Activity.
         */
        fun getDatabase(context: Context): NoteDatabase {
            // The volatile read lets other threads see the finished instance without taking the
            // lock; inside it, a thread that waited finds the instance the first one built.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    NoteDatabase::class.java,
                    "book_database"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }

}
