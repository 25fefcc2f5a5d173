/*
 * RxJava Consumer that routes each accepted value to the target object, cast to whatever type its
 * id expects. Most ids just call invoke(value) on a callback. Id 9 goes through
 * EventTrackerImpl.passToCallback, id 6 reports a Throwable through the Sdk's error reporter, and
 * id 14 opens the tracker's listening closeable once, ignoring the value. Many ids share identical
 * code.
 */
package net.sydalor.android.identity;

import com.welredor.android.EventTrackerImpl;
import com.welredor.android.appstate.ApplicationStateTrackerImpl;
import com.welredor.android.internal.Sdk;
import com.welredor.android.lookalike.LookalikeDataProviderImpl;
import com.welredor.android.network.NetworkErrorHandlerImpl;
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import java.io.Closeable;
import java.io.IOException;
import java.net.SocketException;

import kotlin.jvm.functions.Function0;

import net.sydalor.android.actions.ActionCallback;
import net.sydalor.android.callbacks.MultiCaseLambda;
import net.sydalor.android.coroutines.LambdaDispatcher;
import net.sydalor.android.callbacks2.SwitchedLambda;
import net.sydalor.android.lookalike.LookalikeCallback;
import net.sydalor.android.network.ErrorCallbackFunction;
import net.sydalor.android.reactive.ResultCallback;
import net.sydalor.android.state.StateCallback;
import net.sydalor.android.state.StateChangeCallback;
import net.sydalor.android.thirdparty.ThirdPartyDataCallback;
import net.sydalor.android.thirdparty.ThirdPartyEventCallback;
import net.sydalor.android.tracking.EventTrackerCallback;

// id selects which callback target receives the accepted value
public final class DispatchingConsumer implements Consumer {
    /**
     * Set at construction and never changed; if it does not match the target's real type, the cast
     * fails with ClassCastException inside accept, not in the constructor.
     */
    public final int id;
    public final Object target;

