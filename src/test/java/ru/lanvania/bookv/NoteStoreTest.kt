/*
 * Tests the note store through NoteViewModel alone, with no activity. A forever observer keeps
 * allnotes current, and each test writes, then polls with waitUntil until the list reaches the
 * expected state. It covers duplicate ids, whole-row update and delete, and the DAO's per-format
 * counts.
 */
package ru.lanvania.bookv

import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.lanvania.bookv.Database.NoteDatabase
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.Models.NoteViewModel
import ru.lanvania.bookv.TestHost.note
import ru.lanvania.bookv.TestHost.waitUntil

/** The rules of the notes' store, through NoteViewModel and NoteDao as the screens use them. */
@RunWith(RobolectricTestRunner::class)
class NoteStoreTest {
    private lateinit var viewModel: NoteViewModel
    /**
     * Reads the latest emitted list, and an empty list before the first emission.
     */
    private val notes get() = viewModel.allnotes.value.orEmpty()

    @Before
    fun setUp() {
        TestHost.install()
        viewModel = NoteViewModel(RuntimeEnvironment.getApplication())
        // observeForever is not bound to any lifecycle, so allnotes stays active for the whole
        // test.
        viewModel.allnotes.observeForever {}
    }

    @Test
    fun insertSkipsAnIdThatExists() {
        viewModel.insertNote(note(1, "Первая"))
        waitUntil { notes.size == 1 }
        viewModel.insertNote(note(1, "Другая"))
        viewModel.insertNote(note(2, "Вторая"))
        // Waiting for two rows after the id-2 insert shows the id-1 duplicate was skipped, keeping
        // the first title.
        waitUntil { notes.size == 2 }
        assertEquals(listOf("Первая", "Вторая"), notes.map { it.title })
    }

    @Test
    fun updateRewritesEveryColumnByIdAndDeleteRemovesTheRow() {
        viewModel.insertNote(note(1, "Старая"))
        viewModel.insertNote(note(2, "Соседняя"))
        waitUntil { notes.size == 2 }
        val changed = Note(1, "Новая", "Другой автор", "1cover", "Сюжет", 1f, 2f, 3f, 4f, 5f, "Фильм", "03/03/2024", "04/04/2024", "complete")
        viewModel.updateNote(changed)
        waitUntil { notes.first().title == "Новая" }
        // Comparing whole notes checks every column of id 1 and shows id 2 untouched.
        assertEquals(listOf(changed, note(2, "Соседняя")), notes)

        viewModel.deletedNote(changed)
        waitUntil { notes.size == 1 }
        assertEquals(2, notes.single().id)
    }

    @Test
    fun theCountsByFormatTakeExactFormats() {
        // Two notes take the default format. The audiobook note is counted by none of the three
        // queries, so the book count is 2, not 3.
        listOf(note(1, "a"), note(2, "b"), note(3, "c", "Аудиокнига"), note(4, "d", "Фильм"), note(5, "e", "Сериал"))
            .forEach { viewModel.insertNote(it) }
        waitUntil { notes.size == 5 }
        val dao = NoteDatabase.getDatabase(RuntimeEnvironment.getApplication()).getNoteDao()
        // The counts are not suspend functions, and Room refuses them on the main thread.
        val counts = Executors.newSingleThreadExecutor().submit<List<Int>> {
            listOf(dao.getBookCount(), dao.getFilmCount(), dao.getSerialCount())
        }.get()
        // The order is books, films, series.
        assertEquals(listOf(2, 1, 1), counts)
    }
}
