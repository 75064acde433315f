/*
 * Holds the attribute id arrays used to read styled attributes. In the resulting TypedArray, each
 * value's index equals its position in the array, so reordering entries shifts the index of every
 * later value.
 */
package app.resources;

/** TypedArray attribute groups. */
public abstract class StyleableIds {
    public static final int[] ACTION_BAR_ATTRS = { 16843173, 16843551, 16844359, 2130903041, 2130903066 };
    public static final int[] BOTTOM_NAV_ATTRS = { 2130903052, 2130903053, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059 };
    public static final int[] EXTRA_TYPOGRAPHY_ATTRS = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903051, 2130903060, 2130903061, 2130903062, 2130903084 };
    public static final int[] TEXT_APPEARANCE_ATTRS = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] PAIR_ATTRS = { 16843173, 16844052 };
}