    public DispatchingConsumer(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        switch (this.id) {
            // Ids 0 and 1 run identical code, as do 2 and 3, 7 and 8, 11 and 12, 16 and 17, 19 and
            // 20, 21 and 22, and 24 to 26.
            case 0:
                ((AliasExpiryFunction) this.target).invoke(value);
                return;
            case 1:
                ((AliasExpiryFunction) this.target).invoke(value);
                return;
            case 2:
                ((AliasPublishFunction) this.target).invoke(value);
                return;
            case 3:
                ((AliasPublishFunction) this.target).invoke(value);
                return;
            case 4:
                ((MultiCaseLambda) this.target).invoke(value);
                return;
            case 5:
                ((SwitchedLambda) this.target).invoke(value);
                return;
            case 6: {
                // Global RxJava error handler: reports the error and carries on
                Sdk sdk = (Sdk) this.target;
                Throwable error = (Throwable) value;
                // UndeliverableException is checked first, so it gets its own message even when it
                // wraps a network error.
                if (error instanceof UndeliverableException) {
                    sdk.errorReporter().report("UndeliverableException. Ignoring: " + ((UndeliverableException) error).getMessage(), error);
                } else if (!(error instanceof IOException) && !(error instanceof SocketException)) {
                    // Only a Throwable that is neither undeliverable nor an IOException gets here;
                    // InterruptedException is then told apart from the generic case.
                    if (error instanceof InterruptedException) {
                        sdk.errorReporter().report("InterruptedException. Ignoring: " + ((InterruptedException) error).getMessage(), error);
                    } else {
                        // Any other Throwable, runtime exceptions included, gets the generic
                        // message; nothing is rethrown, so the error is only reported.
                        sdk.errorReporter().report("Global RXJava exception. Ignoring: " + error.getMessage(), error);
                    }
                } else {
                    // Example: a SocketException with message "reset" is reported as "Network
                    // exception. Ignoring: reset"; a null message shows as "null".
                    sdk.errorReporter().report("Network exception. Ignoring: " + ((IOException) error).getMessage(), error);
                }
                return;
            }
            case 7: {
                LookalikeCallback callback = (LookalikeCallback) this.target;
                LookalikeDataProviderImpl.Companion companion = LookalikeDataProviderImpl.Companion;
                callback.invoke(value);
                return;
            }
            case 8: {
                LookalikeCallback callback = (LookalikeCallback) this.target;
                LookalikeDataProviderImpl.Companion companion = LookalikeDataProviderImpl.Companion;
                callback.invoke(value);
                return;
            }
            case 9:
                // Unlike 11 and 12, which take the same callback type, this id goes through
                // EventTrackerImpl.passToCallback rather than invoking the callback directly.
                EventTrackerImpl.passToCallback((EventTrackerCallback) this.target, value);
                return;
            case 10:
                ((ResultCallback) this.target).invoke(value);
                return;
            case 11:
                ((EventTrackerCallback) this.target).invoke(value);
                return;
            case 12:
                ((EventTrackerCallback) this.target).invoke(value);
                return;
            case 13:
                ((ActionCallback) this.target).invoke(value);
                return;
            case 14: {
                // Lazily opens the tracker's closeable once
                ApplicationStateTrackerImpl tracker = (ApplicationStateTrackerImpl) this.target;
                // Locking on the tracker makes the null check and the assignment one step here, so
                // concurrent calls cannot both run the factory for the same null.
                synchronized (tracker) {
                    // If openListening is null or returns null, listening stays null and the next call tries again;
                    // value is ignored.
                    if (tracker.listening == null) {
                        Function0 factory = tracker.openListening;
                        // The factory's result must be a Closeable; otherwise the cast throws and
                        // listening stays null.
                        tracker.listening = factory != null ? (Closeable) factory.invoke() : null;
                    }
                }
                return;
            }
            case 15:
                ((LambdaDispatcher) this.target).invoke(value);
                return;
            case 16: {
                ErrorCallbackFunction callback = (ErrorCallbackFunction) this.target;
                NetworkErrorHandlerImpl.Companion companion = NetworkErrorHandlerImpl.Companion;
                // value must be a Throwable; anything else fails the cast before the callback
                // runs.
                callback.invoke((Throwable) value);
                return;
            }
            case 17: {
                ErrorCallbackFunction callback = (ErrorCallbackFunction) this.target;
                NetworkErrorHandlerImpl.Companion companion = NetworkErrorHandlerImpl.Companion;
                callback.invoke((Throwable) value);
                return;
            }
            case 18: {
                LambdaDispatcher dispatcher = (LambdaDispatcher) this.target;
                NetworkErrorHandlerImpl.Companion companion = NetworkErrorHandlerImpl.Companion;
                dispatcher.invoke(value);
                return;
            }
            case 19:
                ((StateCallback) this.target).invoke(value);
                return;
            case 20:
                ((StateCallback) this.target).invoke(value);
                return;
            case 21:
                ((StateChangeCallback) this.target).invoke(value);
                return;
            case 22:
                ((StateChangeCallback) this.target).invoke(value);
                return;
            case 23:
                ((ResultCallback) this.target).invoke(value);
                return;
            case 24:
                ((StateCallback) this.target).invoke(value);
                return;
            case 25:
                ((StateCallback) this.target).invoke(value);
                return;
            case 26:
                ((StateCallback) this.target).invoke(value);
                return;
            case 27: {
                ThirdPartyDataCallback callback = (ThirdPartyDataCallback) this.target;
                ThirdPartyDataEventProcessorImpl.Companion companion = ThirdPartyDataEventProcessorImpl.Companion;
                callback.invoke(value);
                return;
            }
            // Any id outside 0 to 27, including negative ones, lands here and treats the target as
            // a ThirdPartyEventCallback.
            default:
                ((ThirdPartyEventCallback) this.target).invoke(value);
                return;
        }
    }
}
