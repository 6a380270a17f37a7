package ru.lanvania.bookv.Models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One diary entry. AddActivity picks the id, and the cover file is named after it ("<id>cover").
 * Notes travel between screens in intents, under "note" and "current_note".
 */
@Entity(tableName = "note")
data class Note(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "note") val note: String?,
    @ColumnInfo(name = "image") val image: String?,
    @ColumnInfo(name = "plot") val plot: String?,
    @ColumnInfo(name = "rating1") val rating1: Float?,
    @ColumnInfo(name = "rating2") val rating2: Float?,
    @ColumnInfo(name = "rating3") val rating3: Float?,
    @ColumnInfo(name = "rating4") val rating4: Float?,
    @ColumnInfo(name = "rating5") val rating5: Float?,
    @ColumnInfo(name = "format") val format: String?,
    @ColumnInfo(name = "datestart") val datestart: String?,
    @ColumnInfo(name = "dateend") val dateend: String?,
    @ColumnInfo(name = "marns") val marns: String?
) : Serializable
