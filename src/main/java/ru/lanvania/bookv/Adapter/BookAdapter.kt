/*
 * Drives a RecyclerView of book notes as cards with a title and a cover image from the app's
 * private images directory. fullList keeps everything from updateList, while NotesList is the
 * shown subset that getItemCount, onBindViewHolder and the click handlers index. Filters always
 * rebuild NotesList from fullList, and removeItem and updateList reset it to the full list. Clicks
 * go to the FragmentBook listener, with long presses routed to onLongItemClickedBook along with
 * the tapped card.
 */
package ru.lanvania.bookv.Adapter

import android.annotation.SuppressLint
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
import ru.lanvania.bookv.Fragment.FragmentBook
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.R

class BookAdapter(private val context: Context, val listener: FragmentBook) :
    RecyclerView.Adapter<BookAdapter.NoteViewHolder>() {
    /**
     * Shown notes; adapter positions refer to this list.
     */
    private val NotesList = ArrayList<Note>()
    private val fullList = ArrayList<Note>()
    private var idImage: Note? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val v: View = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false)
        return NoteViewHolder(v)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun removeItem(position: Int) {
        fullList.removeAt(position)
        NotesList.clear()
        NotesList.addAll(fullList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val currentNote = NotesList[position]
        // A null title throws here. An empty title hides the view, and a non-empty one is shown
        // again on a reused holder.
        if (currentNote.title!!.isEmpty()) {
            holder.title.visibility = View.GONE
        } else {
            holder.title.text = currentNote.title
            holder.title.isSelected = true
            holder.title.visibility = View.VISIBLE
        }
        holder.notesLayout.animation =
            AnimationUtils.loadAnimation(holder.itemView.context, R.anim.anim_recyclerview_update)

        //image
        val nameFile = currentNote.image
        // Image name "xyz" resolves to xyz.jpg inside the private "images" directory, which getDir
        // creates when absent.
        val fullPath = "${context.getDir("images", Context.MODE_PRIVATE)}/" + nameFile + ".jpg"
        val icon = File(fullPath)
        // A timestamp signature makes every bind a cache miss for Glide, so the current file
        // contents are read even if the name stayed the same.
        Glide.with(context).load(icon)
            .signature(ObjectKey(System.currentTimeMillis()))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.dateIm)
        // The placeholder covers the card only when the file is absent. Both states are set
        // because the holder may be recycled from another note.
        if (icon.exists()) {
            holder.plug.visibility = View.GONE
            holder.viewPlug.visibility = View.GONE
        }
        else {
            holder.plug.visibility = View.VISIBLE
            holder.viewPlug.visibility = View.VISIBLE
        }

        holder.notesLayout.setOnClickListener {
            // Looking the note up at click time keeps it correct after the list changed.
            // NO_POSITION is skipped while the item is being removed or laid out.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val curNote = NotesList[holder.adapterPosition]
            listener.onItemClicked(curNote)
        }

        holder.notesLayout.setOnLongClickListener {
            // A true result consumes the long press, so no click fires after it.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
            val curNote = NotesList[holder.adapterPosition]
            listener.onLongItemClickedBook(curNote, holder.notesLayout)
            true
        }
    }

    override fun getItemCount(): Int {
        return NotesList.size
    }

    inner class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val notesLayout: CardView = itemView.findViewById(R.id.card_layout)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val dateIm: ImageView = itemView.findViewById(R.id.tv_date)
        val plug: ImageView = itemView.findViewById(R.id.plug)
        val viewPlug: View = itemView.findViewById(R.id.view_plug)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<Note>) {
        fullList.clear()
        fullList.addAll(newList)
        NotesList.clear()
        NotesList.addAll(fullList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterList(search: String) {
        NotesList.clear()
        for (item in fullList) {
            if (item.format?.lowercase(Locale.ROOT)
                    ?.contains(search.lowercase(Locale.ROOT)) == true
            ) {
                NotesList.add(item)
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterListMarns(marns: String, book: String) {
        NotesList.clear()
        for (item in fullList) {
            // Both conditions must hold; a null marns or format excludes the note. The format must
            // match whole, since "Аудиокнига" contains "книга".
            if (item.marns?.lowercase(Locale.ROOT)
                    ?.contains(marns.lowercase(Locale.ROOT)) == true &&
                item.format?.lowercase(Locale.ROOT) == book.lowercase(Locale.ROOT)
            ) {
                NotesList.add(item)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The adapter calls these names directly on the FragmentBook it holds; the long-press method
     * is named onLongItemClickedBook here.
     */
    interface NotesClickListener {
        fun onItemClicked(note: Note)
        fun onLongItemClickedBook(note: Note, cardView: CardView)
    }

}
