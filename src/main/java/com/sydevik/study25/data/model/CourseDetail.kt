package com.sydevik.study25.data.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the detailed structure of a single study course.
 */
data class CourseDetail(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("short_name") val short_name: String = "",
    @SerializedName("type") val type: String = "year",
    @SerializedName("data") val data: Map<String, PeriodData>? = emptyMap()
)
