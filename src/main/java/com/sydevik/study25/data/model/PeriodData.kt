package com.sydevik.study25.data.model

import com.google.gson.annotations.SerializedName

/**
 * Represents a specific period containing a list of subjects.
 */
data class PeriodData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subjects") val subjects: List<StudySubject> = emptyList()
)
