/*
 * Bundles helpers for fonts, file and asset I/O, precondition checks, serialization, lazy values,
 * windows and sign-in behind one abstract class and its companion. Instances load a typeface by
 * copying a stream or font resource into a temporary file, building a Typeface from that path and
 * deleting the file afterwards. Subclasses supply the font-family, window-state, error and
 * credential callbacks. The companion holds static helpers and five volatile SharedHolder slots.
 * Its checks throw standard exceptions on bad input, while its file helpers swallow failures and
 * return null or a default instead.
 */
@file:OptIn(InternalSerializationApi::class)

package app.util

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.Window
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.auth.DeviceLoginHandler
import androidx.activity.SystemBarStyle
import androidx.activity.result.ActivityResult
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.provider.FontsContractCompat.FontInfo
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.domerrors.DomError
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import base.SharedHolder
import collections.ArrayListBuilder
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.sydevik.study25.utils.SecurityUtils
import app.user.ActionHandler
import app.user.ResultFailureListener
import app.user.ResultSuccessListener
import data.SuccessForwarder
import app.user.UserCache
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import lazyinit.PublicationLazy
import lazyinit.SynchronizedLazy
import lazyinit.UninitializedValue
import lazyinit.UnsafeLazy
import app.ui.screens.NavScreenContent
import app.ui.screens.OldPapersScreenContent
import app.ui.screens.OldPapersComposableLambdas
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.SerializersModule
import serialinternal.SerializationErrors
import support.SupportUtils

// The variant selects how hashCode and toString behave; 14 uses the class's simple name.
abstract class StudyAppSupport(@JvmField val variant: Int) {

    /**
     * The no-argument constructor fixes variant at 19, so hashCode and toString fall back to the
     * inherited Object behaviour.
     */
    constructor() : this(19) {
        ConcurrentHashMap<Any, Any>()
    }

