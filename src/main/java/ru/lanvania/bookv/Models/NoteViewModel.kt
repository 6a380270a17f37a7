/*
 * Builds a NotesRepository on the DAO from NoteDatabase.getDatabase and exposes its allNotes
 * LiveData. Each write launches a coroutine on Dispatchers.IO in viewModelScope and returns its
 * Job without waiting for it.
 */
package ru.lanvania.bookv.Models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.lanvania.bookv.Database.NoteDatabase
import ru.lanvania.bookv.Database.NotesRepository

/**
 * The screens' access to the notes: the observed list, and writes that run off the main thread.
 */
class NoteViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = NotesRepository(NoteDatabase.getDatabase(application).getNoteDao())

    val allnotes: LiveData<List<Note>> = repository.allNotes

    /**
     * Writes launched here are cancelled along with viewModelScope when the ViewModel is cleared.
     */
    fun insertNote(note: Note) = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(note)
    }

    fun updateNote(note: Note) = viewModelScope.launch(Dispatchers.IO) {
        repository.update(note)
    }

    fun deletedNote(note: Note) = viewModelScope.launch(Dispatchers.IO) {
        repository.delete(note)
    }
}
