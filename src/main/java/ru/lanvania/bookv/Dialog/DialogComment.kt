/*
 * Shows a dialog where a note (et_citat_m) and a value from type-specific fields are entered, then
 * stores each as a text file in the app's private "images" directory. newInstance passes three
 * strings, and all later methods read them back from arguments. onViewCreated uses formM to choose
 * which fields to show and, when idM is not "-1", preloads the saved files. The confirm button
 * writes the value file and the note file through the two save methods, which rebuild the same
 * file names from the arguments. It then asks the hosting DopActivity to refresh and closes.
 */
package ru.lanvania.bookv.Dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.io.File
import ru.lanvania.bookv.DopActivity
import ru.lanvania.bookv.R

class DialogComment : DialogFragment() {
    companion object {
        /**
         * The strings go into the arguments Bundle, so they survive re-creation of the fragment.
         */
        fun newInstance(dataM: String, idM: String, formM: String): DialogComment {
            val dialog = DialogComment()
            val args = Bundle()
            args.putString("dataM", dataM)
            args.putString("idM", idM)
            args.putString("formM", formM)
            dialog.arguments = args
            return dialog
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Taps outside the dialog do not close it, so only the two buttons dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.dialog_round)
        return inflater.inflate(R.layout.comment_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog takes 95% of the screen width, for example 1026 px on a 1080 px wide screen.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        dialog!!.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var dataM = arguments?.getString("dataM")
        val idM = arguments?.getString("idM")
        val formM = arguments?.getString("formM")

        val canelBtn = view.findViewById<View>(R.id.canel_btn_ct_m)
        val gotovoBtn = view.findViewById<View>(R.id.gotovo_btn_ct_m)
        val etTime = view.findViewById<EditText>(R.id.et_time_m)
        val etStr = view.findViewById<EditText>(R.id.et_str_m)
        val etSerilSez = view.findViewById<EditText>(R.id.et_seril_sez_m)
        val etSerilSer = view.findViewById<EditText>(R.id.et_seril_ser_m)
        val etSerilTime = view.findViewById<EditText>(R.id.et_seril_time_m)
        val etCitat = view.findViewById<EditText>(R.id.et_citat_m)
        val text = view.findViewById<TextView>(R.id.textviewM)
        val etAudioGl = view.findViewById<EditText>(R.id.et_audio_gl_m)
        val etAudioTm = view.findViewById<EditText>(R.id.et_audio_tm_m)

        // When idM is not "-1", the last character of dataM is replaced by idM in file names. For
        // example, dataM "ab1" and idM "7" give TmCmab7.txt. Both save methods apply the same
        // rule, so reads and writes use the same files.
        if (idM != "-1") dataM = dataM?.dropLast(1)
        // Any formM other than the three listed strings shows the three series fields.
        if (formM == "Фильм") etTime.visibility = View.VISIBLE
        else if (formM == "Книга") etStr.visibility = View.VISIBLE
        else if (formM == "Аудиокнига"){
            etAudioGl.visibility = View.VISIBLE
            etAudioTm.visibility = View.VISIBLE
        }
        else{
            etSerilSez.visibility = View.VISIBLE
            etSerilSer.visibility = View.VISIBLE
            etSerilTime.visibility = View.VISIBLE
        }

        val file1 = File("${requireContext().getDir("images", Context.MODE_PRIVATE)}/TmCm$dataM$idM.txt")
        val file2 = File("${requireContext().getDir("images", Context.MODE_PRIVATE)}/Cm$dataM$idM.txt")
        if (idM != "-1") {
            if (file1.exists()) {
                // Saved value text goes into the TextView rather than the input fields, so those
                // inputs start empty.
                text.text = file1.readText()
            }
            if (file2.exists()) {
                val tvCitat = view.findViewById<EditText>(R.id.et_citat_m)
                tvCitat.setText(file2.readText())
            }
        }


        gotovoBtn.setOnClickListener {
            // With an empty note nothing is saved, but the activity is still refreshed and the
            // dialog still closes. Each non-empty field calls the same save, which overwrites one
            // file with identical content. Several filled fields therefore give the same result as
            // one.
            if (etCitat.text.isNotEmpty()) {
                if (etTime.text.isNotEmpty()) saveTextNameToInternalStorage()
                if (etStr.text.isNotEmpty()) saveTextNameToInternalStorage()
                if (etSerilSez.text.isNotEmpty()) saveTextNameToInternalStorage()
                if (etSerilSer.text.isNotEmpty()) saveTextNameToInternalStorage()
                if (etSerilTime.text.isNotEmpty()) saveTextNameToInternalStorage()
                if (etAudioGl.text.isNotEmpty()) saveTextNameToInternalStorage()
                if (etAudioTm.text.isNotEmpty()) saveTextNameToInternalStorage()
                saveTextDescToInternalStorage()
            }
            // The nullable cast skips the refresh when the activity is null, but it throws if the
            // host is some other activity type.
            val activity = activity as DopActivity?
            activity?.onUpdateAdapter()
            dismiss()
        }
        canelBtn.setOnClickListener { dismiss() }
    }
    private fun saveTextNameToInternalStorage() {
        var dataM = arguments?.getString("dataM")
        val idM = arguments?.getString("idM")
        val formM = arguments?.getString("formM")
        val etTime = requireView().findViewById<EditText>(R.id.et_time_m)
        val etStr = requireView().findViewById<EditText>(R.id.et_str_m)
        val etSerilSez = requireView().findViewById<EditText>(R.id.et_seril_sez_m)
        val etSerilSer = requireView().findViewById<EditText>(R.id.et_seril_ser_m)
        val etSerilTime = requireView().findViewById<EditText>(R.id.et_seril_time_m)
        val etAudioGl = requireView().findViewById<EditText>(R.id.et_audio_gl_m)
        val etAudioTm = requireView().findViewById<EditText>(R.id.et_audio_tm_m)

        // Empty parts become "-". An audiobook with the first field "3" and the second empty gives
        // "3/-". A series with "2", "5" and an empty time gives "2/5" and "-" on a new line. A
        // formM outside these branches writes "-".
        val content = when (formM) {
            "Фильм" -> etTime.text.toString()
            "Книга" -> etStr.text.toString()
            "Аудиокнига" -> {
                val etAudioGlT = if (etAudioGl.text.isNotEmpty()) etAudioGl.text.toString() else "-"
                val etAudioTmT = if (etAudioTm.text.isNotEmpty()) etAudioTm.text.toString() else "-"
                "$etAudioGlT/$etAudioTmT"
            }
            "Сериал" -> {
                val etSerilSezT = if (etSerilSez.text.isNotEmpty()) etSerilSez.text.toString() else "-"
                val etSerilSerT = if (etSerilSer.text.isNotEmpty()) etSerilSer.text.toString() else "-"
                val etSerilTimeT = if (etSerilTime.text.isNotEmpty()) etSerilTime.text.toString() else "-"
                // Объединяем все поля в одну строку
                "$etSerilSezT/$etSerilSerT\n$etSerilTimeT"
            }
            else -> "-"
        }

        // When idM is "-1", dataM is used unchanged, so a new item's file has no idM in its name.
        if (idM != "-1") dataM = dataM?.dropLast(1) + idM
        val directory = requireContext().getDir("images", Context.MODE_PRIVATE)
        val file = File(directory, "TmCm$dataM.txt")
        // The writer replaces any earlier content, and use closes the file even if writing fails.
        file.bufferedWriter().use { out -> out.write(content.toString()) }
    }

    private fun saveTextDescToInternalStorage() {
        var dataM = arguments?.getString("dataM")
        val idM = arguments?.getString("idM")
        val etCitat = requireView().findViewById<EditText>(R.id.et_citat_m)
        // Same naming rule as the value file, with the prefix Cm instead of TmCm.
        if (idM != "-1") dataM = dataM?.dropLast(1) + idM
        val content = etCitat.text.toString()
        val directory = requireContext().getDir("images", Context.MODE_PRIVATE)
        val file = File(directory, "Cm$dataM.txt")
        file.bufferedWriter().use { out -> out.write(content) }
    }
}
