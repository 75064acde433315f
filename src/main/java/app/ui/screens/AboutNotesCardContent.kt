/*
 * Lays out a padded, top-aligned column that holds a star-marked heading followed by four NoteItem
 * entries, each given a label and a description string.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * Declared as a ColumnScope extension, so it can only be called where a ColumnScope receiver is in
 * scope.
 */
@Composable
fun ColumnScope.AboutNotesCardContent() {
    Column(
        Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The star's content description is null, so it acts as decoration beside the heading
            // text.
            Icon(Icons.Default.Star, null, tint = AppColors.starIcon)
            Spacer(Modifier.width(12.dp))
            Text("हमें क्यों चुनें?", fontSize = 20.sp, fontWeight = FontWeight.ExtraBold)
        }
        Spacer(Modifier.height(16.dp))
        // NoteItem entries appear top to bottom in call order, each passed its label first and its
        // description second.
        NoteItem("प्रीमियम नोट्स:", "सरल भाषा में तैयार किए गए विशेष नोट्स।")
        NoteItem("त्वरित सहायता:", "एक्सपर्ट्स द्वारा आपके हर डाउट का समाधान।")
        NoteItem("सटीक जानकारी:", "एडमिशन और काउंसलिंग की लेटेस्ट अपडेट्स।")
        NoteItem("सुलभ शिक्षा:", "किफायती और बेहतरीन स्टडी रिसोर्सेस।")
    }
}
