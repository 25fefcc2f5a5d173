/*
 * Index-selected Function0 that carries two untyped operands; invoke casts first and second to the
 * types its branch expects and combines them. Branches resolve a DeviceId through a repository
 * adapter, call the provider's watsonEnrichmentApi, or build log text. Each branch assumes
 * specific runtime types, so a mismatch between index and operands fails with ClassCastException
 * when invoke runs, not at construction.
 */
package net.sydalor.android.adapters;

import arrow.core.None;
import arrow.core.Option;
import arrow.core.OptionKt;
import arrow.core.Some;

import com.braze.managers.t0;
import com.braze.models.IPropertiesObject;
import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.common.model.RequestError;
import com.welredor.android.engine.DeviceId;
import com.welredor.android.event.EnrichmentSourceProvider;
import com.welredor.android.event.SegmentEventProcessorImpl;
import com.welredor.android.event.api.model.ClientInfo;
import com.welredor.android.event.db.model.EventEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import net.sydalor.android.text.ErrorMessageFormatter;

import org.json.JSONArray;

public final class PairSupplier implements Function0 {
    public final int index;
    /**
     * Cast in invoke to a branch-specific type, such as NamedRepositoryAdapter for index 1 or
     * EventEntity for index 5.
     */
    public final Object first;
    public final Object second;

    public PairSupplier(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return t0.a((List) this.first, (ArrayList) this.second);
            case 1: {
                NamedRepositoryAdapter adapter = (NamedRepositoryAdapter) this.first;
                Function0 generator = (Function0) this.second;
                // toOption maps a null from adapter.get() to None and any other value to Some, so
                // only a missing stored value leads to generation.
                Option stored = OptionKt.toOption(adapter.get());
                DeviceId deviceId;
                if (stored instanceof None) {
                    // No stored id yet: generate one and persist it
                    String generated = (String) generator.invoke();
                    adapter.store(generated);
                    deviceId = new DeviceId(generated);
                } else {
                    // Reached only if stored is neither None nor Some, which keeps the branch
                    // exhaustive.
                    if (!(stored instanceof Some)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String value = (String) ((Some) stored).getValue();
                    deviceId = new DeviceId(value);
                }
                return deviceId;
            }
            case 2:
                return IPropertiesObject.b((String) this.first, (IPropertiesObject) this.second);
            case 3:
                return com.braze.models.h.a(this.first, (JSONArray) this.second);
            case 4: {
                EnrichmentSourceProvider provider = (EnrichmentSourceProvider) this.first;
                ClientInfo clientInfo = (ClientInfo) this.second;
                // Only the client's URL is passed on; the call's return value goes back unchanged,
                // and any exception it throws leaves invoke.
                return provider.watsonEnrichmentApi.watsonInformation(clientInfo.getUrl());
            }
            case 5: {
                EventEntity event = (EventEntity) this.first;
                RequestError error = (RequestError) this.second;
                // Puts the event name in double quotes and starts the printable error on a new
                // line after the colon.
                return ErrorMessageFormatter.concat("Error publishing event with name \"", event.getName(), "\":\n",
                        error.toPrintableString());
            }
            default: {
                String name = (String) this.first;
                Sequence events = (Sequence) this.second;
                SegmentEventProcessorImpl.Companion companion = SegmentEventProcessorImpl.Companion;
                // toList walks the whole sequence just to count it; for name batch and three
                // events the text is SegmentEventProcessor::processEvents(batch) - 3.
                return "SegmentEventProcessor::processEvents(" + name + ") - "
                        + SequencesKt.toList(events).size();
            }
        }
    }
}
