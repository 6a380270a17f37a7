/*
 * Lists the moments saved for one note, reading their text from files instead of from the Note
 * lists. setDataMt or updateDataMt chooses the note id, and getItemCount counts the files in that
 * note's Mt directory. Binding row p reads p.txt from that directory as the description and p.txt
 * from the TmM directory as an optional title. updateList and removeItem keep fullList and
 * NotesList up to date, but binding and counting never read them. A click passes the row position
 * to DopActivity.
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
import ru.lanvania.bookv.DopActivity
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.Preferences.SharedPreference
import ru.lanvania.bookv.R
import java.io.File

class MomentAdapter(private val context: Context, val listener: DopActivity) : RecyclerView.Adapter<MomentAdapter.NoteViewHolder>(){
    private val NotesList = ArrayList<Note>()
    private val fullList = ArrayList<Note>()
    private var sharedPreference: SharedPreference? = null
    /**
     * Forms part of both directory names, so it must be set before any row can be counted or
     * bound.
     */
    private var idNote: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        return NoteViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_moment, parent, false))
    }

    fun removeItem(position: Int) {
        fullList.removeAt(position)
        NotesList.clear()
        NotesList.addAll(fullList)
        notifyDataSetChanged()
    }

    /**
     * Both setters do the same thing: log the id, store it and redraw every row.
     */
    fun setDataMt(data: String) {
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
        // Files are named by position, so row 0 reads 0.txt; a missing title file gives an empty
        // title.
        val titleFile = File("${context.getDir("images", Context.MODE_PRIVATE)}/TmM" + idNote + "Moment" + "/" + position.toString() + ".txt")
        val title = if(titleFile.exists()) titleFile.readText() else ""
        val momentFile = File("${context.getDir("images", Context.MODE_PRIVATE)}/Mt" + idNote + "Moment" + "/" + position.toString() + ".txt")
        // The description file is read without checking that it exists. Rows assume files named
        // 0.txt up to n-1.txt, because the count comes from a listing of the same directory; a gap
        // makes readText throw.
        val desc = momentFile.readText()

        holder.title.text = title
        holder.title.isSelected = true
        holder.tv_desc.text = desc
        holder.tv_desc.isSelected = true

        holder.notesLayout.animation = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.anim_recyclerview_update)
        holder.notesLayout.setOnClickListener {
            // holder.position is read when the click happens, not when the row was bound.
            listener.onItemClickedMoment(holder.position) }
    }

    override fun getItemCount(): Int {
        // listFiles returns null when the directory is missing, which gives zero rows. Every entry
        // in the directory counts toward the total.
        return File("${context.getDir("images", Context.MODE_PRIVATE)}/Mt" + idNote + "Moment").listFiles()?.size ?: 0
    }

    inner class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val notesLayout = itemView.findViewById<CardView>(R.id.card_layout_moment)
        val title = itemView.findViewById<TextView>(R.id.tv_clock_moment)
        val tv_desc = itemView.findViewById<TextView>(R.id.tv_moment)
    }

    interface MomentClickListener {
        fun onItemClickedMoment(position: Int)
    }

    fun updateList(newList: List<Note>) {
        fullList.clear()
        fullList.addAll(newList)

        NotesList.clear()
        NotesList.addAll(fullList)
        notifyDataSetChanged()
    }
}
