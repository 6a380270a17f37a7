/*
 * Shows notes as cards with a title and picture and narrows them by text. updateList loads the
 * full set into fullList and shows all of it. filterList rebuilds the visible NotesList from
 * fullList with the entries whose text fields contain the query, and counting and binding read
 * only NotesList. Taps and long presses hand the chosen Note to the FragmentSearch listener.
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
import ru.lanvania.bookv.Fragment.FragmentSearch
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.R

class SearchAdapter(private val context: Context, val listener: FragmentSearch) : RecyclerView.Adapter<SearchAdapter.NoteViewHolder>() {

    /**
     * The visible subset of fullList, kept in the same order; row positions index this list.
     */
    private val NotesList = ArrayList<Note>()
    private val fullList = ArrayList<Note>()
    /**
     * position indexes fullList, not the visible list, and afterwards NotesList again holds every
     * item, so any active filter is cleared.
     */
    fun removeItem(position: Int) {
        fullList.removeAt(position)
        NotesList.clear()
        NotesList.addAll(fullList)
        notifyDataSetChanged()
    }
    private var idImage: Note? = null

    inner class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val notesLayout = itemView.findViewById<CardView>(R.id.card_layout)
        val title = itemView.findViewById<TextView>(R.id.tv_title)
        val dateIm = itemView.findViewById<ImageView>(R.id.tv_date)
        val plug = itemView.findViewById<ImageView>(R.id.plug)
        val viewPlug = itemView.findViewById<View>(R.id.view_plug)
    }
    
    interface NotesClickListener {
        fun onItemClickedSearch(note: Note)
        fun onLongItemClickedSearch(note: Note, cardView: CardView)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAdapter.NoteViewHolder {
        return NoteViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.list_item,parent,false))
    }

    override fun onBindViewHolder(holder: SearchAdapter.NoteViewHolder, position: Int) {

        val currentNote = NotesList[position]

        // The title must be non-null or !! throws; both branches set visibility because a recycled
        // holder may have been hidden by an earlier row.
        if (currentNote.title!!.isEmpty()) {
            holder.title.visibility = View.GONE
        } else {
            holder.title.text = currentNote.title
            holder.title.isSelected = true
            holder.title.visibility = View.VISIBLE
        }
        holder.notesLayout.setAnimation(AnimationUtils.loadAnimation(holder.itemView.context, R.anim.anim_recyclerview_update))

        val currentImage = currentNote.image

        // Example: a note whose image is abc loads images/abc.jpg, and if that file is missing the
        // two placeholder views show instead.
        val file = File("${context.getDir("images", Context.MODE_PRIVATE)}/$currentImage.jpg")

        Glide.with(context)
            .load(file)
            .signature(ObjectKey(System.currentTimeMillis())) // Подпись со временем не даёт взять старую картинку из кэша
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.dateIm)

        holder.plug.visibility = if (file.exists()) View.GONE else View.VISIBLE
        holder.viewPlug.visibility = if (file.exists()) View.GONE else View.VISIBLE

        holder.notesLayout.setOnClickListener {
            // adapterPosition is NO_POSITION while a row is being removed or its data is pending,
            // so the check avoids indexing NotesList with -1.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) listener.onItemClickedSearch(NotesList[holder.adapterPosition])
        }

        holder.notesLayout.setOnLongClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) listener.onLongItemClickedSearch(NotesList[holder.adapterPosition], holder.notesLayout)
            true
        }
    }

    override fun getItemCount(): Int {
        return NotesList.size
    }

    fun updateList(newList: List<Note> ) {
        fullList.clear()
        fullList.addAll(newList)

        NotesList.clear()
        NotesList.addAll(fullList)

        notifyDataSetChanged()
    }

    /**
     * Example: the query War keeps a note whose format contains WARTIME, and null fields never
     * match; an empty query keeps every note with a non-null field among these six.
     */
    fun filterList (search: String) {
        NotesList.clear()

        for (item in fullList) {
            // Field values and the query are both lowercased with Locale.ROOT, so they match in
            // any device locale.
            if (item.title?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true ||
                item.note?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true ||
                item.plot?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true ||
                item.datestart?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true ||
                item.dateend?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true ||
                item.format?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true )
            {
                NotesList.add(item)
            }
        }

        notifyDataSetChanged()
    }

}
