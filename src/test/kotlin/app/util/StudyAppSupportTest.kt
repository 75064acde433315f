/*
 * Exercises the helpers of StudyAppSupport and ViewModelFactory, each test covering one family of
 * helpers with its edge inputs. Support is a minimal subclass whose overridden callbacks do
 * nothing, so the base class's own behaviour is what gets tested; Named fixes the variant at 14.
 * withSdk rewrites Build.VERSION.SDK_INT by reflection for one block and restores it, so
 * version-dependent branches can be reached within one Robolectric run.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle
import androidx.activity.result.ActivityResult
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.provider.FontsContractCompat.FontInfo
import androidx.credentials.GetCredentialResponse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import app.di.ViewModelFactory
import collections.ArrayListBuilder
import java.io.File
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import lazyinit.PublicationLazy
import lazyinit.SynchronizedLazy
import lazyinit.UnsafeLazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class StudyAppSupportTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Declared open so Named and the anonymous subclass in the identity test can extend it; the
     * variant goes straight to the base constructor.
     */
    private open class Support(variant: Int) : StudyAppSupport(variant) {
        override fun createFromFontFamilyFiles(context: Context, fonts: Array<FontInfo>): Typeface? = null
        override fun createFromFontInfo(context: Context, font: FontFamilyFilesResourceEntry, resources: Resources): Typeface? = null
        override fun onWindowStateChanged(previousState: SystemBarStyle, currentState: SystemBarStyle, window: Window, view: View, isDarkTheme: Boolean, isSystemInDarkTheme: Boolean) {}
        override fun onError(error: Throwable) {}
        override fun onResult(result: GetCredentialResponse) {}
    }

    /**
     * A subclass with a plain simple name at variant 14, which the identity test uses to show that
     * this variant bases toString and hashCode on the class name.
     */
    private class Named : Support(14)

    /**
     * The field is overwritten with ReflectionHelpers, and the finally block restores it even when
     * an assertion throws, so the fake version cannot leak into later tests.
     */
    private fun <T> withSdk(sdk: Int, block: () -> T): T {
        val old = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        try {
            return block()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", old)
        }
    }

    @Test
    fun typefaceHelpers() {
        // Only weight and italic vary between the test fonts; the other arguments are the same for
        // each.
        fun font(weight: Int, italic: Boolean) = FontInfo(Uri.EMPTY, 0, weight, italic, 0)
        val fonts = arrayOf(font(700, true), font(500, false), font(300, false), font(400, true))
        // Scores 601, 200, 200, 1: the italic regular weight wins; ties keep the earlier font.
        assertSame(fonts[3], Support(0).selectBestFont(fonts))
        // Without the italic regular font, the 500 and 300 fonts tie at 200, and the earlier one,
        // weight 500, is returned.
        assertSame(fonts[1], Support(0).selectBestFont(fonts.copyOfRange(0, 3)))
        // An empty array gives null rather than throwing.
        assertNull(Support(0).selectBestFont(emptyArray()))

        // A null stream gives null.
        assertNull(Support(0).createTypefaceFromStream(app, null))
        // The return value is ignored; only the check below matters, that bytes which are not a
        // font leave no temporary .font file in the cache directory.
        Support(0).createTypefaceFromStream(app, "not a font".byteInputStream())
        assertTrue(app.cacheDir.listFiles()!!.none { it.name.startsWith(".font") })
    }

    @Test
    fun writeStringChunkedMatchesToByteArray() {
        val file = File(app.cacheDir, "chunked.txt")
        // A pair split by the 8192-char chunk border, a lone surrogate, and more than 16384 chars.
        for (text in listOf("short ✓", "a".repeat(8191) + "😀" + "ब".repeat(9000) + "\uD800x" + "😀".repeat(4000))) {
            // The written bytes are compared with a one-shot String.toByteArray, so any difference
            // at a chunk border, including how the lone surrogate is encoded, fails the check.
            file.outputStream().use { StudyAppSupport.writeStringChunked(it, text, Charsets.UTF_8) }
            assertTrue(text.toByteArray(Charsets.UTF_8).contentEquals(file.readBytes()))
        }
        // Writes the text into filesDir under the given name and stores a timestamp under the
        // given preferences key; the test only requires that stored value to be positive.
        StudyAppSupport.saveContentToFile(app, "{\"a\":1}", "saved.json", "saved_time")
        assertEquals("{\"a\":1}", StudyAppSupport.readFileText(File(app.filesDir, "saved.json")))
        assertTrue(app.getSharedPreferences("study_prefs", Context.MODE_PRIVATE).getLong("saved_time", 0) > 0)
    }

    @Test
    fun getParcelableCompatKeepsOnlyActivityResults() {
        // A real ActivityResult and an unrelated Intent share one bundle, to show that the helper
        // returns only the former.
        val result = ActivityResult(Activity.RESULT_OK, Intent("done"))
        val bundle = Bundle().apply {
            putParcelable("result", result)
            putParcelable("intent", Intent("other"))
        }
        // Run at two SDK levels, so any version-dependent path in the helper must give the same
        // answers.
        for (sdk in listOf(35, 33)) withSdk(sdk) {
            assertEquals(Activity.RESULT_OK, (StudyAppSupport.getParcelableCompat(bundle, "result") as ActivityResult).resultCode)
            // An Intent stored under the key reads as null, just like a missing key.
            assertNull(StudyAppSupport.getParcelableCompat(bundle, "intent"))
            assertNull(StudyAppSupport.getParcelableCompat(bundle, "missing"))
        }
    }

    @Test
    fun preconditionMessages() {
        // An index equal to size is out of range for an element, and the message inserts both
        // numbers.
        assertEquals("index (3) must be less than size (3)", assertThrows(IndexOutOfBoundsException::class.java) { StudyAppSupport.checkElementIndex(3, 3) }.message)
        // With both values negative, the negative index is reported; the next case, a valid index
        // with a negative size, reports the size instead.
        assertEquals("index (-1) must not be negative", assertThrows(IndexOutOfBoundsException::class.java) { StudyAppSupport.checkElementIndex(-1, -5) }.message)
        assertEquals("negative size: -1", assertThrows(IllegalArgumentException::class.java) { StudyAppSupport.checkElementIndex(0, -1) }.message)
        // A position may equal the size, unlike an element index, so this call throws nothing.
        StudyAppSupport.checkPositionIndex(5, 5)
        assertEquals("index (6) must not be greater than size (5)", assertThrows(IndexOutOfBoundsException::class.java) { StudyAppSupport.checkPositionIndex(6, 5) }.message)
        assertEquals("end index (1) must not be less than start index (2)", assertThrows(IndexOutOfBoundsException::class.java) { StudyAppSupport.checkPositionIndexes(2, 1, 5) }.message)
        assertEquals("start index (-1) must not be negative", assertThrows(IndexOutOfBoundsException::class.java) { StudyAppSupport.checkPositionIndexes(-1, 2, 5) }.message)
        assertEquals("end index (6) must not be greater than size (5)", assertThrows(IndexOutOfBoundsException::class.java) { StudyAppSupport.checkPositionIndexes(0, 6, 5) }.message)
        // Here the single %s is replaced by the argument, while a template with no placeholder
        // gets the argument appended in brackets, as in the no slot case.
        assertEquals("bad 7", assertThrows(IllegalArgumentException::class.java) { StudyAppSupport.checkArgumentInt(7, "bad %s", false) }.message)
        // A null argument prints as null and fills only the first %s; the second placeholder stays
        // as literal text.
        assertEquals("x null %s", assertThrows(IllegalStateException::class.java) { StudyAppSupport.checkState(null, "x %s %s", false) }.message)
        assertEquals("no slot [9]", assertThrows(IllegalArgumentException::class.java) { StudyAppSupport.checkArgumentLong(9L, "no slot", false) }.message)
        // A null message becomes the text null in checkNotNullMessage, while checkNotNull leaves
        // the exception's message null.
        assertEquals("null", assertThrows(NullPointerException::class.java) { StudyAppSupport.checkNotNullMessage(null, null) }.message)
        assertNull(assertThrows(NullPointerException::class.java) { StudyAppSupport.checkNotNull(null, null) }.message)
        assertEquals("null", assertThrows(IllegalStateException::class.java) { StudyAppSupport.checkStateMessage(false, null) }.message)
        // A true condition throws nothing, even with a placeholder template.
        StudyAppSupport.checkArgumentObject("x", "%s", true)
    }

    @Test
    fun compareDoublesOrdersNaNLowest() {
        // NaN sorts below every number, negative infinity included, and equals itself, while -0.0
        // and 0.0 compare equal; the six results are checked in order.
        assertEquals(listOf(-1, 1, 0, 0, -1, 1), listOf(
            StudyAppSupport.compareDoubles(Double.NaN, 1.0), StudyAppSupport.compareDoubles(1.0, Double.NaN),
            StudyAppSupport.compareDoubles(Double.NaN, Double.NaN), StudyAppSupport.compareDoubles(-0.0, 0.0),
            StudyAppSupport.compareDoubles(1.0, 2.0), StudyAppSupport.compareDoubles(Double.NEGATIVE_INFINITY, Double.NaN),
        ))
    }

    @Test
    fun createLazyRunsTheInitializerOncePerMode() {
        val expected = mapOf(
            LazyThreadSafetyMode.SYNCHRONIZED to SynchronizedLazy::class,
            LazyThreadSafetyMode.PUBLICATION to PublicationLazy::class,
            LazyThreadSafetyMode.NONE to UnsafeLazy::class,
        )
        // Each thread-safety mode must produce its own lazy class, and all three must run the
        // initializer exactly once.
        for ((mode, type) in expected) {
            var calls = 0
            // The initializer returns the running call count, so a value of 1 read twice, with
            // calls still 1, proves it ran only once.
            val lazy = StudyAppSupport.createLazy(mode) { ++calls }
            assertEquals(type, lazy::class)
            assertFalse(lazy.isInitialized())
            assertEquals(1, lazy.value)
            assertEquals(1, lazy.value)
            assertTrue(lazy.isInitialized())
            assertEquals(1, calls)
        }
    }

    @Test
    fun buildListFreezesTheBuilder() {
        val builder = StudyAppSupport.createBuilder()
        builder.add("a")
        val built = StudyAppSupport.buildList(builder)
        // buildList returns the same builder object, now read-only, so adding to it or building it
        // again throws.
        assertSame(builder, built)
        assertEquals(listOf("a"), built)
        assertThrows(UnsupportedOperationException::class.java) { built.add("b") }
        assertThrows(UnsupportedOperationException::class.java) { StudyAppSupport.buildList(built) }
        // An empty builder is swapped for the shared EMPTY instance instead of being frozen.
        assertSame(ArrayListBuilder.EMPTY, StudyAppSupport.buildList(StudyAppSupport.createBuilder()))
        // A list that is not a builder fails with a cast error.
        assertThrows(ClassCastException::class.java) { StudyAppSupport.buildList(listOf(1)) }
    }

    @Test
    fun appendElementByType() {
        val out = StringBuilder()
        // With no transform, null is appended as the text null, chars and CharSequences as they
        // are, and other values by toString; a transform's output is appended instead, even for
        // null, giving <null>.
        StudyAppSupport.appendElement(out, null, null)
        StudyAppSupport.appendElement(out, 'c', null)
        StudyAppSupport.appendElement(out, StringBuilder("s"), null)
        StudyAppSupport.appendElement(out, 12, null)
        StudyAppSupport.appendElement(out, null) { "<$it>" }
        assertEquals("nullcs12<null>", out.toString())
    }

    class Plain : ViewModel()
    class NeedsArgument(@Suppress("unused") val id: Int) : ViewModel()

    @Test
    fun viewModelFactoryCreatesFromTheNoArgConstructor() {
        /**
         * Creation goes through the no-argument constructor; a class without one fails with a
         * RuntimeException that names the class and wraps NoSuchMethodException.
         */
        assertTrue(ViewModelFactory.INSTANCE.create(Plain::class, CreationExtras.Empty) is Plain)
        val error = assertThrows(RuntimeException::class.java) { ViewModelFactory.INSTANCE.create(NeedsArgument::class, CreationExtras.Empty) }
        assertEquals("Cannot create an instance of ${NeedsArgument::class.java}", error.message)
        assertTrue(error.cause is NoSuchMethodException)
    }

    /**
     * A decoder that only supplies a SerializersModule; -1 is CompositeDecoder.DECODE_DONE, so it
     * reports no elements.
     */
    private class ModuleDecoder(override val serializersModule: SerializersModule) : AbstractDecoder() {
        override fun decodeElementIndex(descriptor: SerialDescriptor): Int = -1
    }

    @OptIn(InternalSerializationApi::class)
    @Test
    fun serializationHelpers() {
        val nullable = StudyAppSupport.wrapNullable(String.serializer())
        assertTrue(nullable.descriptor.isNullable)
        // Wrapping a serializer that is already nullable returns the same instance rather than
        // wrapping it twice.
        assertSame(nullable, StudyAppSupport.wrapNullable(nullable))
        // With a subclass name, the error names the missing subclass and the polymorphic base;
        // only the message prefix is fixed.
        val error = assertThrows(SerializationException::class.java) {
            StudyAppSupport.throwSerializerError(PolymorphicSerializer(Any::class), ModuleDecoder(EmptySerializersModule()), "Foo")
        }
        assertTrue(error.message!!.startsWith("Serializer for subclass 'Foo' is not found in the polymorphic scope of 'Any'."))
        // With a null name, the message instead reports a missing class discriminator and gives
        // the full text.
        val missing = assertThrows(SerializationException::class.java) {
            StudyAppSupport.throwSerializerError(PolymorphicSerializer(Any::class), ModuleDecoder(EmptySerializersModule()), null)
        }
        assertEquals("Class discriminator was missing and no default serializers were registered in the polymorphic scope of 'Any'.", missing.message)
    }

    @Test
    fun setFitsSystemWindowsByVersion() {
        // setup takes the activity through to resume, so its window has a decor view.
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        // At the default SDK the setting is read back from the window's own decor-fits field.
        StudyAppSupport.setFitsSystemWindows(window, false)
        assertEquals(false, ReflectionHelpers.getField<Boolean>(window, "mDecorFitsSystemWindows"))
        withSdk(29) {
            StudyAppSupport.setFitsSystemWindows(window, false)
            // On SDK 29 the helper sets the systemUiVisibility bits under mask 0x700 when not
            // fitting and clears them when fitting.
            assertEquals(0x700, window.decorView.systemUiVisibility and 0x700)
            StudyAppSupport.setFitsSystemWindows(window, true)
            assertEquals(0, window.decorView.systemUiVisibility and 0x700)
        }
    }

    @Test
    fun hashCodeAndToStringByVariant() {
        // For variant 14, toString gives the simple class name and hashCode gives that name's
        // hash, so two instances hash alike; variant 0 keeps the identity forms.
        assertEquals("Named", Named().toString())
        assertEquals(Named().hashCode(), Named().hashCode())
        assertEquals("Named".hashCode(), Named().hashCode())
        val plain = Support(0)
        assertTrue(plain.toString().contains('@'))
        assertEquals(System.identityHashCode(plain), plain.hashCode())
        // An anonymous subclass at variant 14 makes toString throw NullPointerException.
        assertThrows(NullPointerException::class.java) { object : Support(14) {}.toString() }
    }
}
