/*
 * Shows a dialog for recording a moment of a work: a position (time, page, season/episode or audio
 * chapter and time) plus a quote, each kept in its own text file in the app's private "images"
 * directory. The caller builds it with newInstance, whose three arguments are read back in
 * onViewCreated and again by both save methods. The form value picks which position fields are
 * visible and how their text is joined. The date and id form the file key, with the date's last
 * character dropped when the id is not "-1". Existing files are loaded on open, and the done
 * button writes them back, asks DopActivity to refresh its adapter and closes.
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

class DialogMoment : DialogFragment() {
    companion object {
        /**
         * Arguments go in a Bundle rather than in fields so they survive the fragment being
         * recreated by the system.
         */
        fun newInstance(dataM:String, idM:String,formM:String ): DialogMoment {
            val moment = DialogMoment()
            val bundle = Bundle()
            bundle.putString("dataM", dataM)
            bundle.putString("idM", idM)
            bundle.putString("formM", formM)
            moment.arguments = bundle
            return moment
        }
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (dialog != null) {
            // Touches outside the dialog window no longer close it, so a stray tap does not
            // discard typed text.
            dialog!!.setCanceledOnTouchOutside(false)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The rounded drawable replaces the default window background before the layout is
        // inflated.
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.dialog_round)
        return inflater.inflate(R.layout.moment_dialog,container, false)
    }
    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        // Width is 95% of the screen, truncated: a 1080 px wide display gives 1026 px, and the
        // height follows the content.
        val width = (displayMetrics.widthPixels * 0.95).toInt()
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var dataM = arguments?.getString("dataM")
        val idM = arguments?.getString("idM")
        val formM = arguments?.getString("formM")
        val cancel_btn = view.findViewById<View>(R.id.canel_btn_ct_m)
        val gotovo_btn = view.findViewById<View>(R.id.gotovo_btn_ct_m)
        val textTime = view.findViewById<EditText>(R.id.et_time_m)
        val textStr = view.findViewById<EditText>(R.id.et_str_m)
        val textSez = view.findViewById<EditText>(R.id.et_seril_sez_m)
        val textSer = view.findViewById<EditText>(R.id.et_seril_ser_m)
        val textSerTm = view.findViewById<EditText>(R.id.et_seril_time_m)
        val textCt = view.findViewById<EditText>(R.id.et_citat_m)
        val textView = view.findViewById<TextView>(R.id.textviewM)
        val textAud = view.findViewById<EditText>(R.id.et_audio_gl_m)
        val textAudTm = view.findViewById<EditText>(R.id.et_audio_tm_m)
        // For an existing entry (id not "-1") the key strips the date's last character, matching
        // the key both save methods build.
        if(idM != "-1"){
            dataM = dataM?.dropLast(1)
        }

            // Any form value not listed, "Сериал" included, falls to the season, episode and time
            // fields.
            when (formM) {
            "Аудиокнига" -> {
                textAud.visibility = View.VISIBLE
                textAudTm.visibility = View.VISIBLE
            }
            "Книга" -> {
                textStr.visibility = View.VISIBLE
            }
            "Фильм" -> {
                textTime.visibility = View.VISIBLE
            }
            else -> {
                textSez.visibility = View.VISIBLE
                textSer.visibility = View.VISIBLE
                textSerTm.visibility = View.VISIBLE
            }
        }
        // The read key is the trimmed date plus the id: date "m1" with id "3" gives "TmMm3.txt"
        // and "Mtm3.txt". For a new entry nothing is read.
        val  descrFile = File("${requireContext().getDir("images", Context.MODE_PRIVATE)}/TmM"+dataM+idM+".txt")
        val descResult = File("${requireContext().getDir("images", Context.MODE_PRIVATE)}/Mt"+dataM+idM+".txt")
        if(idM != "-1") {
            if(descrFile.exists()){ textView.text = descrFile.readText()}
            if(descResult.exists()){textCt.setText(descResult.readText())}
        }
        gotovo_btn.setOnClickListener {
            // Nothing is written unless the quote is filled in, though the adapter refresh and
            // dismiss still run. Each nonempty position field below rewrites the same TmM file
            // with the same contents, so that file is written once or more when any field has text
            // and not at all when all are empty.
            if (textCt.text.isNotEmpty()) {
                if (textTime.text.isNotEmpty()) {
                    saveTextNameToInternalStorage()
                }
                if (textStr.text.isNotEmpty()) {
                    saveTextNameToInternalStorage()
                }
                if (textSez.text.isNotEmpty()) {
                    saveTextNameToInternalStorage()
                }
                if (textSer.text.isNotEmpty()) {
                    saveTextNameToInternalStorage()
                }
                if (textSerTm.text.isNotEmpty()) {
                    saveTextNameToInternalStorage()
                }
                if (textAud.text.isNotEmpty()) {
                    saveTextNameToInternalStorage()
                }
                if (textAudTm.text.isNotEmpty()) {
                    saveTextNameToInternalStorage()
                }
                saveTextDescToInternalStorage()
            }
            // The cast is nullable, so a detached fragment skips the refresh, while a host of
            // another type would throw.
            val activity = activity as DopActivity?
            activity?.onUpdateAdapter()
            dismiss()
        }
        cancel_btn.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Reads the arguments and views from the fragment rather than taking parameters, so it needs
     * the view to exist, as it does while the click listener runs.
     */
    private fun saveTextNameToInternalStorage() {
        val dataM = arguments?.getString("dataM")
        val idM = arguments?.getString("idM")
        val formM = arguments?.getString("formM")
        val view = requireView()
        val textTime = view.findViewById<EditText>(R.id.et_time_m)
        val textStr = view.findViewById<EditText>(R.id.et_str_m)
        val textSez = view.findViewById<EditText>(R.id.et_seril_sez_m)
        val textSer = view.findViewById<EditText>(R.id.et_seril_ser_m)
        val textSerTm = view.findViewById<EditText>(R.id.et_seril_time_m)
        val textAud = view.findViewById<EditText>(R.id.et_audio_gl_m)
        val textAudTm = view.findViewById<EditText>(R.id.et_audio_tm_m)
        // Forms other than the four names below store the placeholder "-".
        var fileContents = "-"
    when(formM){
        "Фильм" -> {
            fileContents = textTime.text.toString()
        }
        "Книга" -> {
            fileContents = textStr.text.toString()
        }
        "Сериал" -> {
            // Empty parts become "-": season 2, empty episode and time 14:05 give "2/-\n14:05".
            val tmSez = if (textSez.text.isNotEmpty()) textSez.text.toString() else "-"
            val tmSer = if (textSer.text.isNotEmpty()) textSer.text.toString() else "-"
            val tmSerTm = if (textSerTm.text.isNotEmpty()) textSerTm.text.toString() else "-"
            fileContents = "$tmSez/$tmSer\n$tmSerTm"
        }
        "Аудиокнига" ->{
            val tmAud = if (textAud.text.isNotEmpty()) textAud.text.toString() else "-"
            val tmAudTm = if (textAudTm.text.isNotEmpty()) textAudTm.text.toString() else "-"
            fileContents ="$tmAud/$tmAudTm"
        }
    }
        // Existing entries are keyed by the date without its last character plus the id
        val allName: String?
        if(idM!= "-1"){
           // New entries (id "-1") use the date alone as the key.
           allName = dataM?.dropLast(1)+idM
            }else {allName = dataM}
        val myContents = fileContents.toString()
        val file = File(requireContext().getDir("images", Context.MODE_PRIVATE),"TmM"+allName+".txt")
        // FileOutputStream truncates any earlier file, and use closes the stream even if write
        // throws.
        val fileOutputStream = FileOutputStream(file)
        fileOutputStream.use {
            it.write(myContents.toByteArray())
        }
    }
    /**
     * Writes the quote to the Mt file under the same key scheme as the position file, overwriting
     * any previous quote.
     */
    private fun saveTextDescToInternalStorage() {
        val dataM = arguments?.getString("dataM")
        val idM = arguments?.getString("idM")
        val view = requireView()

        val textCt = view.findViewById<EditText>(R.id.et_citat_m)
        val allName: String?
        if(idM!= "-1"){
            allName = dataM?.dropLast(1) + idM
        }else {allName = dataM}

        val myContents = textCt.text.toString()
        val file = File(requireContext().getDir("images", Context.MODE_PRIVATE),"Mt"+allName+".txt")
        val fileOutputStream = FileOutputStream(file)
        fileOutputStream.use {
            it.write(myContents.toByteArray())
        }
    }
}
