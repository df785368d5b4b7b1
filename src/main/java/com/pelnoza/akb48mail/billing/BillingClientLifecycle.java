/*
 * Wraps a Play Billing client and ties it to a lifecycle owner: ON_CREATE builds the client and
 * starts connecting, and ON_DESTROY ends the connection and drops the client. The public query and
 * launch methods wrap their work in a local Function0 and hand it to executeWhenReady. That method
 * runs the work at once if the client is ready, or else builds a new client and runs it after
 * setup succeeds. Library callbacks turn response codes into Resource2 values and post them to
 * LiveData streams. requireBillingClient throws outside the create-to-destroy window, so every
 * method that uses the client depends on that order.
 */
package com.pelnoza.akb48mail.billing;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.pelnoza.akb48mail.util.SingleLiveEvent;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class BillingClientLifecycle implements LifecycleObserver,
        PurchasesUpdatedListener,
        BillingClientStateListener,
        SkuDetailsResponseListener,
        PurchaseHistoryResponseListener {

    private final Context context;

    /**
     * Null until create() runs and again after destory(). Each startConnection call replaces it
     * with a newly built client, so a reconnect swaps the instance that every other method reaches
     * through requireBillingClient.
     */
    private BillingClient billingClient;

    /**
     * Connection with Google Play is achieved asynchronously. Use this event to determine when it
     * is ready for use.
     */
    private final SingleLiveEvent<ConnectionState> connectionStateEvent = new SingleLiveEvent<>();
    public final LiveData<ConnectionState> getConnectionState() {
        return connectionStateEvent;
    }
    /**
     * SKU details are reported here.
     */
    private final SingleLiveEvent<Resource2<Map<String, SkuDetails>>> skuDetailsEvent =
            new SingleLiveEvent<>();
    public final LiveData<Resource2<Map<String, SkuDetails>>> getSkuDetails() {
        return skuDetailsEvent;
    }

    /**
     * Active purchases are reported here.
     */
    private final MutableLiveData<List<Purchase>> purchasesData = new MutableLiveData<>();
    public final LiveData<List<Purchase>> getPurchases() {
        return purchasesData;
    }
    /**
     * Fed only by onPurchasesUpdated, so it reports the outcomes of purchase updates, unlike
     * purchasesData, which holds the queried active subscriptions.
     */
    private final SingleLiveEvent<Resource2<List<Purchase>>> purchaseEvent =
            new SingleLiveEvent<>();

    public final LiveData<Resource2<List<Purchase>>> getPurchaseResults() {
        return purchaseEvent;
    }

    /**
     * Fed only by onPurchaseHistoryResponse after queryPurchaseHistory. A successful response with
     * no records is posted as an empty list, never as null.
     */
    private final SingleLiveEvent<Resource2<List<PurchaseHistoryRecord>>> historyEvent =
            new SingleLiveEvent<>();

    public final LiveData<Resource2<List<PurchaseHistoryRecord>>> getPurchaseHistory() {
        return historyEvent;
    }

    /**
     * Building the client is left to create(). Until that lifecycle event fires, every method that
     * reaches requireBillingClient throws NullPointerException.
     */
    @Inject
    public BillingClientLifecycle(Context context) {
        this.context = context;
    }

    /**
     * On create, a new BillingClient is built and the connection is started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void create() {
        new StringBuilder().append("ON_CREATE ").append(this).toString();
        // Passing this as the state listener routes the setup result to onBillingSetupFinished
        // below, which is the path that posts Connected.
        startConnection(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destory() {
        new StringBuilder().append("ON_DESTROY ").append(this).toString();
        // requireBillingClient throws if create() never ran, so this handler assumes the observer
        // saw ON_CREATE first. Nulling the field afterwards makes any later call fail fast instead
        // of using an ended client.
        if (requireBillingClient().isReady()) {
            requireBillingClient().endConnection();
        }
        billingClient = null;
    }

    //
    // Setup and teardown
    //
    private final void startConnection(BillingClientStateListener listener) {
        BillingClient.Builder builder = BillingClient.newBuilder(context);
        // Purchase updates always go to this object, whatever listener is passed in. The parameter
        // receives only the setup and disconnect callbacks.
        builder.setListener(this);
        builder.enablePendingPurchases();
        billingClient = builder.build();
        if (!requireBillingClient().isReady()) {
            requireBillingClient().startConnection(listener);
        }
    }

    /**
     * No reconnect happens here. The next call through executeWhenReady finds isReady() false and
     * reconnects via connectThen before running its action.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        new StringBuilder().append("onBillingSetupFinished: ").append(responseCode).append(" ").append(debugMessage).toString();
        // Only code 0 posts Connected. Any other setup result posts nothing, so observers of
        // getConnectionState receive no failure event.
        if (responseCode == 0) {
            // The billing client is ready.
            connectionStateEvent.postValue(ConnectionState.Connected.INSTANCE);
        }
    }


    /**
     * The Google Play Billing Library handles each incoming Purchase.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        new StringBuilder().append("onPurchasesUpdated: ").append(responseCode).append(" ").append(debugMessage).toString();
        // Code 0 becomes Success, with a null list replaced by an empty one so observers never see
        // null. Code 1 becomes Cancelled, 6 becomes Error carrying the result, and 7 becomes
        // AlreadyOwned. Any other code posts nothing to purchaseEvent.
        switch (responseCode) {
            case 0:
                if (purchases != null) {
                    new StringBuilder().append("onPurchasesUpdated: ").append(purchases).toString();
                    purchaseEvent.postValue(new Resource2.Success<>(purchases));
                } else {
                    purchaseEvent.postValue(new Resource2.Success<>(CollectionsKt.<Purchase>emptyList()));
                }
                break;
            case 1:
                purchaseEvent.postValue(Resource2.Cancelled.INSTANCE);
                break;
            case 6:
                purchaseEvent.postValue(new Resource2.Error(billingResult));
                break;
            case 7:
                purchaseEvent.postValue(Resource2.AlreadyOwned.INSTANCE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        // Code 0 yields a Success map, and codes -1 and 2 through 6 yield Error with the raw
        // result. Every other code, such as 1 or 7, posts nothing.
        switch (responseCode) {
            case 0:
                new StringBuilder().append("onSkuDetailsResponse: ").append(responseCode).append(" ").append(debugMessage).toString();
                if (skuDetailsList == null) {
                    skuDetailsEvent.postValue(new Resource2.Success<>(MapsKt.<String, SkuDetails>emptyMap()));
                } else {
                    // Keyed by getSku(). When two entries share a key the later one replaces the
                    // earlier, so three details with two distinct keys give a map of size 2.
                    Map<String, SkuDetails> map = new HashMap<>();
                    for (SkuDetails details : skuDetailsList) {
                        new StringBuilder().append("    key: ").append(details.getSku()).append(", value: ").append(details.getOriginalJson()).toString();
                        map.put(details.getSku(), details);
                    }
                    skuDetailsEvent.postValue(new Resource2.Success<>(map));
                }
                break;
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                new StringBuilder().append("onSkuDetailsResponse: ").append(responseCode).append(" ").append(debugMessage).toString();
                skuDetailsEvent.postValue(new Resource2.Error(billingResult));
                break;
            default:
                break;
        }
    }

    /**
     * Query Google Play Billing for existing subscription purchases and report them to the
     * purchases LiveData.
     */
    public final void queryActivePurchases() {
        // Wrapping the query as a Function0 lets executeWhenReady either run it at once or hold it
        // until a new connection finishes setup.
        class ActivePurchasesQuery implements Function0<Unit> {
            public final void execute() {
                // queryPurchases returns its result directly instead of through a callback, so the
                // value is posted from within this action. A null result or a null list is posted
                // as an empty list.
                Purchase.PurchasesResult purchaseResult = requireBillingClient().queryPurchases("subs");
                if (purchaseResult != null && purchaseResult.getPurchasesList() != null) {
                    purchasesData.postValue(purchaseResult.getPurchasesList());
                } else {
                    purchasesData.postValue(CollectionsKt.<Purchase>emptyList());
                }
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
       executeWhenReady(new ActivePurchasesQuery());
    }


    /**
     * Query Google Play Billing for subscription details of the provided product IDs.
     *
     * SKU details will be provided to onSkuDetailsResponse callback.
     */
    public final void querySubscriptionDetails(List<String> skuLists) {
        new StringBuilder().append("querySkuDetails: ").append(CollectionsKt.joinToString(skuLists, ",", "", "", -1, "...", null)).toString();
        // The params are built eagerly and captured by the local class below, so a deferred run
        // after reconnecting queries the same SKU list and type.
        SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
            .setType("subs")
            .setSkusList(skuLists)
            .build();


        class SkuDetailsQuery implements Function0<Unit> {
            public final void execute() {
                // Passing the outer instance as listener sends the results to
                // onSkuDetailsResponse, which posts them on skuDetailsEvent.
                requireBillingClient().querySkuDetailsAsync(skuDetailsParams, BillingClientLifecycle.this);
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        executeWhenReady(new SkuDetailsQuery());
    }
    /**
     * Launch the billing flow.
     * This will launch an external Activity, so it requires an Activity reference.
     */
    public final void launchBillingFlow(Activity activity, BillingFlowParams params) {
        class BillingFlowLauncher implements Function0<Unit> {
            public final void execute() {
                // The purchase outcome arrives later through onPurchasesUpdated and purchaseEvent.
                // The result returned here is only turned into a string.
                BillingResult response = requireBillingClient().launchBillingFlow(activity, params);
                new StringBuilder().append("    Response ").append(response.getResponseCode()).append(" ").append(response.getDebugMessage()).toString();
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        executeWhenReady(new BillingFlowLauncher());
    }

    /**
     * Get previous subscription purchases.
     *
     * Results will be provided to onPurchaseHistoryResponse callback.
     */
    public final void queryPurchaseHistory() {
        class PurchaseHistoryQuery implements Function0<Unit> {
            public final void execute() {
                // The records arrive at onPurchaseHistoryResponse, which posts them on
                // historyEvent.
                requireBillingClient().queryPurchaseHistoryAsync("subs", BillingClientLifecycle.this);
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        executeWhenReady(new PurchaseHistoryQuery());
    }
    /**
     * Ensures that we have an open connection to Google Play before we attempt any action, and
     * automatically handles the case where that connection has been lost.
     */
    private final void executeWhenReady(Function0<Unit> action) {
        // Example: after the service disconnects, isReady() is false, so connectThen builds a new
        // client and the action runs only once setup reports code 0. If setup returns any other
        // code, the action is dropped without any event.
        if (requireBillingClient().isReady()) {
            action.invoke();
        } else {
            connectThen(action);
        }

    }

    /**
     * Start a new connection to Google Play, and when it is ready, execute any functions that
     * follow.
     */
    private final void connectThen(Function0<Unit> onReady) {
        // A one-off listener replaces this, so onBillingSetupFinished above is not called on this
        // path. On success this listener posts Disconnected and then runs the waiting action
        // inside the setup callback.
        startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    connectionStateEvent.postValue(ConnectionState.Disconnected.INSTANCE);
                    onReady.invoke();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }


    //
    // Utility methods
    //
    private BillingClient requireBillingClient() {
        // Copying the field to a local keeps the check and the return on the same reference. It
        // throws a NullPointerException with no message before create() or after destory().
        BillingClient client = billingClient;
        if (client != null) {
            return client;
        }
        throw new NullPointerException();
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        new StringBuilder().append("onPurchaseHistoryResponse: ").append(responseCode).append(" ").append(debugMessage).toString();
        switch (responseCode) {
            case 0:
                // A null list and an empty list both become an empty Success, so observers can
                // treat no history and a missing list alike.
                if (purchaseHistoryRecordList == null || purchaseHistoryRecordList.isEmpty()) {
                    historyEvent.postValue(new Resource2.Success<>(CollectionsKt.<PurchaseHistoryRecord>emptyList()));
                } else {
                    new StringBuilder().append("onPurchaseHistoryResponse: ").append(purchaseHistoryRecordList).toString();
                    historyEvent.postValue(new Resource2.Success<>(purchaseHistoryRecordList));
                }
                break;
            // Codes -1 and 2 through 6 become Error with the raw result. Other codes, such as 1 or
            // 7, post nothing to historyEvent.
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                historyEvent.postValue(new Resource2.Error(billingResult));
                break;
            default:
                break;
        }
    }





    /**
     * Test BillingClient.isFeatureSupported
     */
    public final boolean isSubscriptionSupported() {
         // Called directly rather than through executeWhenReady, so it queries whatever client
         // exists without waiting for or starting a connection. It returns true only when the
         // response code is 0.
         BillingResult featureResult = requireBillingClient().isFeatureSupported("subscriptions");
        return featureResult.getResponseCode() == 0;
    }


    /**
     * Has only a private constructor and no members, so it cannot be instantiated outside this
     * class and holds no state.
     */
    public static final class  Companion {
        private Companion() {
        }
    }
}
