/*
 * Shows Note records in a RecyclerView, keeping every note in fullList and the rows on screen in
 * NotesList. updateList fills both lists, filterList and filterListMarns rebuild NotesList from
 * fullList, and removeItem edits fullList and then shows all of it again. Binding a row loads that
 * note's jpg from the app-private "images" directory through Glide and shows placeholder views
 * when the file is absent. Clicks and long clicks pass the note now at that row to the
 * FragmentMain listener.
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
import ru.lanvania.bookv.Fragment.FragmentMain
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.R
import java.io.File
import java.util.Locale

class MainAdapter(private val context: Context, val listener: FragmentMain) : RecyclerView.Adapter<MainAdapter.NoteViewHolder>()  {
    /**
     * Rows on screen: getItemCount, binding and click lookups all read this list, so the filters
     * change only this one.
     */
    private val NotesList = ArrayList<Note>()
    /**
     * Every note last given to updateList; each filter starts again from this list.
     */
    private val fullList = ArrayList<Note>()
    private var idImage: Note? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        return NoteViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item, parent, false))
    }

    /**
     * The position indexes fullList, and the whole list is shown again afterwards, so any active
     * filter is dropped.
     */
    fun removeItem(position: Int) {
        fullList.removeAt(position)
        NotesList.clear()
        NotesList.addAll(fullList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val currentNote = NotesList[position]

        // The !! throws if title is null; an empty title hides the view instead of leaving a blank
        // line.
        if(currentNote.title!!.isEmpty()){
            holder.title.visibility = View.GONE
        }
        else{
            holder.title.text = currentNote.title
            // A TextView has to be selected before a marquee ellipsize will scroll.
            holder.title.isSelected = true
            holder.title.visibility = View.VISIBLE
        }
        // The animation is set on every bind, so rebound rows run it again as well as new ones.
        holder.notesLayout.animation = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.anim_recyclerview_update)

//        Перезагрузка картинке
        val idImage = currentNote.image
        // For image "42" this resolves to <app dir>/images/42.jpg; a null image becomes the name
        // "null.jpg" through the string template.
        val imageFile = File("${context.getDir("images", Context.MODE_PRIVATE)}/${idImage}.jpg")

        // A time-based signature gives each load a new cache key, so a file rewritten under the
        // same name is read again instead of coming from the cache.
        Glide.with(context)
            .load(imageFile)
            .signature(ObjectKey(System.currentTimeMillis()))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.dateIm)

        val imageExists = imageFile.exists()
        // The load is still attempted, but both placeholder views cover the row whenever the file
        // does not exist.
        holder.plug.visibility = if(imageExists) View.GONE else View.VISIBLE
        holder.viewPlug.visibility = if(imageExists) View.GONE else View.VISIBLE

        // The position is read at click time because the row may have moved since binding;
        // NO_POSITION means a layout update is still pending, so the click is ignored.
        holder.notesLayout.setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) listener.onItemClickedMain(NotesList[holder.adapterPosition]) }
        holder.notesLayout.setOnLongClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) listener.onLongItemClickedMain(NotesList[holder.adapterPosition], holder.notesLayout)
            // Returning true consumes the long click, so the normal click handler does not also
            // fire.
            return@setOnLongClickListener true }
    }

    override fun getItemCount(): Int {
        return NotesList.size
    }

    inner class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val notesLayout = itemView.findViewById<CardView>(R.id.card_layout)
        val title = itemView.findViewById<TextView>(R.id.tv_title)
        val dateIm = itemView.findViewById<ImageView>(R.id.tv_date)
        val plug = itemView.findViewById<ImageView>(R.id.plug)
        val viewPlug = itemView.findViewById<View>(R.id.view_plug)
    }

    interface NotesClickListener {
        fun onItemClickedMain(note: Note)
        fun onLongItemClickedMain(note: Note, cardView: CardView)
    }

    /**
     * Replaces both lists, which clears any filter that was applied.
     */
    fun updateList(newList: List<Note>) {
        fullList.clear()
        fullList.addAll(newList)
        NotesList.clear()
        NotesList.addAll(fullList)
        notifyDataSetChanged()
    }

    /**
     * Case-insensitive substring match over six fields, using Locale.ROOT so the result does not
     * depend on the device locale. Null fields never match. For example, "ring" matches a title
     * "The Ring". Each call starts again from fullList, so filters do not stack.
     */
    fun filterList(search: String) {
        NotesList.clear()
        for (item in fullList) {
            if ((item.title?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true)
                || (item.note?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true)
                || (item.plot?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true)
                || (item.datestart?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true)
                || (item.dateend?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true)
                || (item.format?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true)
            ) {
                NotesList.add(item)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Matches only the marns field and replaces any earlier filter rather than narrowing it.
     */
    fun filterListMarns(marns: String) {
        NotesList.clear()
        for (item in fullList) {
            if (item.marns?.lowercase(Locale.ROOT)?.contains(marns.lowercase(Locale.ROOT)) == true) {
                NotesList.add(item)
            }
        }
        notifyDataSetChanged()
    }
}
