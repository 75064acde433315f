/*
 * Wraps the list of university updates, empty when none are given.
 */
package com.sydevik.study25.data.model

data class UniversityNotificationResponse(
  val notifications: List<UniversityUpdate> = emptyList()
)
