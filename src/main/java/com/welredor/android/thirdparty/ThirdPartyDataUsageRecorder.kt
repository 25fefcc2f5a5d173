package com.welredor.android.thirdparty

import com.google.gson.Gson
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.identify.UserIdStorage
import com.welredor.android.thirdparty.db.ThirdPartyDataDao
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Date
import net.sydalor.android.callbacks5.DispatchFunction1
import net.sydalor.android.dispatch6.LambdaRouter

/** Stores the third-party data used for the user, to be published later. */
class ThirdPartyDataUsageRecorder(
    @JvmField val thirdPartyDataDao: ThirdPartyDataDao,
    @JvmField val userIdStorage: UserIdStorage,
    @JvmField val currentDate: () -> Date,
) {
    /** Stores [usage] (data provider to segments) for the current user at the current time. */
    @Suppress("UNCHECKED_CAST")
    fun track(usage: Map<String, *>) {
        thirdPartyDataDao.insertUsage(ThirdPartyDataUsageEntity(0L, currentDate(), userIdStorage.userId(), usage as Map<String, Any>))
    }

    /**
     * For each of the user's [queryStates] (user id to query states), stores the third-party data
     * that their activations used, less the sources the configuration excludes, when it changed.
     */
    fun record(queryStates: Observable<Pair<*, *>>, configuration: Observable<SdkConfiguration>): Completable {
        val usage = LambdaRouter(1)
        val store = DispatchFunction1(this, 15)
        // The same user's usage under the same configuration is not recorded again once published.
        return queryStates.withLatestFrom(configuration) { states, config -> states to config }
            .map { usage(it)!! }
            .distinctUntilChanged()
            .concatMapCompletable { store(it) as Completable }
    }

    companion object {
        /** The size in bytes of [usage] as it is reported: the length of its JSON in UTF-8. */
        @JvmStatic
        fun calculateSize(usage: Map<*, *>): Int = Gson().toJson(usage).toByteArray(Charsets.UTF_8).size
    }
}
