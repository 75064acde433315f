/*
 * Orders StudySubject values ascending by getOrder(); Kotlin's compareValues ranks a null order
 * before any non-null one.
 */
package app.auth;

import kotlin.comparisons.ComparisonsKt;

import com.sydevik.study25.data.model.StudySubject;

import java.util.Comparator;

public final class SubjectOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((StudySubject) first).getOrder(), ((StudySubject) second).getOrder());
    }
}
