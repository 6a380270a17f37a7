package ru.lanvania.bookv.Preferences

import android.content.Context

/**
 * String values kept in the app's "MyPrefs" file, such as AddActivity's id counter "id_new_".
 */
class SharedPreference(context: Context) {

    private val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

    fun save(key: String, value: String) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        // apply() writes to disk in the background, but a read in this process right after it
        // already returns the new value.
        editor.apply()
    }

    /**
     * A key that was never saved gives null.
     */
    fun getValueString(key: String): String? {
        return sharedPreferences.getString(key, null)
    }
}
