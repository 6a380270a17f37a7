/*
 * Robolectric tests of DopActivity's quote, moment, comment and impression sections, opened from a
 * note's AddActivity form. Each test uses its own note id and opens the section with open, then
 * drives the toolbar's add item and the section's dialog with add and fill. It checks the rows in
 * the RecyclerViews and the files written under TestHost.IMAGES. setUp installs TestHost before
 * every test, and looper idling and waitUntil let dialogs and list layout settle before any view
 * is read.
 */
package ru.lanvania.bookv

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the Android classes on the JVM under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
class DopTest {

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun twoQuotesOfABookAreListedWithPageAndAuthor() {
        // A quote on a "Книга" note shows the page field view_str and hides view_time.
        val dop = open(1, "Книга", "Цитата")
        assertEquals(View.VISIBLE, dop.findViewById<View>(R.id.view_str).visibility)
        assertEquals(View.GONE, dop.findViewById<View>(R.id.view_time).visibility)

        add(dop, "DialogCitatFragment", R.id.gotovo_btn_ct, R.id.et_str to "12", R.id.et_citat to "Рукописи не горят", R.id.et_avtor_c to "Воланд")
        // This quote has no author, which row 2 checks below.
        add(dop, "DialogCitatFragment", R.id.gotovo_btn_ct, R.id.et_str to "48", R.id.et_citat to "Никогда ничего не просите")

        // Waits for exactly two laid-out rows, in the order the quotes were added.
        val list = rows(dop, R.id.recycler_view_citat, 2)
        assertEquals(listOf("12", "Рукописи не горят", "Воланд"), texts(list[0], R.id.tv_clock_citat, R.id.tv_citat, R.id.tv_citat_avtor))
        // An empty author is shown as "Автор".
        assertEquals(listOf("48", "Никогда ничего не просите", "Автор"), texts(list[1], R.id.tv_clock_citat, R.id.tv_citat, R.id.tv_citat_avtor))
    }

    @Test
    fun anEditedMomentShowsItsNewText() {
        val dop = open(2, "Фильм", "Момент")
        add(dop, "DialogMomentFragment", R.id.gotovo_btn_ct_m, R.id.et_time_m to "01:15", R.id.et_citat_m to "Погоня")
        // Tapping the row reopens the dialog filled with that moment's values.
        rows(dop, R.id.recycler_view_moment, 1)[0].performClick()

        val dialog = dialog(dop, "DialogMomentFragment")
        // The time appears in the TextView textviewM, while the text stays editable in et_citat_m.
        assertEquals("01:15", dialog.findViewById<TextView>(R.id.textviewM).text.toString())
        assertEquals("Погоня", dialog.findViewById<EditText>(R.id.et_citat_m).text.toString())
        dialog.findViewById<EditText>(R.id.et_citat_m).setText("Погоня по крышам")
        dialog.findViewById<View>(R.id.gotovo_btn_ct_m).performClick()

        // The row's text changes only after the list relays out, hence the wait rather than an
        // immediate read.
        TestHost.waitUntil { rows(dop, R.id.recycler_view_moment, 1)[0].findViewById<TextView>(R.id.tv_moment).text == "Погоня по крышам" }
        // The edit changes only the text; the time stays "01:15".
        assertEquals("01:15", texts(rows(dop, R.id.recycler_view_moment, 1)[0], R.id.tv_clock_moment)[0])
    }

    @Test
    fun aCommentOnASeriesKeepsSeasonEpisodeAndTime() {
        val dop = open(3, "Сериал", "Комментарий")
        assertEquals(View.VISIBLE, dop.findViewById<View>(R.id.view_ser).visibility)
        // The comment dialog uses the same done-button id as the moment dialog.
        add(dop, "DialogCommentFragment", R.id.gotovo_btn_ct_m,
            R.id.et_seril_sez_m to "2", R.id.et_seril_ser_m to "5", R.id.et_seril_time_m to "12:30", R.id.et_citat_m to "Лучшая серия")

        val row = rows(dop, R.id.recycler_view_comment, 1)[0]
        // Season 2 and episode 5 join as "2/5", with the time on a second line.
        assertEquals(listOf("2/5\n12:30", "Лучшая серия"), texts(row, R.id.tv_clock_moment, R.id.tv_moment))
        row.performClick()
        assertEquals("2/5\n12:30", dialog(dop, "DialogCommentFragment").findViewById<TextView>(R.id.textviewM).text.toString())
    }

    @Test
    fun theImpressionSurvivesReopening() {
        val dop = open(4, "Книга", "Впечатление")
        dop.findViewById<EditText>(R.id.impression_et).setText("Сильная книга")
        // Back finishes the screen and writes the impression to comment_file/<id>Comment.txt.
        dop.onBackPressedDispatcher.onBackPressed()
        assertTrue(dop.isFinishing)
        assertEquals("Сильная книга", File(TestHost.IMAGES, "comment_file/4Comment.txt").readText())

        // Reopening the same note id reads that file back into impression_et.
        val again = open(4, "Книга", "Впечатление")
        assertEquals("Сильная книга", again.findViewById<EditText>(R.id.impression_et).text.toString())
    }

    @Test
    fun theImpressionIsSavedOnEveryTenthChange() {
        val et = open(5, "Фильм", "Впечатление").findViewById<EditText>(R.id.impression_et)
        "Отличный ".forEach { et.append(it.toString()) }
        assertFalse(File(TestHost.IMAGES, "comment_file/5Comment.txt").exists())
        // The tenth change writes the whole text, "Отличный !".
        et.append("!")
        assertEquals("Отличный !", File(TestHost.IMAGES, "comment_file/5Comment.txt").readText())
    }

