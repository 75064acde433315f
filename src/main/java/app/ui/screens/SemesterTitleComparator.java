package app.ui.screens;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/* Orders the (period title, key) pairs by their title. */
public final class SemesterTitleComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be Pairs with a String first value; anything else throws
        // ClassCastException.
        return ComparisonsKt.compareValues((String) ((Pair) first).getFirst(),
                (String) ((Pair) second).getFirst());
    }

}
