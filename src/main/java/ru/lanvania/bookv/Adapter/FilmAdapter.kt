/*
 * Lists film notes as cards bound to the Notes in NotesList. Each card shows the title and a cover
 * loaded by Glide from <images dir>/<note.image>.jpg, with placeholder views when that file is
 * missing. fullList keeps every note from the last updateList, while NotesList holds what is
 * shown. filterList and filterListMarns rebuild NotesList from fullList, so filters do not stack
 * and each starts from the full set. Taps pass the Note to the FragmentFilm listener; long presses
 * also pass the card view.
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
import ru.lanvania.bookv.Fragment.FragmentFilm
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.R

class FilmAdapter(
    private val context: Context,
    val listener: FragmentFilm
) :
    RecyclerView.Adapter<FilmAdapter.NoteViewHolder>() {

    private var idImage: Note? = null
    /**
     * Rows on screen; getItemCount, onBindViewHolder and the click handlers read only this list.
     */
    private val NotesList: MutableList<Note> = mutableListOf<Note>()

    /**
     * Every note from the last updateList; the filters read it but never change it.
     */
    private val fullList: MutableList<Note> = mutableListOf<Note>()

    interface NotesClickListener {
        fun onItemClicked(note: Note)
        fun onLongItemClicked(note: Note, cardView: CardView)
    }

    inner class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val notesLayout: CardView = itemView.findViewById(R.id.card_layout)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val dateIm : ImageView =itemView.findViewById(R.id.tv_date)
        val plug :ImageView = itemView.findViewById(R.id.plug)
        val viewPlug :View = itemView.findViewById(R.id.view_plug)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false)
        return NoteViewHolder(view)
    }

    /**
     * position indexes fullList, not the filtered NotesList. After removal, any active filter is
     * dropped because NotesList is refilled with all of fullList.
     */
    fun removeItem(position: Int) {
        fullList.removeAt(position)

        NotesList.clear()
        NotesList.addAll(fullList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        // note.title must be non-null, since the !! below throws otherwise. An empty title hides
        // the TextView so the card has no blank line.
        val note: Note = NotesList[position]

        // Set note title visibility based on content
        if (note.title!!.isEmpty()) {
            holder.title.visibility = View.GONE
        } else {
            // Set note title if available
            holder.title.text = note.title
            holder.title.isSelected = true
            holder.title.visibility = View.VISIBLE
        }
        holder.notesLayout.setAnimation(
            AnimationUtils.loadAnimation(
                holder.itemView.context,
                R.anim.anim_recyclerview_update
            )
        )
        val internalDirPath = context.getDir("images", Context.MODE_PRIVATE).path

        val image = note.image
        // For note.image "42" the cover is <images dir>/42.jpg.
        val file = File("$internalDirPath/${image}.jpg")
        // The signature is the current time, so each bind gets a new cache key and Glide reloads
        // the file. Without it, a cover replaced under the same path could show the old cached
        // image.
        Glide.with(context)
            .load(file)
            .signature(ObjectKey(System.currentTimeMillis()))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.dateIm)
        // Both placeholder views appear only when the cover file is missing. They are set on every
        // bind so a recycled card does not keep the previous card's state.
        holder.plug.visibility = if (file.exists()) View.GONE else View.VISIBLE
        holder.viewPlug.visibility = if (file.exists()) View.GONE else View.VISIBLE

        // Set click listeners
        holder.notesLayout.setOnClickListener { if (holder.adapterPosition != RecyclerView.NO_POSITION) listener.onItemClicked(NotesList[holder.adapterPosition]) }
        // adapterPosition is read at click time rather than the bound position, so the right Note
        // is used after inserts or removals; NO_POSITION is ignored. Returning true consumes the
        // long press.
        holder.notesLayout.setOnLongClickListener { if (holder.adapterPosition != RecyclerView.NO_POSITION) listener.onLongItemClicked(NotesList[holder.adapterPosition], holder.notesLayout)
            true }
    }

    override fun getItemCount(): Int {
        return NotesList.size
    }

    /**
     * Copies newList into fullList and shows all of it, clearing any filter.
     */
    fun updateList(newList: List<Note>) {
        fullList.clear() // Очищаем полный список
        fullList.addAll(newList) // Добавляем все новые элементы в полный список

        // Обновляем список отображаемых заметок
        NotesList.clear() // Очищаем текущий список
        NotesList.addAll(fullList) // Добавляем все элементы из полного списка

        notifyDataSetChanged() // Уведомляем адаптер об изменении данных
    }

    /**
     * Case-insensitive substring match on format, with Locale.ROOT so lowercasing does not depend
     * on the device language. Notes with a null format never match, and an empty search keeps
     * every note with a non-null format. For example, search "Film" keeps a format of "film
     * series".
     */
    fun filterList(search: String) {
        NotesList.clear() // Очищаем текущий список отображаемых заметок

        for (item in fullList) {
            if (item.format?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true) {
                NotesList.add(item) // Добавляем заметку, если соответствует поисковому запросу
            }
        }

        notifyDataSetChanged() // Уведомляем адаптер об изменении данных
    }
    /**
     * Keeps a note only if its marns contains marns and its format contains book, both
     * case-insensitive. A null in either field excludes the note.
     */
    fun filterListMarns(marns: String, book: String) {
        NotesList.clear() // Очищаем текущий список отображаемых заметок

        for (item in fullList) {
            // Проверяем каждое условие отдельно
            val marnsMatches = item.marns?.lowercase(Locale.ROOT)?.contains(marns.lowercase(Locale.ROOT)) == true
            val formatMatches = item.format?.lowercase(Locale.ROOT)?.contains(book.lowercase(Locale.ROOT)) == true

            // Проверяем, что оба условия верны
            if (marnsMatches && formatMatches) {
                NotesList.add(item) // Добавляем заметку, если оба условия соответствуют
            }
        }

        notifyDataSetChanged() // Уведомляем адаптер об изменении данных
    }
}
