/*
 * Shows the notes in the "Книга" category in a two-column staggered grid. The NoteViewModel's
 * allnotes feed fills BookAdapter, which first filters by category and then by the "marnsKey"
 * preference read in onUpdate. A tap sends the note to AddActivity, and the returned note is saved
 * through updateNote. onLongItemClickedBook passes the pressed note to the hosting MainActivity
 * for deletion.
 */
package ru.lanvania.bookv.Fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import java.io.File

import ru.lanvania.bookv.AddActivity
import ru.lanvania.bookv.Adapter.BookAdapter
import ru.lanvania.bookv.Database.NoteDatabase
import ru.lanvania.bookv.MainActivity
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.Models.NoteViewModel
import ru.lanvania.bookv.R

class FragmentBook : Fragment(), BookAdapter.NotesClickListener {
    lateinit var adapter: BookAdapter
    /**
     * Set in onAttach and cleared in onDetach; onUpdate needs it because requireActivity() throws
     * without a host.
     */
    private var isAttached: Boolean = false
    lateinit var viewModel: NoteViewModel
    /**
     * lateinit, so it holds a value only after the first long press.
     */
    lateinit var selectedNote: Note
    private lateinit var database: NoteDatabase
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_book, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

        database = NoteDatabase.getDatabase(requireActivity())

        adapter = BookAdapter(requireActivity(), this)
        recyclerView.adapter = adapter

        // The ViewModel is keyed to this fragment, so a recreated view reuses it rather than
        // building a new one.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            )
                .get(NoteViewModel::class.java)

        // Observed with viewLifecycleOwner, so the observer goes with this view; onUpdate returns
        // early while the fragment is detached.
        viewModel.allnotes.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                // The order matters: the full list goes in first, then the "Книга" category
                // filter, then the marnsKey filter from onUpdate.
                adapter.updateList(it)
                adapter.filterList("Книга")
                onUpdate()
            }

        }
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = layoutManager

        val getNote =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Получаем новую заметку из возвращенных данных
                    val newNote =
                        result.data?.getSerializableExtra("note") as? Note
                    // Добавляем новую заметку в ViewModel
                    if (newNote != null) {
                        viewModel.insertNote(newNote)
                    }
                }
            }

    }
    /**
     * Created as a property, so registration happens before the fragment reaches STARTED, as the
     * Activity Result API requires; a cancelled result, or a "note" extra that is absent or not a
     * Note, is ignored.
     */
    private val updateNote =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Получаем обновленную заметку из возвращенных данных
                val updatedNote =
                    result.data?.getSerializableExtra("note") as? Note
                // Обновляем заметку в ViewModel
                if (updatedNote != null) {
                    viewModel.updateNote(updatedNote)
                }
            }
        }

    override fun onItemClicked(note: Note) {
        val intent = Intent(requireActivity(), AddActivity::class.java)
        // The note travels to AddActivity as the "current_note" extra, and AddActivity returns its
        // edit as "note".
        intent.putExtra("current_note", note)
        updateNote.launch(intent)
    }

    override fun onLongItemClickedBook(note: Note, cardView: CardView) {
        // The note is stored before the call; with no host activity the cast yields null and
        // nothing is called.
        selectedNote = note
        (activity as MainActivity?)?.onCallDelete(selectedNote)
    }
    private fun deleteEmptyDirs(rootDir: File) {
        // Subdirectories are emptied before their parent is checked, so a chain of empty folders
        // is removed from the bottom up; regular files and rootDir stay.
        rootDir.listFiles { file -> file.isDirectory }.forEach { dir ->
            deleteEmptyDirs(dir)
            if (dir.listFiles().isEmpty()) {
                dir.delete()
            }
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        isAttached = true
    }

    override fun onDetach() {
        super.onDetach()
        isAttached = false
    }
    fun onUpdate() {
        if (!isAttached) return
        val sharedPreferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val marnsKey = sharedPreferences.getString("marnsKey", "").toString()
        // For example, "complete" selects the complete filter, while an unset key reads as "" and
        // selects "false".
        if (marnsKey == "true") {
            adapter.filterListMarns("true", "Книга")
        } else if (marnsKey == "complete") {
            adapter.filterListMarns("complete", "Книга")
        } else {
            adapter.filterListMarns("false", "Книга")
        }

    }
}
