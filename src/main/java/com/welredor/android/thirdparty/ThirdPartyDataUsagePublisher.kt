package com.welredor.android.thirdparty

import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.thirdparty.api.ThirdPartyDataApi
import com.welredor.android.thirdparty.db.ThirdPartyDataDao
import io.reactivex.Completable
import io.reactivex.Observable
import net.sydalor.android.dispatch6.UsagePublishFunction

/** Publishes the stored third-party data usages while the device is connected. */
class ThirdPartyDataUsagePublisher(
    @JvmField val thirdPartyDataApi: ThirdPartyDataApi,
    @JvmField val thirdPartyDataDao: ThirdPartyDataDao,
    @JvmField val networkErrorHandler: NetworkErrorHandler,
    @JvmField val logger: Logger,
) {
    /** Each connectivity change replaces the publishing run of the one before. */
    fun publish(connected: Observable<Boolean>): Completable {
        val publishWhenConnected = UsagePublishFunction(this, 3)
        return connected.switchMapCompletable { publishWhenConnected(it) as Completable }
    }
}
