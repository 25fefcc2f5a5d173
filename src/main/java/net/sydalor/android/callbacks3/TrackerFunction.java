/*
 * Deferred tracker step that does one of five things chosen by kind: it builds a page tracker
 * implementation from the stored fields, queues one of three dispatch actions on a video ad
 * tracker syntax, or passes the fields to a Braze communication helper. The five fields are
 * untyped slots whose meaning changes with kind, so each branch casts them to the types its target
 * needs, and a mismatch shows up as a ClassCastException when invoke runs.
 */
package net.sydalor.android.callbacks3;

import android.net.Uri;

import com.welredor.android.AdTracker;
import com.welredor.android.EventProperties;
import com.welredor.android.ViewId;
import com.welredor.android.internal.PageTrackerSyntax;
import com.welredor.android.internal.PageTrackerSyntax$DefaultImpls$1;
import com.welredor.android.internal.VideoAdTrackerSyntax;
import com.welredor.android.internal.VideoAdTrackerSyntax$DefaultImpls$1;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class TrackerFunction implements Function0 {

    // The fields hold the operands of the action selected by kind
    public final int kind;
    public final Object syntax;
    public final Object callback;
    public final Object viewId;
    public final Object name;
    public final Object properties;

    public TrackerFunction(VideoAdTrackerSyntax syntax,
                           VideoAdTrackerSyntax$DefaultImpls$1 callback,
                           ViewId viewId,
                           String name,
                           Object properties,
                           int kind) {
        this.kind = kind;
        this.syntax = syntax;
        this.callback = callback;
        this.viewId = viewId;
        this.name = name;
        this.properties = properties;
    }

    /**
     * Stores arguments by slot name only; callers pass whatever the branch for their kind will
     * cast, for example a Uri in both callback and viewId for kind 0.
     */
    public TrackerFunction(Object syntax, Object name, Object callback, Object viewId, Object properties, int kind) {
        this.kind = kind;
        this.syntax = syntax;
        this.name = name;
        this.callback = callback;
        this.viewId = viewId;
        this.properties = properties;
    }

    @Override
    public final Object invoke()
    {
        Object set_property_value;
        switch (kind)
        {

            case 0:
                // Only this branch returns a new object; the queueing branches return Unit.
                set_property_value = new PageTrackerSyntax$DefaultImpls$1(
                        (PageTrackerSyntax) syntax,
                        (EventProperties) properties,
                        (String) name,
                        (Uri) callback,
                        (Uri) viewId);
                break;

            // Kind 1 reorders the slots for dispatch variant 3: name carries the tracker callback,
            // callback the view id, viewId the ad properties and properties the event properties.
            case 1:
                ((VideoAdTrackerSyntax) syntax).queueFunction(
                        new DispatchAction(
                        3,
                        (VideoAdTrackerSyntax$DefaultImpls$1) name,
                        (ViewId) callback,
                        (AdTracker.AdProperties) viewId,
                        (EventProperties) properties));
                set_property_value = Unit.INSTANCE;
                break;

            // Kinds 2 and 3 keep the slot order and pass name first; they differ in dispatch
            // variant, 1 versus 2, and in whether the last slot holds ad or event properties.
            case 2:
                ((VideoAdTrackerSyntax) syntax).queueFunction(
                        new DispatchAction(
                        1,
                        (String) name,
                        (VideoAdTrackerSyntax$DefaultImpls$1) callback,
                        (ViewId) viewId,
                        (AdTracker.AdProperties) properties));
                set_property_value = Unit.INSTANCE;
                break;

            case 3:
                ((VideoAdTrackerSyntax) syntax).queueFunction(
                        new DispatchAction(
                        2,
                        (String) name,
                        (VideoAdTrackerSyntax$DefaultImpls$1) callback,
                        (ViewId) viewId,
                        (EventProperties) properties));
                set_property_value = Unit.INSTANCE;
                break;

            default:
                // Every kind other than 0 to 3 lands here and expects a Lazy, a request utility, a
                // communication object, a Map and a JSONObject.
                set_property_value = com.braze.communication.e_2.a(
                        (Lazy) syntax,
                        (com.braze.requests.util.c_2) name,
                        (com.braze.communication.e_2) callback,
                        (Map) viewId,
                        (JSONObject) properties);
                break;
        }

        return set_property_value;
    }
}
