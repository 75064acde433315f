package app.ui.screens;

import java.util.Comparator;

import app.model.InfoItem;

import util.StdlibFunctions;

/* Orders items by their label. */
public final class SubjectNameComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be InfoItem with a String label; anything else throws
        // ClassCastException.
        return StdlibFunctions.compareStrings((String) ((InfoItem) obj).label,
                (String) ((InfoItem) obj2).label);
    }

}
