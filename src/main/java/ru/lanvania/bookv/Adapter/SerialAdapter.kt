/*
 * Feeds a RecyclerView with Note cards, each showing a title and a cover image loaded from the
 * app's private images directory, with placeholder views when no cover file exists. fullList holds
 * every note last passed to updateList, while NotesList holds the notes actually displayed; the
 * filters and removeItem rebuild NotesList from fullList. Taps and long taps are forwarded to the
 * FragmentSerial listener with the note at the card's current adapter position.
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

import ru.lanvania.bookv.Fragment.FragmentSerial
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.Preferences.SharedPreference
import ru.lanvania.bookv.R

class SerialAdapter(private val context: Context, val listener: FragmentSerial) :
    RecyclerView.Adapter<SerialAdapter.NoteViewHolder>() {
    /**
     * Displayed subset. getItemCount and onBindViewHolder read only this list, so it must be
     * rebuilt after any change to fullList.
     */
    private val NotesList = ArrayList<Note>()
    /**
     * Every note last supplied. The filters read from it but never change it.
     */
    private val fullList = ArrayList<Note>()
    private var idImage: Note? = null
    private var sharedPreference: SharedPreference? = null

    inner class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val notesLayout: CardView = itemView.findViewById(R.id.card_layout)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val dateIm: ImageView = itemView.findViewById(R.id.tv_date)
        val plug: ImageView = itemView.findViewById(R.id.plug)
        val viewPlug: View = itemView.findViewById(R.id.view_plug)
    }

    /**
     * Callbacks for a tap and a long tap on a card; the long-tap one also receives the tapped
     * CardView.
     */
    interface NotesClickListener {
        fun onItemClicked(note: Note)
        fun onLongItemClicked(note: Note, cardView: CardView)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val viewItem = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false)
        return NoteViewHolder(viewItem)
    }

    /**
     * Position indexes fullList, not the displayed list. The displayed list is then reset to all
     * remaining notes, which drops any active filter. An out-of-range position makes removeAt
     * throw.
     */
    fun removeItem(position: Int) {
        fullList.removeAt(position)
        NotesList.clear()
        NotesList.addAll(fullList)
        notifyDataSetChanged()
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {

        val currentNote = NotesList[position]

        // Title must not be null here, or the !! throws. An empty title hides the TextView;
        // visibility is set in both branches because holders are recycled.
        if (currentNote.title!!.isEmpty()) {
            holder.title.visibility = View.GONE
        } else {
            holder.title.text = currentNote.title
            holder.title.isSelected = true
            holder.title.visibility = View.VISIBLE
        }
        val id = currentNote.image
        holder.notesLayout.animation = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.anim_recyclerview_update)

        // The cover file is named after the note's image value, for example image 42 maps to
        // 42.jpg inside the images directory.
        val pathSerial = File("${context.getDir("images", Context.MODE_PRIVATE)}/$id.jpg")
        // A signature built from the current time gives each bind a fresh cache key, so a cover
        // rewritten at the same path is reloaded rather than taken from Glide's cache.
        Glide.with(context).load(pathSerial).signature(ObjectKey(System.currentTimeMillis())).diskCacheStrategy(
            DiskCacheStrategy.ALL).into(holder.dateIm)
        // Placeholders appear only when no cover file exists; both branches set visibility because
        // a recycled holder may keep the previous card's state.
        if (pathSerial.exists()) {
            holder.plug.visibility = View.GONE
            holder.viewPlug.visibility = View.GONE
        } else {
            holder.plug.visibility = View.VISIBLE
            holder.viewPlug.visibility = View.VISIBLE
        }


        // adapterPosition is read at click time because the bound position can be stale after list
        // changes; NO_POSITION, for example while the item is being removed, skips the callback.
        holder.notesLayout.setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) listener.onItemClicked(NotesList[holder.adapterPosition])
        }

        holder.notesLayout.setOnLongClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) listener.onLongItemClicked(NotesList[holder.adapterPosition], holder.notesLayout)
            // Returning true consumes the long press, so no ordinary click follows it.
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
     * Case-insensitive substring match on format using Locale.ROOT. A note with a null format
     * never matches, and an empty search keeps every note with a non-null format. For example,
     * search "Книга" becomes "книга" and matches format "Аудиокнига".
     */
    fun filterList(search: String) {
        NotesList.clear()

        for (item in fullList) {
            if (item.format?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true) {
                NotesList.add(item)
            }
        }
        notifyDataSetChanged()
    }


    /**
     * A note is kept only when its marns contains marns and its format contains book, both
     * compared case-insensitively; a null in either field excludes it.
     */
    fun filterListMarns(marns: String, book: String) {
        NotesList.clear()

        for (item in fullList) {
            if (item.marns?.lowercase(Locale.ROOT)?.contains(marns.lowercase(Locale.ROOT)) == true) {
                if (item.format?.lowercase(Locale.ROOT)?.contains(book.lowercase(Locale.ROOT)) == true) {
                    NotesList.add(item)
                }
            }
        }
        notifyDataSetChanged()
    }


}
