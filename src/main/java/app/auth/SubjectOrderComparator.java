package app.auth;

import kotlin.comparisons.ComparisonsKt;

import com.sydevik.study25.data.model.StudySubject;

import java.util.Comparator;

/**
 * Sorts StudySubject items by getOrder; any other element type fails the cast.
 */
public final class SubjectOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((StudySubject) obj).getOrder(), ((StudySubject) obj2).getOrder());
    }
}
