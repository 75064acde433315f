/*
 * Keeps the viewer's state in Compose state on the activity, so any change recomposes the screen.
 * onCreate reads the extras, sets the content, then calls loadPdf, which resets the flags and runs
 * PdfDownloadTask on the IO dispatcher. Two companion functions end a load. renderPdf builds the
 * page bitmaps off the main thread and then swaps them in on Main; showLoadError switches the
 * screen to its error state. The top bar, bottom bar, body, page items and zoom gestures live in
 * helper classes that receive the activity or its state.
 */
package com.sydevik.study25.ui.pdf

import android.graphics.Bitmap
import android.graphics.Color as AndroidColor
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.pdf.ui.BrowserButtonContent
import app.pdf.ui.OfficialSiteButtonContent
import app.pdf.ui.PdfActivityAction
import app.pdf.ui.PdfBodyContent
import app.pdf.ui.PdfBottomBarContent
import app.pdf.ui.PdfDownloadTask
import app.pdf.ui.PdfItemContent
import app.pdf.ui.PdfTopBarContent
import app.pdf.ui.PdfZoomGestureHandler
import app.pdf.ui.RetryButtonContent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the PDF named by the PDF_URL extra (title in PDF_TITLE): downloads it to the cache, renders
 * its pages with PdfRenderer, and offers Download, Browser and the official site.
 */
class PdfViewerActivity : ComponentActivity() {
    /**
     * Empty until onCreate reads the extras, and stays empty when an extra is missing.
     */
    var pdfUrl: String = ""
    var pdfTitle: String = ""
    /**
     * Starts true so the first frame already shows loading, before loadPdf runs.
     */
    val isLoading = mutableStateOf(true)
    val hasError = mutableStateOf(false)
    /**
     * A snapshot list, so adding or clearing pages recomposes the page list.
     */
    val pages = mutableStateListOf<Bitmap>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pdfUrl = intent.getStringExtra("PDF_URL") ?: ""
        pdfTitle = intent.getStringExtra("PDF_TITLE") ?: ""
        // The content is set before loadPdf, so the state changes made by the load are already
        // observed.
        setContent {
            MaterialTheme {
                Scaffold(
                    topBar = { PdfTopBarContent(this)() },
                    bottomBar = { PdfBottomBarContent(this)() },
                    content = { PdfBodyContent(this)(it) }
                )
            }
        }
        loadPdf()
    }

    /** Starts (or, from Retry, restarts) the download; the spinner shows until it ends. */
    fun loadPdf() {
        // Both flags are reset, so a retry from the error state hides the error and shows loading
        // again.
        isLoading.value = true
        hasError.value = false
        // lifecycleScope cancels the download when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { PdfDownloadTask(this@PdfViewerActivity).download() }
    }

    @Composable
    fun errorState() {
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(Icons.Default.ErrorOutline, contentDescription = null, tint = Color.Gray, modifier = Modifier.size(48.dp))
            Text("Could not load the document", color = Color.DarkGray, fontWeight = FontWeight.Bold)
            // Remembered per activity, so the same retry handler object is reused across
            // recompositions.
            Button(onClick = remember(this@PdfViewerActivity) { PdfActivityAction(this@PdfViewerActivity, 0) }) {
                with(RetryButtonContent) { Content() }
            }
        }
    }

    @Composable
    fun pdfList() {
        // Zoom and pan are remembered here, so they survive recomposition but reset whenever the
        // list leaves composition.
        val zoom = remember { mutableFloatStateOf(1f) }
        val offset = remember { mutableStateOf(Offset.Zero) }
        // pointerInput(Unit) keeps one gesture handler for the list's lifetime; graphicsLayer
        // scales and shifts the drawing without changing the column's layout.
        LazyColumn(
            Modifier
                .fillMaxSize()
                .pointerInput(Unit) { PdfZoomGestureHandler(zoom, offset).handle(this) }
                .graphicsLayer(
                    scaleX = zoom.floatValue,
                    scaleY = zoom.floatValue,
                    translationX = offset.value.x,
                    translationY = offset.value.y
                ),
            contentPadding = PaddingValues(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // One item per bitmap; reading pages.size here makes the list grow when renderPdf adds
            // pages.
            items(pages.size) { index -> PdfItemContent(pages, 0)(this, index) }
        }
    }

    @Composable
    fun bottomActionButtons(onBrowser: () -> Unit, onOfficialSite: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = onBrowser, colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)) {
                with(BrowserButtonContent) { Content() }
            }
            // Weight 1 gives Official Site the width left after the Browser button takes its
            // natural size.
            Button(onClick = onOfficialSite, modifier = Modifier.weight(1f)) {
                with(OfficialSiteButtonContent) { Content() }
            }
        }
    }

    companion object {
        /** Renders every page of [file] into a bitmap at twice its size, then shows them. */
        @JvmStatic
        suspend fun renderPdf(activity: PdfViewerActivity, file: File) {
            // Pages collect in a local list, so the shared state list is changed only on the main
            // thread below.
            val bitmaps = ArrayList<Bitmap>()
            // use closes the page, the renderer and the descriptor even when rendering throws;
            // PdfRenderer allows only one open page at a time, so each page is closed before the
            // next one opens.
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    for (index in 0 until renderer.pageCount) {
                        renderer.openPage(index).use { page ->
                            val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                            // Rendering does not fill the background, so the bitmap is whitened
                            // first, otherwise unpainted areas would stay transparent.
                            bitmap.eraseColor(AndroidColor.WHITE)
                            // With no clip and no transform, the whole page is scaled to fill the
                            // bitmap.
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            bitmaps.add(bitmap)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // Clearing before adding replaces pages from an earlier load rather than adding to
                // them.
                activity.pages.clear()
                activity.pages.addAll(bitmaps)
                activity.isLoading.value = false
            }
        }

        /** Switches the screen to the error state with its Retry button. */
        @JvmStatic
        fun showLoadError(activity: PdfViewerActivity, e: Exception) {
            // The exception is not shown; both flags change together, so the loading state gives
            // way to the error state.
            activity.isLoading.value = false
            activity.hasError.value = true
        }
    }
}
