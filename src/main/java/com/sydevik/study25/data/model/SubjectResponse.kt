/*
 * Holds course details keyed by string, read from the JSON "courses" object.
 */
package com.sydevik.study25.data.model

import com.google.gson.annotations.SerializedName

data class SubjectResponse(
  @SerializedName("courses")
  val courses: Map<String, CourseDetail> = emptyMap()
)
