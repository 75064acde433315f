package app.ui.screens;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/* Orders items by their label. */
public final class SubjectNameComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be Pairs with a String first value; anything else throws
        // ClassCastException.
        return ComparisonsKt.compareValues((String) ((Pair) obj).getFirst(),
                (String) ((Pair) obj2).getFirst());
    }

}
