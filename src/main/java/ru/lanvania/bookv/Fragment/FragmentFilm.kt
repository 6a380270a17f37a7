/*
 * Shows film notes in a two-column staggered grid fed by NoteViewModel.allnotes. Each emission
 * replaces the adapter's list, then onUpdate re-applies the stored progress state for the "Фильм"
 * format. A tap opens AddActivity with the note under "current_note", and the "note" it returns is
 * written back through updateNote. A long press passes the note to MainActivity for deletion.
 * FragmentHome calls onUpdate when the menu's filter changes.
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
import ru.lanvania.bookv.AddActivity
import ru.lanvania.bookv.Adapter.FilmAdapter
import ru.lanvania.bookv.MainActivity
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.Models.NoteViewModel
import ru.lanvania.bookv.R

/**
 * The films tab of the home screen: notes of the format "Фильм" in the chosen progress state.
 */
class FragmentFilm : Fragment(), FilmAdapter.NotesClickListener {
    /**
     * Set in onViewCreated; onUpdate uses it, so onUpdate must not run before the view exists.
     */
    lateinit var adapter: FilmAdapter
    lateinit var viewModel: NoteViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_film, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        adapter = FilmAdapter(requireActivity(), this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        // Scoped to this fragment as owner, so this tab holds its own NoteViewModel instance.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(NoteViewModel::class.java)
        viewModel.allnotes.observe(viewLifecycleOwner) {
            adapter.updateList(it)
            // Filtering after updateList makes the fresh list obey the current progress state.
            onUpdate()
        }
    }

    /**
     * Registered in a property initializer, at construction, which is before the fragment is
     * created as registerForActivityResult requires.
     */
    private val updateNote = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val updatedNote = result.data?.getSerializableExtra("note") as? Note
        // A cancelled edit, or a result without a Note under "note", writes nothing.
        if (result.resultCode == Activity.RESULT_OK && updatedNote != null) {
            viewModel.updateNote(updatedNote)
        }
    }

    override fun onItemClicked(note: Note) {
        val intent = Intent(requireActivity(), AddActivity::class.java)
        intent.putExtra("current_note", note)
        updateNote.launch(intent)
    }

    override fun onLongItemClicked(note: Note, cardView: CardView) {
        (activity as MainActivity?)?.onCallDelete(note)
    }

    /**
     * Shows the progress state stored under "marnsKey"; an unknown or missing value shows "false".
     */
    fun onUpdate() {
        val marnsKey = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("marnsKey", "")
        // The second argument limits the list to notes of the format "Фильм"; a stored "complete",
        // for example, passes through unchanged.
        adapter.filterListMarns(if (marnsKey == "true" || marnsKey == "complete") marnsKey else "false", "Фильм")
    }
}
