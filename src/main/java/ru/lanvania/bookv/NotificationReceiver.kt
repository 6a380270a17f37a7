/*
 * Handles a daily reading-reminder alarm by reading the on/off flag and the reminder time from the
 * MyPrefs shared preferences. The flag is stored as a string and is checked two ways: only "true"
 * posts the notification, while any value other than "false" arms the next alarm. Each alarm fires
 * once, so the daily chain continues only while every delivery schedules the next one.
 */
package ru.lanvania.bookv

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.CATEGORY_MESSAGE
import androidx.core.app.NotificationManagerCompat
import java.util.Calendar

class NotificationReceiver  : BroadcastReceiver() {
    private val prefFile = "MyPrefs"
    private val notifOnKey = "notifOnKey"
    private val timeHKey = "timeHKey"
    private val timeMKey = "timeMKey"

    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, receivedIntent: Intent) {
        val pref = context.getSharedPreferences(prefFile, MODE_PRIVATE)
        val notifOn = pref.getString(notifOnKey, "false").toString()
        // With no saved time, the reminder defaults to 22:00.
        val hour = pref.getInt(timeHKey, 22)
        val min = pref.getInt(timeMKey, 0)

        if(notifOn == "true") {
            val notificationManager = NotificationManagerCompat.from(context)
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK is required to start an activity from a receiver's context. CLEAR_TASK
            // makes a tap open MainActivity on a fresh task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val pendingIntent =
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            // On Android 8 and later the notification appears only if a channel with this id
            // exists.
            val notification = NotificationCompat.Builder(context, "notif_remin_id")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Напоминаем;)")
                .setContentText("Время для чтения📖")
                .setAutoCancel(true)
                .setFullScreenIntent(pendingIntent, true)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(CATEGORY_MESSAGE)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            // The id is fixed at 0, so each reminder replaces the previous one instead of
            // stacking.
            notificationManager.notify(0, notification.build())
        }
        if(notifOn != "false") {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // reschedule the same broadcast for tomorrow at the chosen time
            val cal = Calendar.getInstance()
            // Seconds and milliseconds keep the current values. A delivery at 22:00:03 on the 5th
            // schedules 22:00:03 on the 6th.
            cal.add(Calendar.DAY_OF_MONTH, 1)
            cal.set(Calendar.HOUR_OF_DAY, hour)
            cal.set(Calendar.MINUTE, min)
            val pendingIntent1 = PendingIntent
                .getBroadcast(context, 0, receivedIntent, FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
            // RTC_WAKEUP wakes the device, and this call fires even in Doze, but only once per
            // call.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP, cal.timeInMillis, pendingIntent1
            )
        }
    }
}
