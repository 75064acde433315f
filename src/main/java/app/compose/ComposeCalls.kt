/*
 * Gives Java code fixed, linkable names for Compose calls and for value-class helpers. Each body
 * forwards straight to the real API. The composables keep the real parameter order and defaults.
 * The plain helpers wrap Modifier extensions and build Dp and Color values, which Java can't write
 * directly.
 */
@file:JvmName("ComposeCalls")

package app.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// The Java files call these Compose functions by their compiled names, which hold a '-' that Java
// can't write. Each function here carries that name with '_' and hands on to the real one; the
// composable ones keep the real parameters and defaults, so the changed and default flags that the
// Java passes still fit.

@Composable
@JvmName("Icon_ww6aTOc")
fun iconOf(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current
) = Icon(imageVector, contentDescription, modifier, tint)

/**
 * This takes seventeen parameters in Text's own order. Java callers pass every one positionally,
 * with null or zero placeholders, so the order must not change.
 */
@Composable
@JvmName("Text__4IGK_g")
fun textOf(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current
) = Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style
)

/**
 * It is composable because buttonColors is. Only these four colors are forwarded, and any one a
 * caller leaves out reaches buttonColors as Color.Unspecified.
 */
@Composable
@JvmName("buttonColors_ro_MJ88")
fun buttonColorsOf(
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified,
    disabledContentColor: Color = Color.Unspecified
): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

/**
 * These are plain functions, not extensions: the modifier comes in as the first argument. A new
 * chain with the size appended is returned, so callers must keep using the return value.
 */
@JvmName("size_3ABfNKs")
fun sizeOf(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/**
 * Applies the same padding on all four sides.
 */
@JvmName("padding_3ABfNKs")
fun paddingOf(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

/**
 * horizontal applies to start and end, and vertical to top and bottom. The separate JvmName keeps
 * this overload apart from the all-sides one in Java.
 */
@JvmName("padding_VpY3zN4")
fun paddingOf(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

/**
 * Uses one radius for all four corners.
 */
@JvmName("RoundedCornerShape_0680j_4")
fun roundedCornerShapeOf(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

/**
 * Color is an inline class over a packed value, so Java receives it from these getters as a long.
 */
@JvmName("getWhite_0d7_KjU")
fun white(): Color = Color.White

/**
 * Reads primary from whichever scheme is passed in, not from the current theme.
 */
@JvmName("getPrimary_0d7_KjU")
fun primaryOf(colorScheme: ColorScheme): Color = colorScheme.primary

/**
 * Wraps a float as Dp; for example, 16f gives 16.dp, the type the size and padding helpers take.
 */
@JvmName("constructor_impl")
fun dpOf(value: Float): Dp = Dp(value)

/** ServiceItem's constructor for the Java callers, which can't call it: its Color parameter is an inline class. */
fun ServiceItem(color: Long, icon: ImageVector, title: String, description: String): app.ui.screens.ServiceItem =
    app.ui.screens.ServiceItem(Color(color.toULong()), icon, title, description)