    @Test
    fun anEmptyQuoteWritesNothing() {
        val dop = open(6, "Книга", "Цитата")
        // The quote text is left empty; the dialog still closes, as the next assertion shows.
        add(dop, "DialogCitatFragment", R.id.gotovo_btn_ct, R.id.et_str to "7", R.id.et_avtor_c to "Некто")
        assertEquals(null, dop.supportFragmentManager.findFragmentByTag("DialogCitatFragment"))
        // Counts files recursively: the folders the form created may exist, but no file is
        // written.
        assertEquals(0, File(TestHost.IMAGES).walk().count { it.isFile })
    }

    @Test
    fun anAudiobookQuoteKeepsChapterAndADashForNoTime() {
        val dop = open(7, "Аудиокнига", "Цитата")
        assertEquals("Цитата", dop.findViewById<TextView>(R.id.text_citata4).text.toString())
        // Opens the dialog directly instead of through add so its field visibility can be checked
        // before filling.
        dop.findViewById<Toolbar>(R.id.toolbar_add).menu.performIdentifierAction(R.id.add_c, 0)
        val dialog = dialog(dop, "DialogCitatFragment")
        // For an audiobook the page field is hidden and the audio time field is shown.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.et_str).visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.et_audio_tm).visibility)
        // Chapter 3 with no time fills the row as "3/-".
        fill(dialog, R.id.gotovo_btn_ct, R.id.et_audio_gl to "3", R.id.et_citat to "Тишина")
        assertEquals("3/-", texts(rows(dop, R.id.recycler_view_citat, 1)[0], R.id.tv_clock_citat)[0])
    }

    @Test
    fun theEleventhQuoteIsEditedInPlace() {
        val dop = open(8, "Книга", "Цитата")
        // Adds quotes "Цитата 0" to "Цитата 10".
        repeat(11) { add(dop, "DialogCitatFragment", R.id.gotovo_btn_ct, R.id.et_citat to "Цитата $it") }
        val recycler = dop.findViewById<RecyclerView>(R.id.recycler_view_citat)
        assertEquals(11, recycler.adapter!!.itemCount)
        // Position 10 may lie off screen, so the list is scrolled until a holder for it is bound.
        recycler.scrollToPosition(10)
        TestHost.waitUntil { recycler.findViewHolderForAdapterPosition(10) != null }
        recycler.findViewHolderForAdapterPosition(10)!!.itemView.performClick()

        val dialog = dialog(dop, "DialogCitatFragment")
        assertEquals("Цитата 10", dialog.findViewById<EditText>(R.id.et_citat).text.toString())
        fill(dialog, R.id.gotovo_btn_ct, R.id.et_citat to "Последняя")
        // Quotes are stored in Ct<id>Citat as files named by position, so the eleventh one is
        // 10.txt.
        assertEquals("Последняя", File(TestHost.IMAGES, "Ct8Citat/10.txt").readText())
        // Still eleven files: the edit overwrote 10.txt rather than adding a file.
        assertEquals(11, File(TestHost.IMAGES, "Ct8Citat").list()!!.size)
    }

    companion object {
        /** Opens the note's full form (which makes the note's folders) and taps the section's row in it. */
        fun open(id: Int, format: String, section: String): DopActivity {
            val note = TestHost.note(id, "Заметка", format)
            val edit = Intent(RuntimeEnvironment.getApplication(), AddActivity::class.java).putExtra("current_note", note)
            val form = Robolectric.buildActivity(AddActivity::class.java, edit).setup().get()
            val row = mapOf("Цитата" to R.id.view_citat, "Момент" to R.id.view_moment, "Комментарий" to R.id.view_comment,
                "Впечатление" to R.id.view_lich).getValue(section)
            form.findViewById<View>(row).performClick()
            val dop = Robolectric.buildActivity(DopActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
            // Runs pending main-looper work so DopActivity has settled before the test reads it.
            shadowOf(Looper.getMainLooper()).idle()
            return dop
        }

        /** Taps "Добавить" in the toolbar, fills the dialog's fields and taps "Готово". */
        fun add(dop: DopActivity, tag: String, done: Int, vararg fields: Pair<Int, String>) {
            // Fires the toolbar's add item as if tapped.
            dop.findViewById<Toolbar>(R.id.toolbar_add).menu.performIdentifierAction(R.id.add_c, 0)
            fill(dialog(dop, tag), done, *fields)
        }

        fun fill(dialog: View, done: Int, vararg fields: Pair<Int, String>) {
            // Only the listed fields are set; the others keep whatever the dialog put in them.
            fields.forEach { (id, text) -> dialog.findViewById<EditText>(id).setText(text) }
            dialog.findViewById<View>(done).performClick()
            // Lets the work posted by the done click run before the caller checks its effects.
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun dialog(dop: DopActivity, tag: String): View {
            // Idling first lets a dialog shown by an earlier click attach; requireView throws if
            // it has no view.
            shadowOf(Looper.getMainLooper()).idle()
            return (dop.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
        }

        /** Waits until the list has laid out [count] rows and returns them. */
        fun rows(dop: DopActivity, list: Int, count: Int): List<View> {
            val recycler = dop.findViewById<RecyclerView>(list)
            // Waits for exactly count children and no pending layout, so holders exist for
            // positions 0 to count-1.
            TestHost.waitUntil { recycler.childCount == count && !recycler.isLayoutRequested }
            // The !! fails the test if any of those positions has no bound holder.
            return (0 until count).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
        }

        /**
         * Returns the rows' texts in the order the ids are given.
         */
        private fun texts(row: View, vararg ids: Int) = ids.map { row.findViewById<TextView>(it).text.toString() }
    }
}
