/*
 * Lays out a course card's info section: a header row pairing the uppercased course id and
 * selection with a subject code badge, then the subject's two names, then a fee row. The fee row
 * compares the subject's fee with a fixed base price of 99 and turns the gap into a whole discount
 * percentage. It shows both prices, a discount badge, and a limited-offer badge pushed to the
 * right edge.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydevik.study25.data.model.StudySubject
import app.ui.theme.AppColors

@Composable
fun ColumnScope.CourseInfoCardContent(subject: StudySubject, colorScheme: ColorScheme, courseId: String, selection: String) {
    // ── Info section ──
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // Category + Badges
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Underscores in the selection become spaces before uppercasing, so "sem_1" shows as
            // "SEM 1". The weight lets the label fill the spare width, which keeps the badge on the
            // right.
            Text(
                "${courseId.uppercase()} • ${selection.replace("_", " ").uppercase()}",
                modifier = Modifier.weight(1f),
                color = colorScheme.primary,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )

            // The badge sits on a 10% tint of the primary color, so it reads as an accent beside
            // the label.
            Surface(shape = RoundedCornerShape(6.dp), color = colorScheme.primary.copy(alpha = 0.1f)) {
                SubjectCodeText(subject, colorScheme)
            }
        }

        Spacer(Modifier.height(4.dp))

        // The main name is shown large and bold, with the English name beneath it dimmed to 60% of
        // the surface text color.
        Text(subject.subject_name, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold)
        Text(subject.subject_name_en, color = colorScheme.onSurface.copy(0.6f), fontSize = 13.sp)

        Spacer(Modifier.height(12.dp))

        // Fee row
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val fee = subject.fees
            val basePrice = 99
            // Percent off the base price, truncated toward zero: a fee of 49 gives (99 - 49) / 99
            // = 0.505, times 100 is 50.5, shown as 50; a fee of 99 gives 0.
            val discountPercent = (((basePrice - fee).toFloat() / basePrice) * 100).toInt()

            // Left side: price and discount
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
                    Text(
                        "₹$fee",
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Black,
                        color = AppColors.price
                    )
                    Spacer(Modifier.width(8.dp))
                    // The base price is struck through, and its 4dp bottom padding lifts it off
                    // the bottom edge where the row's bottom alignment places both texts.
                    Text(
                        "₹$basePrice",
                        color = colorScheme.onSurface.copy(0.4f),
                        textDecoration = TextDecoration.LineThrough,
                        modifier = Modifier.padding(bottom = 4.dp),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                Surface(
                    modifier = Modifier.padding(top = 2.dp),
                    shape = RoundedCornerShape(8.dp),
                    color = AppColors.price.copy(alpha = 0.15f)
                ) {
                    // Receives the truncated percentage computed above, shown on a 15% tint of the
                    // price color.
                    CourseDiscountBadge(discountPercent)
                }
            }

            // Push the badge to the far right edge
            Spacer(Modifier.weight(1f))

            // Right side badge
            Surface(
                shape = RoundedCornerShape(6.dp),
                color = Color(0xFFFFEBEE)
            ) {
                // Pale red backing; the weighted spacer before it takes all leftover width, so
                // this badge hugs the right edge.
                LimitedOfferBadge()
            }
        }
    }
}
