/*
 * Shows the quotes of one note as cards, reading each row from text files in the app's private
 * "images" directory. setDataCt or updateDataCt stores the note id and redraws. getItemCount then
 * counts the files in the Ct<id>Citat folder, and onBindViewHolder reads the position-numbered
 * files from the Tm, Ct and Av folders for time, text and author. A tap passes the row position to
 * the DopActivity listener. Row count and content come only from the files, not from the Note
 * lists kept by updateList and removeItem.
 */
package ru.lanvania.bookv.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import ru.lanvania.bookv.DopActivity
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.Preferences.SharedPreference
import ru.lanvania.bookv.R

class CitatAdapter(private val context: Context,
                   val listener: DopActivity
) :
    RecyclerView.Adapter<CitatAdapter.NoteViewHolder>() {

    private var sharedPreference: SharedPreference? = null
    private val NotesList: MutableList<Note> = mutableListOf<Note>()

    private val fullList: MutableList<Note> = mutableListOf<Note>()

    /**
     * Id of the note whose quotes are shown. It is built into every folder name used by
     * getItemCount and onBindViewHolder, so changing it switches the whole list.
     */
    private var idNote: String ="";

    interface CitatClickListener {
        fun onItemClickedCitat(position: Int)
    }

    inner class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val notesLayout: CardView = itemView.findViewById(R.id.card_layout_citat)
        val title: TextView = itemView.findViewById(R.id.tv_clock_citat)
        val tv_desc: TextView = itemView.findViewById(R.id.tv_citat)
        val tv_avtor: TextView = itemView.findViewById(R.id.tv_citat_avtor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_citat, parent, false)
        return NoteViewHolder(view)
    }

    /**
     * position must be a valid index of fullList, or removeAt throws. The rows on screen still
     * follow the files on disk.
     */
    fun removeItem(position: Int) {
        fullList.removeAt(position)

        NotesList.clear()
        NotesList.addAll(fullList)
        notifyDataSetChanged()
    }
    /**
     * Stores the id and redraws every row; updateDataCt does exactly the same.
     */
    fun setDataCt(data: String) {
        println("Number: $data")
        idNote = data
        notifyDataSetChanged()
    }
    fun updateDataCt(newData: String) {
        println("Number: $newData")
        idNote = newData
        notifyDataSetChanged()
    }

    /**
     * Files are found by row number: for idNote "7" and position 2, the text is read from
     * Ct7Citat/2.txt, the time from Tm7Citat/2.txt and the author from Av7Citat/2.txt.
     */
    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val internalDirPath = context.getDir("images", Context.MODE_PRIVATE).path
        val titleFile = File("$internalDirPath/Tm${idNote}Citat/$position.txt")
        // The time is optional: a missing file leaves it empty.
        var title = ""
        if (titleFile.exists()) {
            title = titleFile.readText()
        }
        val desFile = File("$internalDirPath/Ct${idNote}Citat/$position.txt")
        // There is no existence check here, so a text file must exist for every position below
        // getItemCount; readText throws otherwise.
        val desccription = desFile.readText()

        val avtorFile = File("$internalDirPath/Av${idNote}Citat/$position.txt")
        var avtor = ""
        if (avtorFile.exists()) {
            avtor = avtorFile.readText()
        }
        // Without an author file the card shows the fixed label instead of a blank.
        if (!avtorFile.exists()) {
            avtor = "Автор"
        }

        holder.title.text = title
        holder.title.isSelected = true
        holder.tv_desc.text = desccription
        holder.tv_desc.isSelected = true
        holder.tv_avtor.text = avtor
        holder.tv_avtor.isSelected = true


        // The animation is attached on every bind, so a recycled card replays it.
        holder.notesLayout.setAnimation(
            AnimationUtils.loadAnimation(
                holder.itemView.context,
                R.anim.anim_recyclerview_update
            )
        )
        // Set click listeners
        holder.notesLayout.setOnClickListener {listener.onItemClickedCitat(holder.position) }
    }

    override fun getItemCount(): Int {
        // One item per quote file in the folder of the current note
        val internalDirPath = context.getDir("images", Context.MODE_PRIVATE).path
        // listFiles returns null when the folder is missing, which leaves the count at 0. Every
        // file counts whatever its name, so the names must run from 0.txt upward without gaps to
        // match the positions that are bound.
        val dir = File("$internalDirPath/Ct${idNote}Citat")
        var fileCount = 0
        dir.listFiles()?.let {
            fileCount = it.size
        }
        return fileCount
    }
    /**
     * Replaces both Note lists with a copy of newList and redraws, but the rows themselves still
     * come from the files.
     */
    fun updateList(newList: List<Note>) {
        fullList.clear() // Очищаем полный список
        fullList.addAll(newList) // Добавляем все новые элементы в полный список

        // Обновляем список отображаемых заметок
        NotesList.clear() // Очищаем текущий список
        NotesList.addAll(fullList) // Добавляем все элементы из полного списка

        notifyDataSetChanged() // Уведомляем адаптер об изменении данных
    }
}
