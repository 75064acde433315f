/*
 * One university notice; all fields default to empty strings or false.
 */
package com.sydevik.study25.data.model

data class UniversityUpdate(
  val title: String = "",
  val description: String = "",
  val date: String = "",
  val important: Boolean = false,
  val link: String = ""
)
