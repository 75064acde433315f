package app.user;

import android.content.Context;

import com.google.gson.Gson;
import com.sydevik.study25.data.model.PaymentRequest;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import app.ui.screens.PaymentViewModelAction;
import app.util.StudyAppSupport;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Records a payment request locally. It builds a pending PaymentRequest from the form fields,
 * caches the existing requests plus the new one, then runs onComplete.
 */
public final class PaymentRecordAction implements Function1 {
    public final HashMap fields;
    public final String merchant;
    public final Context context;
    public final List requests;
    public final PaymentViewModelAction onComplete;

    public PaymentRecordAction(HashMap hashMap, String str, Context context, List list, PaymentViewModelAction paymentViewModelAction) {
        this.fields = hashMap;
        this.merchant = str;
        this.context = context;
        this.requests = list;
        this.onComplete = paymentViewModelAction;
    }

    @Override
    public final Object invoke(Object obj) {
        String subjectCode;
        String courseInfo;
        String subjectName;
        Object object0 = this.fields.get("subject_name");
        Object object1 = this.fields.get("subject_code");
        Object object2 = this.fields.get("course_info");
        Object object3 = this.fields.get("transaction_id");
        Object object4 = this.fields.get("amount");
        Object object5 = this.fields.get("payment_app");
        // A missing or null field becomes an empty string, so none of the text values passed on is
        // null.
        String payApp = object5 == null ? null : object5.toString();
        if(payApp == null) {
            payApp = "";
        }

        // The amount is used only when it is stored as an Integer. A Long, Double or string
        // amount, or no amount at all, yields 0.
        if(!(object4 instanceof Integer)) {
            object4 = null;
        }

        int i = 0;
        if(((Integer)object4) != null) {
            i = ((int)((Integer)object4));
        }

        String tranxId = object3 == null ? null : object3.toString();
        if(tranxId == null) {
            tranxId = "";
        }

        if(object2 == null) {
            courseInfo = null;
        }
        else {
            courseInfo = object2.toString();
        }

        if(courseInfo == null) {
            courseInfo = "";
        }

        if(object1 == null) {
            subjectCode = null;
        }
        else {
            subjectCode = object1.toString();
        }

        if(subjectCode == null) {
            subjectCode = "";
        }

        if(object0 == null) {
            subjectName = null;
        }
        else {
            subjectName = object0.toString();
        }

        if(subjectName == null) {
            subjectName = "";
        }

        // A new request always starts with status "pending", with the merchant and the amount i
        // taken from this action.
        List list0 = StudyAppSupport.singletonListOf(new PaymentRequest("", null, "", "", "", this.merchant, subjectName, subjectCode, courseInfo, tranxId, payApp, i, "pending", "", "", null));
        Gson gson0 = UserCache.gson;
        // The cached list is the old requests followed by the new one, so the new request comes
        // last.
        UserCache.cacheRequests(this.context, CollectionsKt.plus(this.requests, list0));
        // This runs only after cacheRequests returns, so it follows the cache write.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
