package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/** The discount under the price in step 1's card, e.g. "50% OFF". */
@Composable
fun CourseDiscountBadge(discountPercent: Int) {
    Text(
        "$discountPercent% OFF",
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
        color = AppColors.price,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold
    )
}

/** The red badge right of the price: the payment screen's "LIMITED OFFER" label (lambda2). */
@Composable
fun LimitedOfferBadge() {
    (PaymentScreenComposableLambdas.lambda2 as @Composable () -> Unit)()
}
