package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.screens.PaymentStatusCard
import app.ui.screens.ServiceCard
import app.ui.screens.UniversityUpdateItem
import com.sydevik.study25.data.model.PaymentRequest
import com.sydevik.study25.data.model.UniversityUpdate
import app.ui.screens.ServiceItem

/**
 * One row (or grid cell) of a list by index; kind picks the card and how a tap is handed on, as in
 * UniversityAction: 0 a request card whose tap calls target with the request, 1 a service card
 * whose tap stores the service in the MutableState target, 2 an update card whose tap opens the
 * update's PDF with the Context target.
 */
class ItemContent(
    private val items: List<*>,
    private val target: Any?,
    private val kind: Int,
) : @Composable (Any, Int) -> Unit {
    @Composable
    override fun invoke(scope: Any, index: Int) {
        val item = items[index]
        val onClick = remember(item, target) {
            if (kind == 0) UniversityAction(0, target, item) else UniversityAction(kind, item, target)
        }
        when (kind) {
            0 -> PaymentStatusCard(item as PaymentRequest, onClick)
            1 -> ServiceCard(item as ServiceItem, onClick)
            else -> UniversityUpdateItem(item as UniversityUpdate, onClick)
        }
    }
}
