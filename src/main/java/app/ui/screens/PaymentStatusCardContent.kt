/*
 * Draws the inside of a payment-request card as a composable `ColumnScope` block, with the layout
 * chosen by the exact `status` string. Every status shows the subject name, an optional badge and
 * the course and code rows. For "approved", the amount and transaction ID are hidden and an
 * "Unlocked" button that calls `onClick` appears. Any other status shows the amount and
 * transaction ID, and "rejected" additionally shows the admin's note when it is non-empty. The
 * comparisons are case-sensitive, so "Approved" follows the non-approved path.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import com.sydevik.study25.data.model.PaymentRequest

class PaymentStatusCardContent(
    private val paymentRequest: PaymentRequest,
    private val status: String,
    private val onClick: () -> Unit,
    private val colorScheme: ColorScheme,
    private val badgeText: String,
    private val badgeColor: Color
) : @Composable ((ColumnScope) -> Unit) {
    @Composable
    override fun invoke(scope: ColumnScope) {
            Column(
                modifier = Modifier.padding(18.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weighted name takes all width the badge does not need, so a long subject
                    // wraps instead of pushing the badge off the row.
                    Text(
                        text = paymentRequest.subject_name,
                        modifier = Modifier.weight(1f),
                        color = colorScheme.onSurface,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // An empty badge text skips the coloured surface entirely, so no blank pill is
                    // drawn.
                    if (badgeText.isNotEmpty()) {
                        Surface(            
                            shape = RoundedCornerShape(8.dp),
                            color = badgeColor
                        ) {
                            app.ui.screens.PaymentStatusLabel(text = badgeText)
                        }
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                DetailRow("Course", paymentRequest.course_info)
                DetailRow("Code", paymentRequest.subject_code)
                // This check and the next one are exact opposites, so a card shows either the
                // payment details or the unlock button, never both.
                if (status != "approved") {
                    // The amount is shown with a rupee sign and its default string form, e.g. 499
                    // becomes "₹499".
                    DetailRow("Amount", "₹${paymentRequest.amount}")
                    DetailRow("TXN ID", paymentRequest.transaction_id)
                }
                if (status == "approved") {
                    Spacer(modifier = Modifier.height(16.dp))
                    // This is the only place `onClick` is wired, so the card does nothing when
                    // tapped unless the status is "approved".
                    Button(
                        onClick = onClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.Success
                        )
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // "Unlocked" is also given as the icon's content description for
                            // accessibility services.
                            Icon(Icons.Default.CheckCircle, "Unlocked", tint = Color.White)
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = "Unlocked",
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
                // Both conditions are required: a rejection with an empty message shows no note
                // box.
                if (status == "rejected" && paymentRequest.admin_msg.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Surface(            
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(10.dp),
                        color = AppColors.Error.copy(alpha = 0.1f)
                    ) {
                        AdminNoteContent(paymentRequest)
                    }
                }
            }
    }
}
