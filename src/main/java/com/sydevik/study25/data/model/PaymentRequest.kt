/*
 * Models one payment request stored in Firestore; every field has a default, so the mapper can
 * build it with no arguments, and status starts as "pending" while the admin fields stay empty
 * until set.
 */
package com.sydevik.study25.data.model

import com.google.firebase.Timestamp
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

/**
 * Extra document fields are skipped during mapping; subject_code is a var whose getter and setter
 * both map to "subject_code", so Firestore reads and writes it under that exact name.
 */
@IgnoreExtraProperties
data class PaymentRequest(
    val id: String = "",
    val request_time: Timestamp? = null,
    val user_email: String = "",
    val user_id: String = "",
    val user_name: String = "",
    val subject_id: String = "",
    val subject_name: String = "",
    
    @PropertyName("subject_code")
    @get:PropertyName("subject_code")
    @set:PropertyName("subject_code")
    var subject_code: String = "",

    val course_info: String = "",
    val transaction_id: String = "",
    val payment_app: String = "",
    val amount: Int = 0,
    val status: String = "pending",
    val admin_msg: String = "",
    val admin_name: String = "",
    val admin_time: Timestamp? = null
)
