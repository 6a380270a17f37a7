/*
 * Drives MainActivity's search tab under Robolectric. setUp stores three notes through the view
 * model, selects search in the bottom navigation and waits until the list shows all three.
 * titles() serves every check: it flushes the main looper, forces a layout so the RecyclerView
 * binds its rows, and returns their titles sorted, so adapter order never matters.
 */
package ru.lanvania.bookv

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.lanvania.bookv.TestHost.note
import ru.lanvania.bookv.TestHost.waitUntil

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var main: MainActivity
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        TestHost.install()
        main = TestHost.startMain()
        // The empty observer keeps the LiveData active, so Room loads it and keeps it current; the
        // wait on allnotes.value in the second test relies on that.
        main.viewModel.allnotes.observe(main) {}
        listOf(note(1, "Дюна"), note(2, "Пески", plot = "Мир дюн и пряности"), note(3, "Солярис", "Фильм"))
            .forEach { main.viewModel.insertNote(it) }
        main.bottomNav.selectedItemId = R.id.search
        shadowOf(Looper.getMainLooper()).idle()
        list = main.findViewById(R.id.recycler_view_search)
        waitUntil { titles().size == 3 }
    }

    private fun titles(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0)
        // A 10000-pixel-high layout leaves room for a row per note, so childCount counts every
        // match, not only those fitting one screen.
        list.layout(0, 0, 1080, 10000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }.sorted()
    }

    @Test
    fun aQueryShowsTheNotesWhoseTitleOrPlotHoldsIt() {
        // Upper-case "ДЮН" finds "Дюна" by its title and "Пески" by its plot, so matching ignores
        // case and reads both fields; "Солярис" holds neither.
        main.findViewById<SearchView>(R.id.search_view).setQuery("ДЮН", false)
        assertEquals(listOf("Дюна", "Пески"), titles())
        main.findViewById<SearchView>(R.id.search_view).setQuery("", false)
        assertEquals(listOf("Дюна", "Пески", "Солярис"), titles())
    }

    @Test
    fun aTappedCardsResultUpdatesTheNote() {
        main.findViewById<SearchView>(R.id.search_view).setQuery("Солярис", false)
        titles()
        list.getChildAt(0).findViewById<android.view.View>(R.id.card_layout).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(AddActivity::class.java.name, request.intent.component?.className)
        assertEquals("Солярис", (request.intent.getSerializableExtra("current_note") as ru.lanvania.bookv.Models.Note).title)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("note", note(3, "Солярис", "Книга", "complete")))
        waitUntil { main.viewModel.allnotes.value?.first { it.id == 3 }?.marns == "complete" }
        assertEquals("Книга", main.viewModel.allnotes.value!!.first { it.id == 3 }.format)
    }
}
