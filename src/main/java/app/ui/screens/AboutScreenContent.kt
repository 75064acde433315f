/*
 * Builds the scrollable About screen as a composable content lambda that the caller invokes with
 * the padding it wants kept clear. The lambda lays out one centered column from top to bottom: a
 * gradient logo tile, the title and tagline, a row of four contact icons whose click handlers are
 * built from the passed context, three info cards, a notes card, a closing message, a wide button
 * and a footer label. The caller owns the ScrollState, so the scroll position lives outside this
 * lambda. Most colours come from the passed ColorScheme and darkTheme flag rather than being read
 * from the theme here.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.HistoryEdu
import androidx.compose.material.icons.filled.TipsAndUpdates
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.sydevik.study25.R
import app.user.NoOpAction
import app.ui.theme.AppColors

/**
 * The order of the modifiers matters here. padding(padding) comes before verticalScroll, so the
 * scroll viewport is inset by the caller's padding and content never scrolls under that area. The
 * 20dp/24dp padding comes after the scroll, so it scrolls along with the content. Moving the first
 * padding after verticalScroll would let content slide beneath the reserved space.
 */
fun AboutScreenContent(
    scrollState: ScrollState,
    colorScheme: ColorScheme,
    darkTheme: Boolean,
    context: Context,
): @Composable (PaddingValues) -> Unit = { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(scrollState)
                .padding(horizontal = 20.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The tile is a 100dp square with a gradient from colorScheme.primary to
            // AppColors.gradientAccent, drawn in a 30dp rounded shape. The centered 56dp icon
            // leaves (100 − 56) / 2 = 22dp on each side.
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .background(
                        Brush.linearGradient(
                            listOf(
                                colorScheme.primary,
                                AppColors.gradientAccent
                            )
                        ),
                        RoundedCornerShape(30.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it and the title below carries the meaning.
                Icon(
                    imageVector = Icons.Default.AutoAwesome,
                    contentDescription = null,
                    modifier = Modifier.size(56.dp),
                    tint = Color.White
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // In dark theme the title is white; otherwise it follows the theme's primary
            // colour.
            Text(
                text = "Brightleaf Studio",
                fontSize = 32.sp,
                fontWeight = FontWeight.Black,
                letterSpacing = 1.sp,
                color = if (darkTheme) Color.White else colorScheme.primary
            )
            // The first positional parameter of copy is alpha, so the tagline is primary at 70%
            // opacity, one step lighter than the title.
            Text(
                text = "For Students From Students", fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 2.sp,
                color = colorScheme.primary.copy(0.7f)
            )

            Spacer(modifier = Modifier.height(30.dp))

            // The Row is only as wide as its content: four icons plus three 16dp gaps, 48dp of
            // spacing in all. The column's horizontal alignment centers it.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each icon passes its own index (0 to 3) to ContactLinkAction, and that index is
                // the only difference between the four handlers. remember(context) keeps one
                // handler per context across recompositions and builds a new one if the context
                // changes.
                socialIcon(
                    res = R.drawable.ic_instagram,
                    color = Color(0xFFE4405F),
                    onClick = remember(context) { ContactLinkAction(context, 0) }
                )
                socialIcon(
                    res = R.drawable.ic_telegram,
                    color = Color(0xFF0088CC),
                    onClick = remember(context) { ContactLinkAction(context, 1) }
                )
                socialIcon(
                    res = R.drawable.ic_whatsapp,
                    color = Color(0xFF25D366),
                    onClick = remember(context) { ContactLinkAction(context, 2) }
                )
                socialIcon(
                    res = R.drawable.ic_mail,
                    color = Color(0xFFEA4335),
                    onClick = remember(context) { ContactLinkAction(context, 3) }
                )
            }

            Spacer(modifier = Modifier.height(40.dp))

            // Each info card gets a title, an icon, an accent colour and body text. The third card
            // reuses AppColors.gradientAccent, the same colour as the end of the logo gradient.
            aboutInfoCard(
                title = "परिचय (Introduction)",
                icon = Icons.Default.AutoAwesome,
                iconColor = AppColors.introAccent,
                body = "Brightleaf Studio एक ऐसा प्लेटफॉर्म है जिसे विद्यार्थियों की समस्याओं को ध्यान में रखते हुए बनाया गया है। हमारा लक्ष्य शिक्षा को सरल, सुलभ और किफायती बनाना है ताकि हर छात्र अपनी मंजिल पा सके।"
            )

            Spacer(modifier = Modifier.height(20.dp))

            aboutInfoCard(
                title = "हमारा लक्ष्य (Mission & Vision)",
                icon = Icons.Default.TipsAndUpdates,
                iconColor = AppColors.missionAccent,
                body = "हमारा मिशन है कि हर विद्यार्थी के पास उच्च गुणवत्ता वाले नोट्स और स्टडी मटेरियल उपलब्ध हो। हम एक ऐसा भविष्य देख रहे हैं जहाँ कोई भी छात्र संसाधनों की कमी के कारण पीछे न रहे।"
            )

            Spacer(modifier = Modifier.height(20.dp))

            aboutInfoCard(
                title = "ऐप क्यों बनाया गया?",
                icon = Icons.Default.HistoryEdu,
                iconColor = AppColors.gradientAccent,
                body = "हमने महसूस किया कि परीक्षाओं के दौरान सही कंटेंट ढूंढना बहुत मुश्किल होता है। इसीलिए Brightleaf को 'From Students, For Students' की सोच के साथ तैयार किया गया है, ताकि कम समय में बेहतर तैयारी हो सके।"
            )

            Spacer(modifier = Modifier.height(20.dp))

            // AboutNotesCardContent supplies the card's inner layout. This call only sets full
            // width, 24dp corners and the surface container colour.
            ElevatedCard(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(24.dp),
                colors = CardDefaults.elevatedCardColors(containerColor = colorScheme.surface),
                content = { AboutNotesCardContent() }
            )

            Spacer(modifier = Modifier.height(32.dp))

            // The explicit \n fixes where the line breaks. A lineHeight of 28sp on 18sp text gives
            // about 10sp of extra leading per line.
            Text(
                text = "आपकी मेहनत और हमारा साथ —\nयही सफलता की सबसे मजबूत शुरुआत है।",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = colorScheme.primary,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp
            )

            Spacer(modifier = Modifier.height(40.dp))

            // remember with no keys builds the NoOpAction once and reuses it across
            // recompositions, so Button gets the same onClick instance each time.
            // fillMaxWidth(0.85f) takes 85% of the width left inside the column's 20dp side
            // padding. On a 360dp screen that is (360 − 40) × 0.85 = 272dp.
            Button(
                onClick = remember { NoOpAction(0) },
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .height(56.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorScheme.primary,
                    contentColor = Color.White
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp),
                content = { VisitWebsiteButtonContent() }
            )

            Spacer(modifier = Modifier.height(40.dp))

            // The footer label sits in its own centered column. Its colour is onSurface at 40%
            // alpha, fainter than the tagline's 70%.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "FROM BRIGHTLEAF STUDIO",
                    letterSpacing = 3.sp,
                    style = MaterialTheme.typography.labelMedium,
                    color = colorScheme.onSurface.copy(0.4f),
                )
            }

            // This last 20dp spacer adds to the column's 24dp bottom padding, leaving 44dp of
            // blank space below the footer at the end of the scroll.
            Spacer(modifier = Modifier.height(20.dp))

        }
}
