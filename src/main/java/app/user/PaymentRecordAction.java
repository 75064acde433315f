/*
 * Turns a map of form fields into a new pending PaymentRequest and appends it to the existing
 * request list. It caches the combined list through UserCache and then invokes the completion
 * action. The result argument of invoke is ignored; only the fields, subject id, context and list
 * given to the constructor are used. A missing or null text field becomes an empty string, and a
 * non-Integer amount becomes 0.
 */
package app.user;

import android.content.Context;

import com.sydevik.study25.data.model.PaymentRequest;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import app.ui.screens.PaymentViewModelAction;
import app.util.StudyAppSupport;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class PaymentRecordAction implements Function1 {
    public final HashMap fields;
    public final String subjectId;
    public final Context context;
    public final List requests;
    public final PaymentViewModelAction onComplete;

    public PaymentRecordAction(HashMap fields, String subjectId, Context context, List requests, PaymentViewModelAction onComplete) {
        this.fields = fields;
        this.subjectId = subjectId;
        this.context = context;
        this.requests = requests;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object result) {
        String subjectCode;
        String courseInfo;
        String subjectName;
        // Every text field is taken through toString, so any non-null value is accepted; a null
        // payment_app yields "" rather than "null".
        Object rawSubjectName = this.fields.get("subject_name");
        Object rawSubjectCode = this.fields.get("subject_code");
        Object rawCourseInfo = this.fields.get("course_info");
        Object rawTransactionId = this.fields.get("transaction_id");
        Object rawAmount = this.fields.get("amount");
        Object rawPaymentApp = this.fields.get("payment_app");
        String payApp = rawPaymentApp == null ? null : rawPaymentApp.toString();
        if(payApp == null) {
            payApp = "";
        }

        // The amount must be a boxed Integer. A Long 500 or a String "500" from the map is dropped
        // and gives an amount of 0.
        if(!(rawAmount instanceof Integer)) {
            rawAmount = null;
        }

        int amount = 0;
        if(rawAmount != null) {
            amount = (Integer)rawAmount;
        }

        String tranxId = rawTransactionId == null ? null : rawTransactionId.toString();
        if(tranxId == null) {
            tranxId = "";
        }

        if(rawCourseInfo == null) {
            courseInfo = null;
        }
        else {
            courseInfo = rawCourseInfo.toString();
        }

        if(courseInfo == null) {
            courseInfo = "";
        }

        if(rawSubjectCode == null) {
            subjectCode = null;
        }
        else {
            subjectCode = rawSubjectCode.toString();
        }

        if(subjectCode == null) {
            subjectCode = "";
        }

        if(rawSubjectName == null) {
            subjectName = null;
        }
        else {
            subjectName = rawSubjectName.toString();
        }

        if(subjectName == null) {
            subjectName = "";
        }

        // A new request always starts with status "pending", with the subject id and the amount
        // taken from this action.
        List newRequest = StudyAppSupport.singletonListOf(new PaymentRequest("", null, "", "", "", this.subjectId, subjectName, subjectCode, courseInfo, tranxId, payApp, amount, "pending", "", "", null));
        // plus builds a new list with the request at the end, so the list held by this action is
        // not modified.
        UserCache.cacheRequests(this.context, CollectionsKt.plus(this.requests, newRequest));
        // The callback runs only after caching returns; an exception from cacheRequests skips it.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
