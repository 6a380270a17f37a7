/*
 * Shows a searchable list of notes as cards, each with a title, a cover image and a placeholder
 * shown when there is no image. updateList stores every note in fullList and displays all of them,
 * while filterList and filter rebuild the displayed NotesList from fullList. So a search always
 * starts from the whole set rather than narrowing the previous result. Each card forwards taps and
 * long presses to the FragmentHome listener, passing the note at that card's current position.
 */
package ru.lanvania.bookv.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey

import java.io.File
import java.util.Locale

import ru.lanvania.bookv.Fragment.FragmentHome
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.R

class HomeAdapter(private val context: Context, val listener: FragmentHome) :
    RecyclerView.Adapter<HomeAdapter.NoteViewHolder>() {

    /**
     * Rows actually displayed; getItemCount and both click handlers index into this list, not
     * fullList.
     */
    private val NotesList = ArrayList<Note>()
    /**
     * Every note from the last updateList call, used as the source for each filter pass.
     */
    private val fullList = ArrayList<Note>()

    inner class NoteViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val notesLayout: CardView = itemView.findViewById(R.id.card_layout)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val dateIm: ImageView = itemView.findViewById(R.id.tv_date)
        val plug: ImageView = itemView.findViewById(R.id.plug)
        val viewPlug: View = itemView.findViewById(R.id.view_plug)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        return NoteViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.list_item,
                parent,
                false
            )
        )
    }

    private var idImage: Note? = null

    override fun onBindViewHolder(
        holder: NoteViewHolder,
        position: Int
    ) {

        val file: File
        val currentNote = NotesList[position]

        // An empty title hides the view, so its row space collapses.
        if (currentNote.title!!.isEmpty())
            holder.title.visibility = View.GONE
        else {
            holder.title.text = currentNote.title
            holder.title.isSelected = true
            holder.title.visibility = View.VISIBLE
        }

        holder.notesLayout.animation = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.anim_recyclerview_update)


        // Looks for the cover at "<private images dir>/<image>.jpg"; an image value of "42" gives
        // ".../42.jpg".
        file = File("${context.getDir("images", Context.MODE_PRIVATE)}/" + currentNote.image + ".jpg")

        Glide.with(context)
            .load(file)
            .signature(ObjectKey(System.currentTimeMillis()))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.dateIm)

        // The placeholder pair is shown only when no cover file exists.
        if (file.exists()) {
            holder.plug.visibility = View.GONE
            holder.viewPlug.visibility = View.GONE
        } else {
            holder.plug.visibility = View.VISIBLE
            holder.viewPlug.visibility = View.VISIBLE
        }

        holder.notesLayout.setOnClickListener {
            // The position is read at click time, so the handler still finds the right note after
            // rows shift.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) listener.onItemClickedHome(NotesList[holder.adapterPosition])
        }

        holder.notesLayout.setOnLongClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) listener.onLongItemClickedHome(
                NotesList[holder.adapterPosition],
                holder.notesLayout
            )
            // Returning true consumes the long press, so no plain click follows it.
            true
        }
    }

    override fun getItemCount(): Int {
        return NotesList.size
    }

    fun updateList(newList: List<Note>) {
        fullList.clear()
        fullList.addAll(newList)

        NotesList.clear()
        NotesList.addAll(fullList)
        notifyDataSetChanged()
    }

    /**
     * Case-insensitive substring match over six fields; null fields are skipped. Searching "FAN"
     * keeps a note whose format is "fantasy". An empty search keeps every note with at least one
     * non-null field.
     */
    fun filterList(search: String) {
        NotesList.clear()
        for (item in fullList) {
            if (item.title?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true ||
                item.note?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true ||
                item.plot?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true ||
                item.datestart?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true ||
                item.dateend?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true ||
                item.format?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true
            ) {
                NotesList.add(item)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The position indexes fullList. Afterwards the display is reset to all notes, dropping any
     * active filter.
     */
    fun removeItem(position: Int) {
        fullList.removeAt(position)
        NotesList.clear()
        NotesList.addAll(fullList)
        notifyDataSetChanged()
    }

    /**
     * Like filterList but matches only the format field.
     */
    fun filter(mod: String) {
        NotesList.clear()
        for (item in fullList) {
            if (item.format
                    ?.lowercase(Locale.ROOT)
                    ?.contains(mod.lowercase(Locale.ROOT)) == true
            ) {
                NotesList.add(item)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Callbacks for card taps; the long-press one also receives the card view.
     */
    interface NotesClickListener {
        fun onItemClickedHome(note: Note)
        fun onLongItemClickedHome(note: Note, cardView: CardView)
    }
}