    fun createTypefaceWithFallback(context: Context, fontFamilies: List<*>?): Typeface? {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Reads the interrupt flag without clearing it, so a caller that catches the
     * InterruptedIOException still sees the thread as interrupted.
     */
    @Throws(InterruptedIOException::class)
    open fun throwIfInterrupted() {
        if (Thread.currentThread().isInterrupted) {
            throw InterruptedIOException("interrupted")
        }
    }

    /**
     * Returns null when no temp file is available, when the copy fails or when any
     * RuntimeException occurs. A null stream also ends here, because the !! throws
     * NullPointerException, which is a RuntimeException.
     */
    open fun createTypefaceFromStream(context: Context, inputStream: InputStream?): Typeface? {
        val tempFile = TypefaceCompatUtil.getTempFile(context) ?: return null
        return try {
            if (!TypefaceCompatUtil.copyToFile(tempFile, inputStream!!)) {
                null
            } else {
                // The Typeface is created from the file path before the finally block deletes the
                // file, so the file must still exist at this point.
                Typeface.createFromFile(tempFile.path)
            }
        } catch (_: RuntimeException) {
            null
        } finally {
            // Runs on success, on failure and on an exception alike, so no temporary copy is left
            // behind.
            tempFile.delete()
        }
    }

    /**
     * Takes the same temp-file route as createTypefaceFromStream, but the bytes come from the font
     * resource with the given id.
     */
    open fun createFromResourcesFontFile(context: Context, resources: Resources, id: Int, path: String?): Typeface? {
        val tempFile = TypefaceCompatUtil.getTempFile(context) ?: return null
        return try {
            if (!TypefaceCompatUtil.copyToFile(tempFile, resources, id)) {
                null
            } else {
                Typeface.createFromFile(tempFile.path)
            }
        } catch (_: RuntimeException) {
            null
        } finally {
            tempFile.delete()
        }
    }

    abstract fun createFromFontFamilyFiles(context: Context, fonts: Array<FontInfo>): Typeface?

    abstract fun createFromFontInfo(context: Context, font: FontFamilyFilesResourceEntry, resources: Resources): Typeface?

    // Prefers regular weight (400) and upright style; returns null for an empty array.
    open fun selectBestFont(fonts: Array<FontInfo>): FontInfo? {
        // Each font scores twice its distance from weight 400, plus one if it is italic, and the
        // lowest score wins. For example, 300 upright scores 200 and 500 italic scores 201, so the
        // 300 weight is chosen. Because the comparison is strict, the first of several equally
        // scored fonts is kept.
        var best: FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            val score = Math.abs(font.weight - 400) * 2 + (if (font.isItalic) 1 else 0)
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    abstract fun onWindowStateChanged(previousState: SystemBarStyle, currentState: SystemBarStyle, window: Window, view: View, isDarkTheme: Boolean, isSystemInDarkTheme: Boolean)
    abstract fun onError(error: Throwable)
    open fun adjustWindow(window: Window) {}
    abstract fun onResult(result: GetCredentialResponse)

    override fun hashCode(): Int {
        return when (variant) {
            // This value is derived from toString, so under variant 14 instances of the same class
            // get the same hash, matching their identical names.
            14 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (variant) {
            // simpleName is null for anonymous classes, so the !! throws NullPointerException for
            // them.
            14 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Each slot is volatile, so a reference written on one thread is visible to reads on other
         * threads without locking. A read followed by a write is still not atomic.
         */
        @JvmField
        @Volatile
        var firstInstance: SharedHolder? = null

        @JvmField
        @Volatile
        var secondInstance: SharedHolder? = null

        @JvmField
        @Volatile
        var thirdInstance: SharedHolder? = null

        @JvmField
        @Volatile
        var fourthInstance: SharedHolder? = null

        @JvmField
        @Volatile
        var fifthInstance: SharedHolder? = null

        @JvmStatic
        @Throws(IOException::class)
        fun readFileText(file: File): String {
            // File.reader defaults to UTF-8, and use closes the reader even if reading throws. An
            // IOException propagates to the caller.
            return file.reader().use { it.readText() }
        }

        @JvmStatic
        fun saveContentToFile(context: ContextWrapper, content: String, filename: String, timestampKey: String) {
            try {
                // The file lives in the app's private files directory and is overwritten on each
                // save.
                val file = File(context.filesDir, filename)
                file.outputStream().use { outputStream ->
                    writeStringChunked(outputStream, content, Charsets.UTF_8)
                }

                // The timestamp is written only after the file write finishes, so a failed write
                // never updates it. The core-ktx edit applies the change asynchronously by
                // default.
                val prefs: SharedPreferences = context.getSharedPreferences("study_prefs", Context.MODE_PRIVATE)
                prefs.edit {
                    putLong(timestampKey, System.currentTimeMillis())
                }
            } catch (e: Exception) {
                // Every exception is logged and swallowed, so callers cannot tell that the save
                // failed.
                Log.e("AppContentRepo", "Failed to save $filename", e)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeStringChunked(stream: FileOutputStream, string: String, charset: Charset) {
            // DEFAULT_BUFFER_SIZE is 8192, so a string under 16384 chars is encoded in one
            // toByteArray call. Longer strings are streamed through fixed-size buffers.
            if (string.length < DEFAULT_BUFFER_SIZE * 2) {
                stream.write(string.toByteArray(charset))
                return
            }

            // With REPLACE, malformed or unmappable input is substituted rather than reported, so
            // encode does not return an error result for it.
            val encoder = charset.newEncoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE)

            val charBuffer = CharBuffer.allocate(DEFAULT_BUFFER_SIZE)
            // Sized for a full char chunk at the charset's worst case. For UTF-8 that is 8192
            // times 3, or 24576 bytes, so the encoded bytes of one chunk fit.
            val byteBuffer = ByteBuffer.allocate(
                DEFAULT_BUFFER_SIZE * Math.ceil(encoder.maxBytesPerChar().toDouble()).toInt()
            )

            // Number of chars held over at the front of charBuffer from the previous chunk, either
            // 0 or 1.
            var carriedChars = 0

            var decodeOffset = 0
            while (decodeOffset < string.length) {
                // Takes up to a buffer's worth of new chars, minus any carried char. For example,
                // a 20000-char string with no carries is encoded as chunks of 8192, 8192 and then
                // 3616 chars.
                val charAdvanced = minOf(
                    DEFAULT_BUFFER_SIZE - carriedChars,
                    string.length - decodeOffset
                )

                val nextOffset = decodeOffset + charAdvanced
                string.toCharArray(
                    destination = charBuffer.array(),
                    destinationOffset = carriedChars,
                    startIndex = decodeOffset,
                    endIndex = nextOffset
                )
                // The limit covers the carried char plus the new chars, so the encoder sees
                // exactly this chunk.
                charBuffer.limit(charAdvanced + carriedChars)
                // Set before encoding and reset to 0 below when nothing is left over, so the next
                // copy starts after a carried char.
                carriedChars = 1

                val isEndOfInput = nextOffset == string.length
                // Passing false before the end of the string lets the encoder hold back a trailing
                // high surrogate until its low half arrives in the next chunk.
                val encoderResult = encoder.encode(charBuffer, byteBuffer, isEndOfInput)
                // Throws IllegalStateException if the encoder reports anything other than
                // underflow.
                check(encoderResult.isUnderflow)

                // Writes only the bytes produced for this chunk, which run up to the byte buffer's
                // position.
                stream.write(byteBuffer.array(), 0, byteBuffer.position())

                // A character the encoder left unconsumed is moved to the front for the next chunk.
                if (charBuffer.position() != charBuffer.limit()) {
                    // get reads the char at the current position, and the absolute put stores it
                    // at index 0 without moving the position. clear below then resets the position
                    // and the limit.
                    charBuffer.put(0, charBuffer.get())
                } else {
                    carriedChars = 0
                }
                charBuffer.clear()
                byteBuffer.clear()
                decodeOffset = nextOffset
            }
        }

        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, key: String?): Any? {
            // API 34 and above use the typed getParcelable(key, Class). Older versions use the
            // deprecated untyped getter.
            if (Build.VERSION.SDK_INT >= 34) {
                return bundle.getParcelable(key, ActivityResult::class.java)
            }
            val resultClass = ActivityResult::class.java
            @Suppress("DEPRECATION")
            val parcelable = bundle.getParcelable<Parcelable>(key)
            // A missing key or any value that is not an ActivityResult yields null.
            return if (resultClass.isInstance(parcelable)) parcelable else null
        }

        @JvmStatic
        fun onFailed(source: DomError?, message: String?, existing: GetPublicKeyCredentialDomException?): Exception {
            // Builds a new exception from the source and the message. A null source throws
            // NullPointerException through the !!.
            return GetPublicKeyCredentialDomException(source!!, message)
        }

        @JvmStatic
        fun wrapNullable(serializer: KSerializer<*>): KSerializer<*> {
            // Only non-nullable serializers are wrapped, so a nullable wrapper is never nested
            // inside another.
            return if (serializer.descriptor.isNullable) serializer else (serializer as KSerializer<Any>).nullable
        }

        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> {
            // The returned list is immutable and has size one, even when the element is null.
            return Collections.singletonList(element)
        }

        @JvmStatic
        fun readStudyDataJson(context: Context): String {
            return try {
                // Any exception, such as a missing asset or a read error, falls back to a JSON
                // object with an empty courses map, so no Exception reaches the caller.
                context.assets.open("study_data.json").bufferedReader(Charsets.UTF_8).use { r ->
                    r.readText()
                }
            } catch (_: Exception) {
                """{ "courses": {} }"""
            }
        }

        @JvmStatic
        fun throwSerializerError(serializer: AbstractPolymorphicSerializer<*>, decoder: Decoder, className: String?) {
            val serializersModule = decoder.serializersModule
            val baseClass = serializer.baseClass
            serializersModule as SerializersModule
            // Passes the unresolved class name and the serializer's base class to
            // SerializationErrors.throwUnregisteredSubtype.
            SerializationErrors.throwUnregisteredSubtype(className, baseClass)
        }

        /**
         * Orders NaN below every number and equal to another NaN, and treats 0.0 and -0.0 as
         * equal. For example, (NaN, 1.0) gives -1 and (1.0, NaN) gives 1.
         */
        @JvmStatic
        fun compareDoubles(l: Double, r: Double) = when {
            l < r -> -1
            l > r -> 1
            l == r -> 0
            // Reached only when at least one side is NaN, so a non-NaN right side means the left
            // side is the NaN.
            !r.isNaN() -> -1
            !l.isNaN() -> 1
            else -> 0
        }

        @JvmStatic
        fun createViewModel(modelClass: Class<*>): ViewModel {
            return try {
                // Needs an accessible no-argument constructor. An exception thrown by the
                // constructor arrives as InvocationTargetException, and a class that is not a
                // ViewModel fails with ClassCastException. Neither of these is wrapped by the
                // catches below.
                modelClass.getDeclaredConstructor().newInstance() as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        @JvmStatic
        fun createLazy(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<Any?> {
            // Dispatches on ordinal, so reordering the LazyThreadSafetyMode constants changes which
            // implementation each mode gets.
            return when (mode.ordinal) {
                // Ordinals 0, 1 and 2 are SYNCHRONIZED, PUBLICATION and NONE, in the standard
                // library's declaration order.
                0 -> SynchronizedLazy(initializer)
                1 -> {
                    val publicationLazy = PublicationLazy()
                    publicationLazy.initializer = initializer
                    publicationLazy.value = UninitializedValue
                    publicationLazy
                }
                2 -> {
                    val unsafeLazy = UnsafeLazy()
                    unsafeLazy.initializer = initializer
                    unsafeLazy.value = UninitializedValue
                    unsafeLazy
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun createSynchronizedLazy(initializer: () -> Any?): SynchronizedLazy {
            return SynchronizedLazy(initializer)
        }

        @JvmStatic
        fun createBuilder(): ArrayListBuilder {
            return ArrayListBuilder(10)
        }

        @JvmStatic
        fun buildList(builder: List<*>): ArrayListBuilder {
            // Only an ArrayListBuilder is accepted; any other List throws ClassCastException here.
            val listBuilder = builder as ArrayListBuilder
            listBuilder.checkIsMutable()
            listBuilder.isReadOnly = true
            // An empty builder is replaced by the shared ArrayListBuilder.EMPTY instead of being
            // returned itself.
            return if (listBuilder.length > 0) listBuilder else ArrayListBuilder.EMPTY
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
            // When a transform is given, it is applied to every element, including null elements
            // and chars.
            if (transform != null) {
                builder.append(transform(element))
                return
            }
            if (element == null || element is CharSequence) {
                // StringBuilder appends a null CharSequence as the four letters null.
                builder.append(element as CharSequence?)
                return
            }
            if (element is Char) {
                // A Char is appended as a character, not as its numeric code.
                builder.append(element)
                return
            }
            builder.append(element.toString())
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indexes run from 0 to size - 1. For example, index 3 with size 3 fails
            // with the message index (3) must be less than size (3).
            if (index < 0 || index >= size) {
                val message =
                    if (index < 0) {
                        SupportUtils.formatMessage("%s (%s) must not be negative", "index", index)
                    } else if (size < 0) {
                        // A negative size is reported as an IllegalArgumentException instead of an
                        // index error, and it is thrown before any message is built.
                        throw IllegalArgumentException("negative size: $size")
                    } else {
                        SupportUtils.formatMessage("%s (%s) must be less than size (%s)", "index", index, size)
                    }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun outOfBoundsMessage(index: Int, size: Int, desc: String?): String {
            // Returns the message rather than throwing for a bad index, but still throws
            // IllegalArgumentException when the index is non-negative and the size is negative.
            return if (index < 0) {
                SupportUtils.formatMessage("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else {
                SupportUtils.formatMessage("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }

        /**
         * The Int, Long and Any overloads differ only in the argument type, and the template is
         * formatted only when the check fails.
         */
        @JvmStatic
        fun checkArgumentInt(errorMessageArg: Int, errorMessageTemplate: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(SupportUtils.formatMessage(errorMessageTemplate, errorMessageArg))
            }
        }

        @JvmStatic
        fun checkArgumentLong(errorMessageArg: Long, errorMessageTemplate: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(SupportUtils.formatMessage(errorMessageTemplate, errorMessageArg))
            }
        }

        @JvmStatic
        fun checkArgumentObject(errorMessageArg: Any?, errorMessageTemplate: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(SupportUtils.formatMessage(errorMessageTemplate, errorMessageArg))
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgumentMessage(expression: Boolean, errorMessage: String?) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        @JvmStatic
        fun checkNotNull(expression: Any?, errorMessage: String?) {
            if (expression == null) {
                throw NullPointerException(errorMessage)
            }
        }

        @JvmStatic
        fun checkNotNullMessage(expression: Any?, errorMessage: String?) {
            if (expression == null) {
                // Unlike checkNotNull, a null message becomes the text null through toString.
                throw NullPointerException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // A position index may equal size, so index 5 with size 5 passes, because a position
            // can sit after the last element.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(outOfBoundsMessage(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            SupportUtils.formatMessage(
                                "end index (%s) must not be less than start index (%s)", end, start
                            )
                        } else {
                            outOfBoundsMessage(end, size, "end index")
                        }
                    } else {
                        outOfBoundsMessage(start, size, "start index")
                    }
                )
            }
        }

        @JvmStatic
        fun checkState(errorMessageArg: Any?, errorMessageTemplate: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(SupportUtils.formatMessage(errorMessageTemplate, errorMessageArg))
            }
        }

        @JvmStatic
        fun checkStateMessage(expression: Boolean, errorMessage: String?) {
            if (!expression) {
                // A null message becomes the text null, as in checkNotNullMessage.
                throw IllegalStateException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun setFitsSystemWindows(window: Window, fits: Boolean) {
            val sdkInt = Build.VERSION.SDK_INT
            // API 30 and above delegate to Window.setDecorFitsSystemWindows, and the API 35 branch
            // makes the same call.
            if (sdkInt >= 35) {
                window.setDecorFitsSystemWindows(fits)
                return
            }
            if (sdkInt >= 30) {
                window.setDecorFitsSystemWindows(fits)
                return
            }
            // Older versions toggle the stable, hide-navigation and fullscreen layout flags directly.
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // When fits is true, the three flags are cleared so content stays inside the system
            // bars. When it is false, they are set so content lays out behind the bars.
            decorView.systemUiVisibility =
                if (fits) systemUiVisibility and layoutFlags.inv() else systemUiVisibility or layoutFlags
        }

        @JvmStatic
        fun fetchUserDocument(
            appContext: Context,
            userId: String,
            email: String?,
            userName: String?,
            navController: NavController,
            onLoadingFinished: (Any?) -> Unit
        ) {
            val firebaseAuth = FirebaseAuth.getInstance()
            // The hashed device id and the current time go to the login handler, which runs only
            // after the user document has loaded.
            val hashedDeviceId = SecurityUtils.getHashedDeviceId(appContext)
            val lastOpenedTime = System.currentTimeMillis()
            val loginHandler = DeviceLoginHandler(firebaseAuth, appContext, onLoadingFinished, lastOpenedTime, hashedDeviceId, userId, userName, email, navController)
            val failureHandler = ActionHandler(11, navController, onLoadingFinished)
            // Reads users/{userId} from Firestore asynchronously, so this method returns before
            // either listener runs.
            val task: Task<*> = UserCache.getFirestore().collection("users").document(userId).get()
            // On success, the result reaches the login handler through SuccessForwarder. On
            // failure, it goes to the ActionHandler, which shares the navController and the
            // onLoadingFinished callback.
            task.addOnSuccessListener(
                ResultSuccessListener(SuccessForwarder(loginHandler, 1), 5)
            ).addOnFailureListener(
                ResultFailureListener(failureHandler, 3)
            )
        }

        @JvmStatic
        @Composable
        fun OldPapersScreen(navController: NavController) {
            // Read during composition and captured so it can be passed to the content builder.
            val uriHandler = LocalUriHandler.current

            // The content lambda passes the Scaffold's inner padding to the content that was built
            // from uriHandler.
            Scaffold(
                topBar = NavScreenContent(navController, 3) as @Composable () -> Unit,
                bottomBar = OldPapersComposableLambdas.oldPapersBottomBarLambda as @Composable () -> Unit,
                content = { OldPapersScreenContent(uriHandler)(it) }
            )
        }
    }
}
