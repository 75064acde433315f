/*
 * Describes the latest app release, read from snake_case JSON keys: version code and name, force
 * flag, dialog text and download URL.
 */
package com.sydevik.study25.data.model

import com.google.gson.annotations.SerializedName

data class UpdateInfo(
  @SerializedName("latest_version_code")
  val latestVersionCode: Int = 0,
  @SerializedName("latest_version_name")
  val latestVersionName: String = "",
  @SerializedName("force_update")
  val forceUpdate: Boolean = false,
  @SerializedName("update_title")
  val updateTitle: String = "",
  @SerializedName("update_message")
  val updateMessage: String = "",
  @SerializedName("download_url")
  val downloadUrl: String = ""
)
