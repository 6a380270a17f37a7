/*
 * Passes notes straight through to NoteDao. The update spreads a Note into the DAO's
 * column-by-column update.
 */
package ru.lanvania.bookv.Database

import androidx.lifecycle.LiveData
import ru.lanvania.bookv.Models.Note

class NotesRepository (private val noteDao: NoteDao) {

    val allNotes: LiveData<List<Note>> = noteDao.getAllNotes()

    suspend fun insert(note: Note) {
        noteDao.insert(note)
    }

    suspend fun delete(note: Note) {
        noteDao.delete(note)
    }

    suspend fun update(note: Note) {
        // Every column is written, so a field that is null in note becomes null in the row.
        noteDao.update(note.id, note.title, note.note, note.plot, note.rating1, note.rating2, note.rating3, note.rating4, note.rating5, note.format, note.datestart, note.dateend, note.marns)
    }


}
