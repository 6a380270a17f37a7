/*
 * Drives MainActivity's home tab under Robolectric. Notes go in through the activity's view model,
 * and card titles are read back from each ViewPager2 page's RecyclerView after a forced layout,
 * then compared sorted. The tests cover tab filtering by format, the toolbar's progress filter and
 * its stored choice, and adding and editing through AddActivity with its result handed back by
 * hand. They also cover deletion through the bottom sheet, including after recreation, observers
 * dropped when the tabs leave, and the clock fragment's countdown. Most waits poll allnotes, so
 * the activity keeps it observed from setUp on.
 */
package ru.lanvania.bookv

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.lanvania.bookv.BottomSheet.BottomSheetDeleteB
import ru.lanvania.bookv.Fragment.FragmentAudiobook
import ru.lanvania.bookv.Fragment.FragmentBook
import ru.lanvania.bookv.Fragment.FragmentClock
import ru.lanvania.bookv.Fragment.FragmentHome
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.TestHost.note
import ru.lanvania.bookv.TestHost.waitUntil

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Set in setUp and replaced in the recreation test, so every helper reads whichever activity
     * is current.
     */
    private lateinit var main: MainActivity
    /**
     * A getter, not a stored value, so it finds the fragment again after recreation. The cast
     * throws if another fragment, such as the clock, holds the container.
     */
    private val home get() = main.supportFragmentManager.findFragmentById(R.id.holder_fragment_menu) as FragmentHome

    @Before
    fun setUp() {
        TestHost.install()
        main = TestHost.startMain()
        // An empty observer makes allnotes active, so its value is filled in and kept current for
        // the polls in insert and the delete tests.
        main.viewModel.allnotes.observe(main) {}
    }

    /**
     * Waits until the store holds exactly as many rows as were passed, so it assumes an empty
     * store. A second call in one test, or a duplicate id (skipped, as NoteStoreTest shows), would
     * never reach the count it waits for.
     */
    private fun insert(vararg notes: Note) {
        notes.forEach { main.viewModel.insertNote(it) }
        waitUntil { main.viewModel.allnotes.value?.size == notes.size }
    }

    /** The titles of the cards on the home tab at [position] (0 all, 1 books ... 4 series). */
    private fun titles(position: Int): List<String> {
        // Selecting the page makes ViewPager2 create its fragment, tagged "f" plus the position.
        // Idling the main looper lets that transaction and the adapter's binding run before the
        // list is read.
        home.requireView().findViewById<ViewPager2>(R.id.viewPager2).currentItem = position
        shadowOf(Looper.getMainLooper()).idle()
        val list = page(position).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Measuring unspecified and then laying out in a 10000 px tall box makes the RecyclerView
        // create a row for every card, not only the ones that fit a screen. Otherwise childCount
        // could miss cards.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 10000)
        // Sorted so that the comparison does not depend on the adapter's order.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }.sorted()
    }

    /** Waits for the lists to follow the database, then compares. */
    private fun assertTitles(position: Int, vararg expected: String) {
        // runCatching swallows a failed wait, so the assertEquals below reports the expected and
        // actual titles instead.
        runCatching { waitUntil { titles(position) == expected.sorted() } }
        assertEquals(expected.sorted(), titles(position))
    }

    /**
     * The !! throws if the page was never created, so titles or assertTitles for that position
     * must run first.
     */
    private fun page(position: Int): Fragment = home.childFragmentManager.findFragmentByTag("f$position")!!

    /**
     * The index is a laid-out child index, valid only after titles has laid the list out.
     */
    private fun card(position: Int, index: Int) =
        page(position).requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(index).findViewById<View>(R.id.card_layout)

    /**
     * Goes through the menu's own dispatch, the same path as tapping the toolbar item.
     */
    private fun menu(id: Int) = home.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)

    @Test
    fun cardsLandInTheTabOfTheirFormatAndInAll() {
        // A note given no format lands on tab 1 and in tab 0. Each other format shows only on its
        // own tab and in tab 0.
        insert(note(1, "Книга 1"), note(2, "Аудио 2", "Аудиокнига"), note(3, "Фильм 3", "Фильм"), note(4, "Сериал 4", "Сериал"))
        assertTitles(0, "Аудио 2", "Книга 1", "Сериал 4", "Фильм 3")
        assertTitles(1, "Книга 1")
        assertTitles(2, "Аудио 2")
        assertTitles(3, "Фильм 3")
        assertTitles(4, "Сериал 4")
    }

    @Test
    fun theProgressFilterKeepsOnlyTheChosenState() {
        // With no filter chosen, only the note with the default marns shows. "true" needs the
        // bookmarks item and "complete" the completed item.
        insert(note(1, "Закладка", marns = "true"), note(2, "Читаю"), note(3, "Прочитано", marns = "complete"))
        assertTitles(0, "Читаю")
        menu(R.id.bookmarks)
        assertTitles(0, "Закладка")
        menu(R.id.completed)
        assertTitles(0, "Прочитано")
        // The chosen filter also applies to the format tabs, not only to tab 0.
        assertTitles(1, "Прочитано")
        // The choice is kept in the "MyPrefs" preferences under "marnsKey".
        assertEquals("complete", main.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("marnsKey", null))
    }

    /** Runs the AddActivity that the home screen asked for, and hands its result back as Android would. */
    private fun runAddActivity(edit: (AddActivity) -> Unit) {
        // Takes the request that main recorded. Its intent, extras included, is reused to build
        // AddActivity, so the form opens exactly as main asked.
        val request = shadowOf(main).nextStartedActivityForResult
        val add = Robolectric.buildActivity(AddActivity::class.java, request.intent).setup().get()
        edit(add)
        // Ensures the edit closed the form, so its result code and intent are final before they
        // are read.
        assertTrue(add.isFinishing)
        // Delivers AddActivity's code and data to main's onActivityResult for the original
        // request. That is what makes the home screen insert or update the note.
        shadowOf(main).receiveResult(request.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
    }

    @Test
    fun theAddButtonsNewNoteIsInserted() {
        // The button only records a start-for-result here. runAddActivity then builds the form
        // from it.
        home.requireView().findViewById<View>(R.id.add_btn).performClick()
        runAddActivity { add ->
            val form = add.supportFragmentManager.findFragmentById(R.id.holder_start)!!.requireView()
            form.findViewById<EditText>(R.id.et_title_start).setText("Новая")
            form.findViewById<View>(R.id.gotovo_btn_start).performClick()
        }
        // assertTitles polls, because the insert can reach the list after the result has been
        // handed back.
        assertTitles(0, "Новая")
    }

    @Test
    fun aTappedCardsEditUpdatesItsCard() {
        insert(note(5, "Старое название"))
        assertTitles(0, "Старое название")
        // Tapping a card opens the full form, with et_title, rather than the start form.
        card(0, 0).performClick()
        runAddActivity { add ->
            add.findViewById<TextView>(R.id.et_title).text = "Новое название"
            add.onBackPressed()
        }
        assertTitles(0, "Новое название")
    }

    @Test
    fun theDeleteSheetRemovesTheRowAndTheCover() {
        insert(note(7, "Удаляемая"), note(8, "Остаётся"))
        // A cover is the file "<id>cover.jpg" under TestHost.IMAGES. Only its existence is
        // checked, so the content is arbitrary.
        val cover = File(TestHost.IMAGES, "7cover.jpg").apply { parentFile!!.mkdirs(); writeText("jpg") }
        assertTitles(0, "Удаляемая", "Остаётся")
        // Card order is not assumed, so the row holding the doomed title is searched among the two
        // laid-out rows.
        val index = (0..1).first { card(0, it).findViewById<TextView>(R.id.tv_title).text == "Удаляемая" }
        card(0, index).performLongClick()
        // Idling commits the sheet's show transaction, so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("BottomSheetDeleteBFragment") as BottomSheetDeleteB
        assertEquals("Удалить запись 'Удаляемая'?", sheet.requireView().findViewById<TextView>(R.id.text_format).text)
        sheet.requireView().findViewById<View>(R.id.delete).performClick()
        // Waits on the store rather than on the list, since the cover check below must come after
        // the delete has run.
        waitUntil { main.viewModel.allnotes.value?.map { it.title } == listOf("Остаётся") }
        assertFalse(cover.exists())
    }

    @Test
    fun theDeleteSheetStillDeletesAfterTheScreenIsRecreated() {
        // A controller of its own is built because only a controller can recreate the activity.
        // The MainActivity from setUp stays behind, unused.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        main = controller.get()
        main.viewModel.allnotes.observe(main) {}
        insert(note(7, "Удаляемая"))
        assertTitles(0, "Удаляемая")
        card(0, 0).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()

        // After recreation the fragment manager restores the sheet under the same tag. Its delete
        // button must still act on the note chosen before.
        main = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("BottomSheetDeleteBFragment") as BottomSheetDeleteB
        sheet.requireView().findViewById<View>(R.id.delete).performClick()
        // The old observer ended with the old activity, so the new instance needs one for allnotes
        // to update.
        main.viewModel.allnotes.observe(main) {}
        waitUntil { main.viewModel.allnotes.value?.isEmpty() == true }
    }

    @Test
    fun theTabsListsStopFollowingTheStoreWhenTheirViewsGo() {
        // Both pages are created first, so that page(1) and page(2) exist.
        titles(1)
        titles(2)
        val book = page(1) as FragmentBook
        val audiobook = page(2) as FragmentAudiobook
        assertTrue(book.viewModel.allnotes.hasObservers())
        // Switching the bottom navigation replaces the home fragment. Both tabs' views are
        // destroyed, and the test expects their observers on allnotes to go with them.
        main.bottomNav.selectedItemId = R.id.search
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(book.viewModel.allnotes.hasObservers())
        assertFalse(audiobook.viewModel.allnotes.hasObservers())
    }

    @Test
    fun leavingTheTimerEndsItsCountdown() {
        // The clock item opens FragmentClock in the same container that home used.
        menu(R.id.clock)
        shadowOf(Looper.getMainLooper()).idle()
        val clock = main.supportFragmentManager.findFragmentById(R.id.holder_fragment_menu) as FragmentClock
        val timer = clock.requireView().findViewById<TextView>(R.id.text_timer)
        clock.requireView().findViewById<View>(R.id.btn_start).performClick()
        main.onBackPressed()
        // Had the countdown kept running after back, 120 s of looper time would have stepped the
        // still-referenced view twice. It stays at "00:30".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertEquals("00:30", timer.text)
    }

    @Test
    fun theTimerCountsDownPausesResumesAndResets() {
        menu(R.id.clock)
        shadowOf(Looper.getMainLooper()).idle()
        val clock = main.supportFragmentManager.findFragmentById(R.id.holder_fragment_menu) as FragmentClock
        val view = clock.requireView()
        val timer = view.findViewById<TextView>(R.id.text_timer)
        // Advances the main looper's clock without real waiting.
        fun run(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        assertEquals("00:30", timer.text)
        view.findViewById<View>(R.id.btn_start).performClick()
        // The display steps once per running minute. After 61 s it reads "00:29", 120 s paused
        // leaves it there, and 60 s after resume gives "00:28".
        run(61)
        assertEquals("00:29", timer.text)
        view.findViewById<View>(R.id.btn_stop).performClick()
        run(120)
        assertEquals("00:29", timer.text)
        view.findViewById<View>(R.id.btn_resume).performClick()
        run(60)
        assertEquals("00:28", timer.text)
        view.findViewById<View>(R.id.btn_finish).performClick()
        assertEquals("00:00", timer.text)

        // Back from the clock returns to home instead of closing the activity.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.holder_fragment_menu) is FragmentHome)
        assertFalse(main.isFinishing)
    }
}
