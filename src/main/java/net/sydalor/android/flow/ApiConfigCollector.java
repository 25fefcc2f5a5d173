/*
 * FlowCollector that handles each emitted value according to kind and returns Unit.INSTANCE
 * without suspending. Kind 0 logs that an Api received an ApiConfigEvent and passes the event's
 * protocol, domain and station to Api.accessBuildBaseUri. Kind 1 hands a ConstraintsState to a
 * listener together with a WorkSpec. Any other kind logs receipt by a UtilityMapViewModel and
 * empties its statesByCategory. The scope and target fields change type with kind.
 */
package net.sydalor.android.flow;

import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import androidx.work.impl.model.WorkSpec;

import com.torneren.android.app.data.network.Api;
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel;
import com.torneren.android.app.support.events.ApiConfigEvent;
import com.torneren.android.app.utils.kotlinextensions.LogExtensionsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import net.sydalor.android.text.LogFormatter;

import timber.log.Timber;

public final class ApiConfigCollector implements FlowCollector {
    public final int kind;
    /**
     * For kind 0 and the default this is a CoroutineScope used only for the log tag; for kind 1 it
     * is the OnConstraintsStateChangedListener.
     */
    public final Object scope;
    public final Object target;

    public ApiConfigCollector(int kind, Object scope, Object target) {
        this.kind = kind;
        this.scope = scope;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                ApiConfigEvent event = (ApiConfigEvent) value;
                CoroutineScope scope = (CoroutineScope) this.scope;
                String eventTag = LogExtensionsKt.getLOG_TAG(event);
                Api api = (Api) this.target;
                String message = LogFormatter.concat(eventTag, " received by ", LogExtensionsKt.getLOG_TAG(api));
                String scopeTag = LogExtensionsKt.getLOG_TAG(scope);
                Timber.Forest forest = Timber.Forest;
                // Timber's tag applies only to the next log call, so it is set right before d() to
                // log the message under the scope's tag.
                forest.tag(scopeTag);
                forest.d(message);
                Api.accessBuildBaseUri(api, event.getProtocol(), event.getDomain(), event.getStation());
                return Unit.INSTANCE;
            }
            case 1: {
                ConstraintsState state = (ConstraintsState) value;
                ((OnConstraintsStateChangedListener) this.scope).onConstraintsStateChanged((WorkSpec) this.target, state);
                return Unit.INSTANCE;
            }
            // Reached by any kind other than 0 and 1, not only 2.
            default: {
                ApiConfigEvent event = (ApiConfigEvent) value;
                CoroutineScope scope = (CoroutineScope) this.scope;
                String eventTag = LogExtensionsKt.getLOG_TAG(event);
                UtilityMapViewModel viewModel = (UtilityMapViewModel) this.target;
                String message = LogFormatter.concat(eventTag, " received by ", LogExtensionsKt.getLOG_TAG(viewModel));
                String scopeTag = LogExtensionsKt.getLOG_TAG(scope);
                Timber.Forest forest = Timber.Forest;
                forest.tag(scopeTag);
                forest.d(message);
                viewModel.statesByCategory.clear();
                return Unit.INSTANCE;
            }
        }
    }

}
