package com.sydevik.study25.data.model

import com.google.gson.annotations.SerializedName

/**
 * Represents a single subject within a study plan.
 */
data class StudySubject(
    @SerializedName("subject_id") val subject_id: String = "",
    @SerializedName("subject_code") val subject_code: String = "",
    @SerializedName("subject_name_en") val subject_name_en: String = "",
    @SerializedName("subject_name") val subject_name: String = "",
    @SerializedName("category") val category: String = "Other",
    @SerializedName("order") val order: Int = 0,
    @SerializedName("status") val status: String = "available",
    @SerializedName("fees") val fees: Int = 0,
    @SerializedName("html_url") val html_url: String? = null
)
