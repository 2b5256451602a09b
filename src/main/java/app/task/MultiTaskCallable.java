/*
 * Runs one of five unrelated pieces of work on demand, chosen by an integer index fixed at
 * construction, so one Callable type can be handed to an executor for each. Index 0 is the billing
 * setup check. It reads the client's connection state and service under the client's lock, probes
 * the service for the highest API level it supports for subscriptions and then for in-app
 * purchases, and stores capability flags on the client. It then reports the outcome through the
 * request's callbacks. Indices 1 to 3 build an ads-related object, load a Uri or fetch view
 * signals, and any other index wraps a JavaScript reply proxy in a holder.
 */
package app.task;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.P4;
import com.google.android.gms.internal.ads.Q4;
import com.google.android.gms.internal.play_billing.B1_2;
import com.google.android.gms.internal.play_billing.C1_2;
import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.gms.internal.play_billing.c_2;
import com.google.android.gms.internal.play_billing.h1_2;
import com.google.android.gms.internal.play_billing.j1_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.google.android.gms.internal.play_billing.t_2;
import com.google.android.gms.internal.play_billing.z1;

import java.util.concurrent.Callable;

import ads.AdRequestParams;
import ads.ServiceLocator;
import compat.VersionCompat;
import ipc.BaseProxy;
import loader.LoaderRegistry;
import loader.UriLoader;
import logging.BillingLoggerImpl;
import signals.ViewSignalsProvider;
import webview.ReplyProxyHolder;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class MultiTaskCallable implements Callable {
    /**
     * Selects the branch of call(); 0 to 3 each pick a specific task, and every other value falls
     * through to the default branch.
     */
    public final int caseIndex;
    /**
     * Input for the selected branch; its runtime type must match the cast in that branch,
     * otherwise call() throws ClassCastException.
     */
    public final Object arg;

    public MultiTaskCallable(Object arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        // Each branch returns its own value, except the billing branch, which reports only through
        // the request's callbacks and always returns null.
        switch (caseIndex) {
            case 0:
                SupportCheckRequest request = (SupportCheckRequest) arg;
                BillingClientImpl billingClient = request.billingClient;
                boolean wasConnecting = false;
                // State is read under the client's lock so it agrees with concurrent state
                // changes. State 3 returns at once with no callback, and state 1 is remembered so
                // that later failure reports and logging take the connecting path.
                synchronized (billingClient.lock) {
                    int state = billingClient.connectionState;
                    if (state == 3) {
                        return null;
                    }
                    if (state == 1) {
                        wasConnecting = true;
                    }
                }
                Bundle bundle = null;
                if (!TextUtils.isEmpty(null)) {
                    bundle = new Bundle();
                    bundle.putString("accountName", null);
                    t_2.b(bundle, billingClient.clientVersion, billingClient.sessionToken, billingClient.clientSettings);
                }
                c_2 service;
                // The service reference is copied under the lock and used outside it, so the
                // probing IPC calls below do not hold the lock.
                synchronized (billingClient.lock) {
                    service = billingClient.service;
                }
                // With no bound service, the client is reset to state 0, the failure is logged
                // with code 107 and the request's retry count, and setup finishes with the
                // service-disconnected result.
                if (service == null) {
                    BillingClientImpl disconnectedClient = request.billingClient;
                    disconnectedClient.setConnectionState(0);
                    int retryCount = request.retryCount;
                    BillingResult disconnectedResult = ResponseCode.serviceDisconnected;
                    disconnectedClient.logFailure(107, retryCount, disconnectedResult);
                    request.notifySetupFinished(disconnectedResult);
                    return null;
                }
                BillingClientImpl client = request.billingClient;
                String packageName = client.context.getPackageName();
                // After both loops this holds the reply of the last in-app probe, which decides
                // below whether setup succeeds.
                int responseCode = 3;
                int reason;
                try {
                    // Find the highest API level that supports subscriptions.
                    int subsLevel = 25;
                    // Probes levels downward from 25. For example, if the service first answers 0
                    // at level 17, the loop stops with subsLevel 17; if it never answers 0,
                    // subsLevel drops below 3 and is set to 0.
                    while (true) {
                        if (subsLevel < 3) {
                            subsLevel = 0;
                            break;
                        } else if (bundle == null) {
                            BaseProxy subsProxy = (a_2) service;
                            // Each probe writes the level, the package name and the product type
                            // into a parcel, transacts code 1 on the proxy, and reads back an int
                            // response that the loop treats as supported when it is 0.
                            Parcel subsData = subsProxy.obtainData();
                            subsData.writeInt(subsLevel);
                            subsData.writeString(packageName);
                            subsData.writeString("subs");
                            Parcel subsReply = subsProxy.transact(subsData, 1);
                            responseCode = subsReply.readInt();
                            subsReply.recycle();
                        } else {
                            responseCode = ((a_2) service).G2(subsLevel, packageName, "subs", bundle);
                        }
                        if (responseCode == 0) {
                            t_2.g("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                            break;
                        }
                        subsLevel--;
                    }
                    // Levels below 3 count as unsupported; reason is the code reported below only
                    // if setup ends unsuccessfully.
                    client.subscriptionsSupported = subsLevel >= 3;
                    if (subsLevel < 3) {
                        t_2.g("BillingClient", "In-app billing API does not support subscription on this device.");
                        reason = 9;
                    } else {
                        reason = 1;
                    }
                    // Find the highest API level that supports in-app purchases.
                    int inAppLevel = 25;
                    // Same downward probe for in-app purchases; a level is stored on the client
                    // only when a probe answers 0, and nothing is stored if the loop runs below 3.
                    while (true) {
                        if (inAppLevel < 3) {
                            break;
                        } else if (bundle == null) {
                            BaseProxy inAppProxy = (a_2) service;
                            Parcel inAppData = inAppProxy.obtainData();
                            inAppData.writeInt(inAppLevel);
                            inAppData.writeString(packageName);
                            inAppData.writeString("inapp");
                            Parcel inAppReply = inAppProxy.transact(inAppData, 1);
                            responseCode = inAppReply.readInt();
                            inAppReply.recycle();
                        } else {
                            responseCode = ((a_2) service).G2(inAppLevel, packageName, "inapp", bundle);
                        }
                        if (responseCode == 0) {
                            client.highestInAppLevel = inAppLevel;
                            t_2.g("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                            break;
                        }
                        inAppLevel--;
                    }
                    int level = client.highestInAppLevel;
                    client.highestInAppLevel = level;
                    // Each flag marks whether the stored level reaches a feature threshold; for
                    // example, level 17 sets the 17, 16, 15, 14, 9 and 6 flags and clears the 19,
                    // 20 and 21 flags.
                    client.supportsLevel21 = level >= 21;
                    client.supportsLevel20 = level >= 20;
                    client.supportsLevel19 = level >= 19;
                    client.supportsLevel17 = level >= 17;
                    client.supportsLevel16 = level >= 16;
                    client.supportsLevel15 = level >= 15;
                    client.supportsLevel14 = level >= 14;
                    client.supportsLevel9 = level >= 9;
                    client.supportsLevel6 = level >= 6;
                    if (level < 3) {
                        t_2.h("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        reason = 36;
                    }
                    BillingClientImpl.applyResponse(client, responseCode);
                } catch (Exception e) {
                    t_2.i("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    // DeadObjectException is tested before RemoteException because it is a
                    // subclass of it; the resulting code (91, 90 or 92, and 42 for anything else)
                    // goes into the failure report.
                    int errorCode = e instanceof DeadObjectException ? 91 : e instanceof RemoteException ? 90 : e instanceof SecurityException ? 92 : 42;
                    String debugMessage;
                    // A debug message built from the exception is attached only when
                    // VersionCompat.matches accepts the code against 42.
                    if (!VersionCompat.matches(errorCode, 42)) {
                        debugMessage = null;
                    } else {
                        debugMessage = ExceptionFormatter.format(e);
                    }
                    // On any probe exception the client is reset to state 0, and setup finishes
                    // with the disconnected result for a dead service and the unavailable result
                    // otherwise.
                    request.billingClient.setConnectionState(0);
                    BillingResult errorResult = e instanceof DeadObjectException ? ResponseCode.serviceDisconnected : ResponseCode.serviceUnavailable;
                    request.notifyFailure(errorResult, errorCode, debugMessage, wasConnecting);
                    request.notifySetupFinished(errorResult);
                    return null;
                }
                BillingResult finalResult;
                // A non-zero last in-app reply means billing is unavailable, and the failure
                // carries the reason chosen above together with the connecting flag.
                if (responseCode != 0) {
                    finalResult = ResponseCode.billingUnavailable;
                    request.notifyFailure(finalResult, reason, null, wasConnecting);
                } else {
                    try {
                        // Success logging is wrapped so that any Throwable it raises is only
                        // reported, and setup still finishes with ok.
                        Long latency = request.measureLatency(wasConnecting);
                        // Connecting setups log an event carrying whether the request was retried,
                        // the retry count and the latency when one was measured; other setups log
                        // a setup record with status 0 and the latency.
                        if (wasConnecting) {
                            t0_2 eventBuilder = h1_2.u();
                            eventBuilder.c();
                            h1_2.t((h1_2) eventBuilder.j, 6);
                            B1_2 detailsBuilder = C1_2.t();
                            detailsBuilder.d(request.retryCount > 0);
                            detailsBuilder.e(request.retryCount);
                            if (latency != null) {
                                long latencyValue = latency.longValue();
                                detailsBuilder.c();
                                C1_2.r((C1_2) detailsBuilder.j, latencyValue);
                            }
                            BillingClientImpl eventClient = request.billingClient;
                            eventBuilder.c();
                            h1_2.s((h1_2) eventBuilder.j, (C1_2) detailsBuilder.a());
                            eventClient.logEvent((h1_2) eventBuilder.a());
                        } else {
                            t0_2 setupBuilder = z1.r();
                            t0_2 statusBuilder = j1_2.u();
                            statusBuilder.c();
                            j1_2.t((j1_2) statusBuilder.j, 0);
                            setupBuilder.c();
                            z1.p((z1) setupBuilder.j, (j1_2) statusBuilder.a());
                            if (latency != null) {
                                long latencyValue = latency.longValue();
                                setupBuilder.c();
                                z1.q((z1) setupBuilder.j, latencyValue);
                            }
                            BillingLoggerImpl logger = (BillingLoggerImpl) request.billingClient.logger;
                            logger.logSetup((z1) setupBuilder.a());
                        }
                    } catch (Throwable th) {
                        t_2.i("BillingClient", "Unable to log.", th);
                    }
                    finalResult = ResponseCode.ok;
                }
                // Every path that gets past the state-3 check sends exactly one setup-finished
                // callback.
                request.notifySetupFinished(finalResult);
                return null;
            case 1:
                AdRequestParams adRequestParams = (AdRequestParams) arg;
                String version = adRequestParams.versionInfo.sdkVersion;
                Context context = adRequestParams.context;
                // Builds the result from the params' context and SDK version string.
                P4.t(context, false);
                return new Q4(new P4(context, version, false));
            case 2:
                LoaderRegistry registry = UriLoader.registry;
                UriLoader uriLoader = ServiceLocator.instance.uriLoader;
                // Returns the result of loading arg as a Uri.
                return UriLoader.load((Uri) arg);
            case 3:
                // Delegates to the provider passed as arg.
                return ((ViewSignalsProvider) arg).getViewSignals();
            default:
                // Any index other than 0 to 3 lands here and wraps arg, which must be a
                // JsReplyProxyBoundaryInterface, in a new holder.
                ReplyProxyHolder replyProxyHolder = new ReplyProxyHolder();
                replyProxyHolder.boundaryInterface = (JsReplyProxyBoundaryInterface) arg;
                return replyProxyHolder;
        }
    }
}
