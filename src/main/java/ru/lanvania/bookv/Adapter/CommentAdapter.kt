/*
 * Shows the comments of one note as cards, reading each row from text files in the app's private
 * "images" directory. setDataCm or updateDataMt stores the note id and redraws. getItemCount then
 * counts the files in Cm<id>Comment, and onBindViewHolder reads the same position-numbered file
 * from that folder and from TmCm<id>Comment for text and time. A tap hands the row position to the
 * DopActivity listener. The Note lists kept by updateList and removeItem do not affect what is
 * counted or shown.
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

class CommentAdapter(private val context: Context,
                   val listener: DopActivity
) :
    RecyclerView.Adapter<CommentAdapter.NoteViewHolder>() {

    private var sharedPreference: SharedPreference? = null
    private val NotesList: MutableList<Note> = mutableListOf<Note>()

    private val fullList: MutableList<Note> = mutableListOf<Note>()

    /**
     * Note id built into both folder names; changing it switches every row to another note's
     * files.
     */
    private var idNote: String ="";

    interface CommentClickListener {
        fun onItemClickedComment(position: Int)
    }

    inner class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val notesLayout: CardView = itemView.findViewById(R.id.card_layout_moment)
        val title: TextView = itemView.findViewById(R.id.tv_clock_moment)
        val tv_desc: TextView = itemView.findViewById(R.id.tv_moment)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_moment, parent, false)
        return NoteViewHolder(view)
    }

    /**
     * position must be a valid index of fullList, or removeAt throws. The visible rows are
     * unaffected because they are read from disk.
     */
    fun removeItem(position: Int) {
        fullList.removeAt(position)

        NotesList.clear()
        NotesList.addAll(fullList)
        notifyDataSetChanged()
    }
    /**
     * Stores the id and redraws; updateDataMt does exactly the same.
     */
    fun setDataCm(data: String) {
        println("Number: $data")
        idNote = data
        notifyDataSetChanged()
    }
    fun updateDataMt(newData: String) {
        println("Number: $newData")
        idNote = newData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val internalDirPath = context.getDir("images", Context.MODE_PRIVATE).path
        // For idNote "3" and position 0, the time comes from TmCm3Comment/0.txt and the text from
        // Cm3Comment/0.txt. A missing time file leaves the title empty.
        val titleFile = File("$internalDirPath/TmCm${idNote}Comment/$position.txt")
        var title = ""
        if (titleFile.exists()) {
            title = titleFile.readText()
        }
        val desFile = File("$internalDirPath/Cm${idNote}Comment/$position.txt")
        // This read has no existence check, so every position below getItemCount needs its text
        // file, or readText throws.
        val desccription = desFile.readText()

        holder.title.text = title
        holder.title.isSelected = true
        holder.tv_desc.text = desccription
        holder.tv_desc.isSelected = true

        // The animation is attached on each bind, so a recycled card replays it.
        holder.notesLayout.setAnimation(
            AnimationUtils.loadAnimation(
                holder.itemView.context,
                R.anim.anim_recyclerview_update
            )
        )
        // Set click listeners
        holder.notesLayout.setOnClickListener {listener.onItemClickedComment(holder.position) }
    }

    override fun getItemCount(): Int {
        // One item per comment file in the folder of the current note
        val internalDirPath = context.getDir("images", Context.MODE_PRIVATE).path
        // A missing folder makes listFiles return null and the count stays 0. Every file in the
        // folder counts, so names must run 0.txt, 1.txt, … without gaps.
        val dir = File("$internalDirPath/Cm${idNote}Comment")
        var fileCount = 0
        dir.listFiles()?.let {
            fileCount = it.size
        }
        return fileCount
    }
    /**
     * Copies newList into both lists and redraws. The files, not these lists, decide the rows.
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
