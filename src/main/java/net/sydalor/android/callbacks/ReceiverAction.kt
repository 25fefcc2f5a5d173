/*
 * Adapts a zero-argument function reference to one of several member calls on its bound receiver,
 * chosen by the integer kind fixed at construction. Each kind must be paired with a receiver of
 * the matching type, or the cast in invoke throws ClassCastException. Kinds that call a Unit
 * member return Unit, while kind 1 and the fallback return the callee's result.
 */
package net.sydalor.android.callbacks

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.feature_settings.ui.push.PushCustomizationsActivity
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.welredor.android.event.GeoInformationProviderImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverAction : FunctionReferenceImpl, Function0<Any?> {
    val kind: Int

    /**
     * Reflection metadata here is fixed to SevereWeatherAlertsActivity's
     * onPushRevokedOkButtonClicked for every kind, with arity 0 and flags 0. Only kind decides
     * which member invoke calls.
     */
    constructor(receiver: Any?, kind: Int) : super(
        0,
        receiver,
        SevereWeatherAlertsActivity::class.java,
        "onPushRevokedOkButtonClicked",
        "onPushRevokedOkButtonClicked()V",
        0
    ) {
        this.kind = kind
    }

    /**
     * Lets the caller supply all reflection metadata, with kind stored separately from it.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    // Dispatches to the referenced member selected by kind.
    override fun invoke(): Any? {
        // Values 0 to 9 have their own branch, and any other value, such as 12 or -1, reaches the
        // else branch and calls createRequest on a GeoInformationProviderImpl.
        when (kind) {
            0 -> {
                (receiver as ArticleDetailActivity).handleCallback()
                return Unit
            }
            1 -> return (receiver as AppConfigManager).getAppConfig()
            2 -> {
                (receiver as InvalidationTracker).onAutoCloseCallback()
                return Unit
            }
            3 -> {
                (receiver as RoomDatabase).onClosed()
                return Unit
            }
            4 -> {
                (receiver as PushCustomizationsActivity).onPushRevokedOkButtonClicked()
                return Unit
            }
            5 -> {
                (receiver as PushCustomizationsActivity).onPushRevokedOkButtonClicked()
                return Unit
            }
            6 -> {
                (receiver as SevereWeatherAlertsActivity).onPushRevokedOkButtonClicked()
                return Unit
            }
            7 -> {
                (receiver as SevereWeatherAlertsActivity).onPushRevokedOkButtonClicked()
                return Unit
            }
            8 -> {
                (receiver as SevereWeatherAlertsActivity).onPushRevokedOkButtonClicked()
                return Unit
            }
            9 -> {
                (receiver as SevereWeatherAlertsActivity).onPushRevokedOkButtonClicked()
                return Unit
            }

            else -> return (receiver as GeoInformationProviderImpl).createRequest()
        }
    }
}
