/*
 * Lists people for one entry chosen by an id string, building every row from files in the app's
 * private images directory rather than from the Note list. setData or updateData stores the id and
 * redraws. getItemCount then sizes the list from file counts, and onBindViewHolder reads each
 * row's name, role and picture from folders keyed by that id and the row position. The Note list,
 * filled by updateList and trimmed by removeItem, is read only when a row is long-pressed.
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
import ru.lanvania.bookv.AddActivity
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.Preferences.SharedPreference
import ru.lanvania.bookv.R

class PersonAdapter(private val context: Context, val listener: AddActivity) : RecyclerView.Adapter<PersonAdapter.NoteViewHolder>() {

    /**
     * A copy of fullList used for long-press lookups; updateList and removeItem are its only
     * writers, and both rebuild it from fullList.
     */
    private val NotesList = ArrayList<Note>()
    private val fullList = ArrayList<Note>()
    private lateinit var sharedPreference: SharedPreference

    /**
     * position indexes fullList and must lie in 0 until fullList.size or removeAt throws; the row
     * count does not change, since it comes from files.
     */
    fun removeItem(position: Int) {
        fullList.removeAt(position)
        NotesList.clear()
        NotesList.addAll(fullList)
        notifyDataSetChanged()
    }

    /**
     * The id appended to every folder path in onBindViewHolder and getItemCount, so changing it
     * switches the whole list to another set of folders.
     */
    private var idNote: String = ""
    /**
     * Stores the id and redraws every row, which re-reads the counts and files for it; updateData
     * does the same.
     */
    fun setData(data: String) {
        println("Number: $data")

        this.idNote = data
        notifyDataSetChanged()
    }
    fun updateData(newData: String) {
        // Выполняем необходимые операции для обновления данных
        println("Number: $newData")

        idNote = newData

        // Затем вызываем notifyDataSetChanged(), чтобы уведомить адаптер о том, что данные изменились
        notifyDataSetChanged()
    }


    inner class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val notesLayout = itemView.findViewById<CardView>(R.id.card_layout_person)
        val title = itemView.findViewById<TextView>(R.id.tv_title_person)
        val imagePerson = itemView.findViewById<ImageView>(R.id.image_person)
        val tv_rol = itemView.findViewById<TextView>(R.id.tv_rol)
        val plug = itemView.findViewById<ImageView>(R.id.plug)
        val viewPlug = itemView.findViewById<View>(R.id.view_plug)
    }

    interface NotesClickListener {
        fun onItemClicked(position: Int)
        fun onLongItemClicked(note: Note, cardView: CardView)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonAdapter.NoteViewHolder {
        return NoteViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.list_item_person,parent,false))
    }

    /**
     * Example: with id 7 and position 2, the name comes from Nm7/2.txt, the role from Rl7/2.txt
     * and the picture from 7/2Im.jpg, all under the images directory.
     */
    override fun onBindViewHolder(holder: PersonAdapter.NoteViewHolder, position: Int) {

        val idDirectory = idNote
        val directory = File("${context.getDir("images", Context.MODE_PRIVATE)}/" + "Nm" + idDirectory)
        val files = directory.listFiles()
        println("Number of files in directory: " + (files?.size ?: 0))
        println("directory: $idDirectory")
// Чтение содержимого файла по позиции
        val file = File("${context.getDir("images", Context.MODE_PRIVATE)}/" + "Nm" + idDirectory + "/" + position + ".txt")
        val content = if (file.exists()) file.readText() else "" // Пустая строка, если файла нет

        holder.title.text = content
        holder.title.isSelected = true

        // Чтение содержимого файла по позиции
        val fileRl = File("${context.getDir("images", Context.MODE_PRIVATE)}/" + "Rl" + idDirectory + "/" + position + ".txt")
        val contentRl = if (fileRl.exists()) fileRl.readText() else "" // Пустая строка, если файла нет
        holder.tv_rol.text = contentRl
        holder.tv_rol.isSelected = true
        holder.notesLayout.setAnimation(AnimationUtils.loadAnimation(holder.itemView.context, R.anim.anim_recyclerview_update))

// Чтение файла изображения
        val fileImageName = "${context.getDir("images", Context.MODE_PRIVATE)}/" + idDirectory + "/" + position + "Im" +".jpg"
        val fileImage = File(fileImageName)
        // Clearing first keeps a recycled holder from showing the previous row's picture while
        // Glide loads this one.
        holder.imagePerson.setImageDrawable(null)

        Glide.with(context)
            .load(fileImage)
            .signature(ObjectKey(System.currentTimeMillis())) // Подпись со временем не даёт взять старую картинку из кэша
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.imagePerson)

        // Both placeholder views appear only when this row's picture file is missing.
        holder.plug.visibility = if (fileImage.exists()) View.GONE else View.VISIBLE
        holder.viewPlug.visibility = if (fileImage.exists()) View.GONE else View.VISIBLE

        // Устанавливаем обработчик нажатия на заметку
        holder.notesLayout.setOnClickListener {
            // Passes a position rather than a Note, since rows here come from files.
            listener.onItemClicked(holder.position)

        }

        holder.notesLayout.setOnLongClickListener {
            // The row count is taken from files while the Note is looked up in NotesList, so a
            // position that NotesList does not hold reports nothing.
            val note = NotesList.getOrNull(holder.adapterPosition) // Берем выбранный объект Note из списка
            if (note != null) listener.onLongItemClicked(note, holder.notesLayout) // Передаем выбранный объект Note
            // Returning true consumes the long press, so the tap listener does not also fire.
            true
        }
    }
    // Количество элементов — наибольшее из числа файлов в двух папках
    @SuppressLint("SuspiciousIndentation")
    override fun getItemCount(): Int {

            // The picture folder and the name folder are counted; the Rl role folder is not.
            val directory = File("${context.getDir("images", Context.MODE_PRIVATE)}/" + idNote)
            val directoryRl = File("${context.getDir("images", Context.MODE_PRIVATE)}/" + "Nm" + idNote)
            val fileCount = directory.listFiles()?.size ?: 0
            val fileCountDir = directoryRl.listFiles()?.size ?: 0

            // Example: 3 files in the picture folder and 5 name files give 5 rows, so rows 3 and 4
            // show the placeholder; a folder that does not exist counts as 0 because listFiles
            // returns null.
            if (fileCount > fileCountDir) {
                return fileCount
            } else if (fileCount < fileCountDir) {
                return fileCountDir
            } else {
                return fileCount
            }
        }


    /**
     * Replaces both lists but leaves idNote alone, so the rows show the same content and only
     * long-press lookups see the new Notes.
     */
    fun updateList(newList: List<Note>) {
        fullList.clear()
        fullList.addAll(newList)

        NotesList.clear()
        NotesList.addAll(fullList)

        notifyDataSetChanged()
    }

}
