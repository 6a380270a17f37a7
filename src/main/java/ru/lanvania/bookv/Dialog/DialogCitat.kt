/*
 * Dialog that adds or edits a quote for a note and stores it as three text files in the app's
 * private "images" directory: a Tm file for the position (page, time, season and episode, or
 * chapter and time), a Ct file for the quote and an Av file for the author. The data, id and form
 * arguments, set in newInstance, pick the visible fields and the file-name key. On confirm, the
 * save helpers each rebuild that key and rewrite their file. Then the host DopActivity is asked to
 * refresh its adapter and the dialog closes.
 */
package ru.lanvania.bookv.Dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.io.File
import java.io.FileOutputStream
import ru.lanvania.bookv.DopActivity
import ru.lanvania.bookv.R

class DialogCitat : DialogFragment() {

    companion object {
        /**
         * Keeping the values in the arguments Bundle lets them survive fragment re-creation, and
         * every save helper reads them back from there.
         */
        fun newInstance(data: String, id: String, form: String): DialogCitat {
            val args = Bundle()
            args.putString("data", data)
            args.putString("id", id)
            args.putString("form", form)
            val fragment = DialogCitat()
            fragment.arguments = args

            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.dialog_round)
        return inflater.inflate(R.layout.citat_dialog, container, false)
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Touches outside the dialog no longer close it, so only the two buttons end it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog takes 95% of the screen width, for example 1080 px gives 1026 px.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var date = arguments?.getString("data")
        val id = arguments?.getString("id")
        val typenot = arguments?.getString("form")
        val canelBtn = view.findViewById<View>(R.id.canel_btn_ct)
        val gotovoBtn = view.findViewById<View>(R.id.gotovo_btn_ct)
        val et_time = view.findViewById<EditText>(R.id.et_time)
        val et_str = view.findViewById<EditText>(R.id.et_str)
        val et_sez = view.findViewById<EditText>(R.id.et_seril_sez)
        val et_ser = view.findViewById<EditText>(R.id.et_seril_ser)
        val et_sertime = view.findViewById<EditText>(R.id.et_seril_time)
        val et_citat = view.findViewById<EditText>(R.id.et_citat)
        val tv_citat = view.findViewById<TextView>(R.id.textview)
        val et_avtor = view.findViewById<EditText>(R.id.et_avtor_c)
        val et_glava = view.findViewById<EditText>(R.id.et_audio_gl)
        val et_ctr = view.findViewById<EditText>(R.id.et_audio_tm)

        // Existing quotes are stored under the date without its last character followed by the id
        if(id != "-1") {
            // For example, data "abc5" with id "3" gives date "abc", and the files below become
            // "Tmabc3.txt" and so on.
            date = date?.dropLast(1)
        }

        // The else branch also covers any format other than the three named ones and shows the
        // series fields for it.
        when (typenot){
            "Книга" -> et_str.visibility = View.VISIBLE
            "Фильм" -> et_time.visibility = View.VISIBLE
            "Аудиокнига" -> {
                et_glava.visibility = View.VISIBLE
                et_ctr.visibility = View.VISIBLE
            }
            else -> {
                et_sez.visibility = View.VISIBLE
                et_ser.visibility = View.VISIBLE
                et_sertime.visibility = View.VISIBLE
            }
        }

        // These paths are only read when id is not "-1". In that case they match the names the
        // save helpers write.
        val tm = File("${requireContext().getDir("images", Context.MODE_PRIVATE)}/Tm${date}${id}.txt")
        val ct = File("${requireContext().getDir("images", Context.MODE_PRIVATE)}/Ct${date}${id}.txt")
        val av = File("${requireContext().getDir("images", Context.MODE_PRIVATE)}/Av${date}${id}.txt")

        if(id != "-1") {
            if (tm.exists()) {
                tv_citat.text = tm.readText()
            }
            if (ct.exists()) {
                et_citat.setText(ct.readText())
            }
            if (av.exists()) {
                et_avtor.setText(av.readText())
            }
        }

        // Each filled position field calls saveTextNameToInternalStorage, which rebuilds the whole
        // Tm file from all fields, so repeated calls write the same content. If the quote is
        // empty, nothing is saved, but the adapter is still refreshed and the dialog still closes.
        gotovoBtn.setOnClickListener {
            if (et_citat.text.length > 0) {
                if (et_time.text.length > 0) {
                    saveTextNameToInternalStorage()
                }
                if (et_str.text.length > 0) {
                    saveTextNameToInternalStorage()
                }
                if (et_sez.text.length > 0) {
                    saveTextNameToInternalStorage()
                }
                if (et_ser.text.length > 0) {
                    saveTextNameToInternalStorage()
                }
                if (et_sertime.text.length > 0) {
                    saveTextNameToInternalStorage()
                }
                if (et_avtor.text.length > 0 || id != "-1") {
                    saveTextAvtorToInternalStorage()
                }
                if (et_glava.text.length > 0) {
                    saveTextNameToInternalStorage()
                }
                if (et_ctr.text.length > 0) {
                    saveTextNameToInternalStorage()
                }
                // The quote file is always written when the quote is non-empty. The author file is
                // written when the author field has text, or cleared when an existing quote is
                // edited.
                saveTextDescToInternalStorage()

            }
            // The host must be a DopActivity or null. Any other activity type makes this cast
            // throw.
            val adapterListener = activity as DopActivity?
            adapterListener?.onUpdateAdapter()

            dismiss()
        }
        canelBtn.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Builds the position text from the visible fields for the note's format, using "-" for any
     * empty part. For example, an audiobook with chapter "4" and no time gives "4/-". A series
     * with season "2", episode "5" and no time gives "2/5\n-".
     */
    private fun saveTextNameToInternalStorage() {
        val date = arguments?.getString("data")
        val id = arguments?.getString("id")
        val typenot = arguments?.getString("form")
        val name: String
        // The view is only used from the confirm click listener, while the view exists.
        val et_time = view!!.findViewById<EditText>(R.id.et_time)
        val et_str = view!!.findViewById<EditText>(R.id.et_str)
        val et_sez = view!!.findViewById<EditText>(R.id.et_seril_sez)
        val et_ser = view!!.findViewById<EditText>(R.id.et_seril_ser)
        val et_sertime = view!!.findViewById<EditText>(R.id.et_seril_time)
        val et_glava = view!!.findViewById<EditText>(R.id.et_audio_gl)
        val et_ctr = view!!.findViewById<EditText>(R.id.et_audio_tm)

        // Unlike onViewCreated, an unknown format here writes "-" and not the series fields.
        when (typenot){
            "Книга" -> name = et_str.text.toString()
            "Фильм" -> name = et_time.text.toString()
            "Аудиокнига" -> {
                var nameGl = "-"
                var nameCtr = "-"
                if(et_glava.text.length > 0) {
                    nameGl = et_glava.text.toString()
                }
                if(et_ctr.text.length > 0) {
                    nameCtr = et_ctr.text.toString()
                }
                name = "${nameGl}/${nameCtr}"
            }
            "Сериал" -> {
                var nameSez = "-"
                var nameSer = "-"
                var nameTime = "-"
                if(et_sez.text.length > 0) {
                    nameSez = et_sez.text.toString()
                }
                if(et_ser.text.length > 0) {
                    nameSer = et_ser.text.toString()
                }
                if(et_sertime.text.length > 0) {
                    nameTime = et_sertime.text.toString()
                }
                name = "${nameSez}/${nameSer}\n${nameTime}"
            }
            else -> name = "-"
        }


        // The key is the same one onViewCreated uses to read. With id "-1", it is the raw data
        // argument and no id is added.
        val finalDate: String?

        if(id != "-1") {
            finalDate = "${date?.dropLast(1)}${id}"
        }
        else{
            finalDate = date
        }

        // FileOutputStream truncates any earlier file, and use closes the stream even if the write
        // throws.
        FileOutputStream(File(requireContext().getDir("images", Context.MODE_PRIVATE), "Tm$finalDate.txt")).use {
            it.write(name.toByteArray())
        }
    }

    private fun saveTextDescToInternalStorage() {
        val date = arguments?.getString("data")
        val id = arguments?.getString("id")
        val et_citat = view!!.findViewById<EditText>(R.id.et_citat)
        val desc: String

        val finalDate: String?

        if(id != "-1") {
            finalDate =  "${date?.dropLast(1)}${id}"
        }
        else{
            finalDate =  date
        }

        // The caller only reaches this when the quote field is non-empty.
        desc = et_citat.text.toString()
        FileOutputStream(File(requireContext().getDir("images", Context.MODE_PRIVATE), "Ct$finalDate.txt")).use {
            it.write(desc.toByteArray())
        }
    }

    /**
     * Called for any edit of an existing quote, even with an empty author field. An empty field
     * then truncates the Av file to zero length.
     */
    private fun saveTextAvtorToInternalStorage() {
        val date = arguments?.getString("data")
        val id = arguments?.getString("id")
        val et_avt = view!!.findViewById<EditText>(R.id.et_avtor_c)
        val desc: String

        var finalDate: String?
        if(id != "-1") {
            finalDate =  "${date?.dropLast(1)}${id}"
        }
        else{
            finalDate =  date
        }

        desc = et_avt.text.toString()
        // The bytes come from the platform default charset, UTF-8 on Android, and match what
        // readText decodes in onViewCreated.
        FileOutputStream(File(requireContext().getDir("images", Context.MODE_PRIVATE), "Av$finalDate.txt")).use {
            it.write(desc.toByteArray())
        }
    }
}
