/*
 * Keeps the List of PaymentRequest type at runtime so that Gson can parse a JSON array of
 * requests.
 */
package app.user;

import com.google.gson.reflect.TypeToken;
import com.sydevik.study25.data.model.PaymentRequest;

import java.util.List;

public final class PaymentRequestListType extends TypeToken<List<? extends PaymentRequest>> {
}
