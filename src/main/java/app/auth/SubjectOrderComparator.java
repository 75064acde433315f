package app.auth;

import app.util.CoroutineResultKt;

import com.sydevik.study25.data.model.StudySubject;

import java.util.Comparator;

/**
 * Sorts StudySubject items by getOrder; any other element type fails the cast.
 */
public final class SubjectOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return CoroutineResultKt.compareNumbers(((StudySubject) obj).getOrder(), ((StudySubject) obj2).getOrder());
    }
}
