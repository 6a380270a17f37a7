/*
 * Shows the notes in the "Аудиокнига" category in a two-column grid and passes taps and long
 * presses on to other screens. In onViewCreated it builds the adapter and a NoteViewModel owned by
 * this fragment, then observes allnotes. Each update fills the adapter, keeps only this category,
 * and then onUpdate applies a second filter chosen by "marnsKey" in the "MyPrefs" preferences. A
 * tap opens AddActivity through updateNote, which saves the edited note it gets back. A long press
 * hands the note to MainActivity.onCallDelete.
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
import ru.lanvania.bookv.Adapter.AudiobookAdapter
import ru.lanvania.bookv.Database.NoteDatabase
import ru.lanvania.bookv.MainActivity
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.Models.NoteViewModel
import ru.lanvania.bookv.R

class FragmentAudiobook : Fragment(), AudiobookAdapter.NotesClickListener {
    lateinit var adapter: AudiobookAdapter
    /**
     * True only between onAttach and onDetach; onUpdate checks it because requireActivity() throws
     * while no host is attached.
     */
    private var isAttached: Boolean = false
    lateinit var viewModel: NoteViewModel
    /**
     * Set on each long press before it is passed on; it is lateinit, so reading it before the
     * first long press throws.
     */
    lateinit var selectedNote: Note
    private lateinit var database: NoteDatabase
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_audiobook, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

        database = NoteDatabase.getDatabase(requireActivity())

        adapter = AudiobookAdapter(requireActivity(), this)
        recyclerView.adapter = adapter

        // Owned by this fragment, so a new view gets the same NoteViewModel for as long as this
        // fragment instance lives.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            )
                .get(NoteViewModel::class.java)

        // Observed with viewLifecycleOwner, so the observer goes with this view and a new view
        // adds its own; onUpdate still returns early while the fragment is detached.
        viewModel.allnotes.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                // Each update runs three steps in this order: replace the adapter's whole list,
                // keep the "Аудиокнига" category, then apply the marnsKey filter in onUpdate.
                adapter.updateList(it)
                adapter.filterList("Аудиокнига")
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
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires; a result that is not RESULT_OK, or whose "note" extra is
     * missing or not a Note, changes nothing.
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
        // AddActivity gets the tapped note under "current_note"; its reply comes back through
        // updateNote.
        intent.putExtra("current_note", note)
        updateNote.launch(intent)
    }

    override fun onLongItemClicked(note: Note, cardView: CardView) {
        // If the fragment has no host activity, the cast gives null and onCallDelete is not
        // called.
        selectedNote = note
        (activity as MainActivity?)?.onCallDelete(selectedNote)
    }
    private fun deleteEmptyDirs(rootDir: File) {
        // Works depth-first, so for a/b with b empty, b is deleted and then a, now empty, is
        // deleted too; files are never deleted and rootDir itself stays.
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
        // Any other value, including the "" default when marnsKey is unset, falls through to
        // "false".
        if (marnsKey == "true") {
            adapter.filterListMarns("true", "Аудиокнига")
        } else if (marnsKey == "complete") {
            adapter.filterListMarns("complete", "Аудиокнига")
        } else {
            adapter.filterListMarns("false", "Аудиокнига")
        }

    }
}
