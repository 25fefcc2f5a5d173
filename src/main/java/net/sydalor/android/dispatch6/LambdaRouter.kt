// Koin's published internal module API is called directly, as its inline builders would.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.dispatch6

import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.google.android.play.core.appupdate.AppUpdateManager
import com.hearst.android.hub.makeSafe
import com.hearst.magnumapi.network.model.content.Content
import com.hearst.utilitymap.data.UtilityMapApi
import com.hearst.utilitymap.data.UtilityMapRemoteDataSource
import com.hearst.utilitymap.data.UtilityMapService
import com.torneren.android.api_utils.HTVServerResponse
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.domain.GetViciniElegibility
import com.torneren.android.app.feed.views.utilitymap.GetUtilityMapItems
import com.torneren.android.app.feed.views.utilitymap.GetViciniConfig
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel
import com.torneren.android.app.feed.views.utilitymap.carousel.ShareCarouselItem
import com.torneren.android.app.feed.views.utilitymap.eligibility.EligibilityParamsMapper
import com.torneren.android.app.feed.views.utilitymap.eligibility.GetEligibilityParams
import com.torneren.android.app.feed.views.utilitymap.eligibility.GetLastKnownUserLocation
import com.torneren.android.app.feed.views.utilitymap.mapper.MapCategoryMapper
import com.torneren.android.app.feed.views.utilitymap.mapper.MapItemsMapper
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapState
import com.torneren.android.app.feed.views.utilitymap.userPreferences.UtilityMapUserPreferences
import com.torneren.android.cream_api.model.RecommendationResponseData
import com.torneren.android.feature_app_update.data.AppUpdatePreferencesStore
import com.torneren.android.feature_app_update.domain.CheckAppUpdate
import com.torneren.android.feature_app_update.domain.SaveUpdateRequested
import com.torneren.android.feature_app_update.platform.AppUpdateHelper
import com.torneren.android.feature_article_details.data.ArticleDetailMapper
import com.torneren.android.feature_article_details.data.ChildContentExtractor
import com.torneren.android.feature_article_details.data.history.ArticleDatabase
import com.torneren.android.feature_article_details.data.history.ArticleHistoryDAO
import com.torneren.android.feature_article_details.data.history.ArticleHistoryMapper
import com.torneren.android.feature_article_details.data.history.ArticleViewedEntity
import com.torneren.android.feature_article_details.domain.ArticleHistoryDataSource
import com.torneren.android.feature_article_details.domain.ArticlesViewedRepository
import com.torneren.android.feature_article_details.domain.ArticlesViewedTracker
import com.torneren.android.feature_article_details.domain.GetDetailContent
import com.torneren.android.feature_article_details.presentation.ArticleDetailViewModel
import com.torneren.android.feature_article_details.presentation.ArticleHistoryDebugViewModel
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.common.room.converters.MapStringToAnyConverter
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.debug.DebugAction
import com.welredor.android.debug.Filter
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import com.welredor.queryengine.queries.QueryStates

import com.pubmatic.sdk.common.models.a_2

import io.reactivex.Completable

import java.io.Closeable
import java.io.File
import java.util.Date

import kotlin.reflect.KClass

import kotlinx.coroutines.debug.internal.DebugProbesImpl

import net.sydalor.android.definitions.DefinitionLambda
import net.sydalor.android.koinmodules.ModuleDefinitions

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.ext.getFullName

/** Runs one of several lambda bodies, chosen by [id]. */
class LambdaRouter(@JvmField val id: Int) : (Any?) -> Any? {

    /**
     * The id is fixed at construction, and each branch expects input to be one specific type. A
     * mismatched argument throws ClassCastException, and a null one throws NullPointerException
     * unless the branch casts to a nullable type (only branch 3 does).
     */
    override fun invoke(input: Any?): Any? {
        // The id picks exactly one branch, and every branch returns or throws, so nothing runs
        // after the when. Ids 0 to 28 have their own branches. Any other value, including a
        // negative one, falls to the trimming branch at the end. Because of that, a mistyped id
        // never fails loudly by id alone; it only fails if its input is not a String.
        when (id) {
            0 -> {
                // The result is true for a list with at least one element and false for an empty
                // list. The list is only inspected, so elements may be of any type or null.
                return !(input as List<*>).isEmpty()
            }
            1 -> {
                // The input is a nested pair shaped as ((userId, queryStates), configuration).
                // Each level is cast separately, so a wrong type at any position throws before the
                // Triple is built.
                val pair = input as Pair<*, *>
                val userStates = pair.component1() as Pair<*, *>
                val configuration = pair.component2() as SdkConfiguration
                val userId = userStates.component1() as String
                val queryStates = userStates.component2() as QueryStates
                // The Triple flattens the nesting and keeps only the activations from the query
                // states. For example, (("u1", states), config) gives Triple("u1",
                // states.tpdActivations(), config).
                return Triple(userId, queryStates.tpdActivations(), configuration)
            }
            2 -> {
                // The cast only checks that the input really is a Throwable. The error itself is
                // then dropped, so any failure reaching this branch becomes an immediate
                // successful completion.
                input as Throwable
                return Completable.complete()
            }
            3 -> {
                // A null input becomes 0L and any Long passes through unchanged: null gives 0 and
                // 42L gives 42. A non-null value of another type, such as an Int, still throws
                // ClassCastException.
                return input as Long? ?: 0L
            }
            4 -> {
                // The input must be a File. The returned value is whatever the called method
                // yields, passed back without change.
                return com.braze.triggers.managers.a_2.a(input as File)
            }
            5 -> {
                (input as Closeable).close()
                // Unit is returned only after close() succeeds. An IOException from close()
                // propagates to the caller.
                return Unit
            }
            6 -> {
                val _connection = input as SQLiteConnection
                val sql = "\n        DELETE FROM tpd_usage\n    "
                // The statement is prepared outside the try, so a failed prepare leaves nothing to
                // close. Once prepared, the finally block below closes it on every path.
                val _stmt: SQLiteStatement = _connection.prepare(sql)
                try {
                    // A single step executes the DELETE. It has no WHERE clause, so every row of
                    // tpd_usage is removed, and it produces no result rows to read.
                    _stmt.step()
                    // The DELETE yields no value, so null is the result. The statement is still
                    // closed by the finally block before the return completes.
                    return null
                } finally {
                    _stmt.close()
                }
            }
            7 -> {
                val _connection2 = input as SQLiteConnection
                val sql2 = "\n        SELECT COUNT(*) from tpd_usage \n        "
                val _stmt2: SQLiteStatement = _connection2.prepare(sql2)
                try {
                    // COUNT(*) always produces exactly one row, even on an empty table, so step()
                    // is normally true. The else 0 only guards the no-row case. The count is
                    // narrowed from Long to Int, and a count above Int.MAX_VALUE would wrap.
                    return if (_stmt2.step()) _stmt2.getLong(0).toInt() else 0
                } finally {
                    _stmt2.close()
                }
            }
            8 -> {
                val _connection3 = input as SQLiteConnection
                // Rows come back oldest first by time. Rows with a NULL time sort before every
                // dated row under SQLite's ordering.
                val sql3 = "\n        SELECT * from tpd_usage \n        ORDER BY time ASC\n        "
                val _stmt3: SQLiteStatement = _connection3.prepare(sql3)
                try {
                    // Each column index is looked up by name once, before any row is stepped, and
                    // then reused for every row. A missing column throws here, so a renamed column
                    // fails at once rather than part way through the rows.
                    val _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "id")
                    val _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "time")
                    val _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "userId")
                    val _columnIndexOfTpdSegments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "tpdSegments")
                    val _result = ArrayList<ThirdPartyDataUsageEntity>()
                    while (_stmt3.step()) {
                        // The id column is read with no null check, unlike the three columns after
                        // it.
                        val id = _stmt3.getLong(_columnIndexOfId)
                        // Each nullable column is tested with isNull before it is read, so a NULL
                        // stays null. DateConverter then receives a nullable timestamp in
                        // milliseconds or null.
                        val _tmp: Long? = if (_stmt3.isNull(_columnIndexOfTime)) null else _stmt3.getLong(_columnIndexOfTime)
                        val time: Date? = DateConverter.fromTimestamp(_tmp)
                        val userId: String? = if (_stmt3.isNull(_columnIndexOfUserId)) null else _stmt3.getText(_columnIndexOfUserId)
                        // The segments text is passed to fromFlattenedMap even when it is null;
                        // how null is handled is up to that converter.
                        val _tmp2: String? = if (_stmt3.isNull(_columnIndexOfTpdSegments)) null else _stmt3.getText(_columnIndexOfTpdSegments)
                        val tpdSegments = MapStringToAnyConverter.fromFlattenedMap(_tmp2)
                        val thirdPartyDataUsageEntity = ThirdPartyDataUsageEntity(id, time, userId, tpdSegments)
                        _result.add(thirdPartyDataUsageEntity)
                    }
                    // The list keeps query order, and it is empty, not null, when the table has no
                    // rows.
                    return _result
                } finally {
                    _stmt3.close()
                }
            }
            9 -> {
                val kClass = input as KClass<*>
                // Koin's name helper is used for the class, so the text matches the names Koin
                // itself uses for that type.
                return kClass.getFullName()
            }
            10 -> {
                val response = input as HTVServerResponse<*>
                // The data field must already be a RecommendationResponseData. Null or any other
                // type throws before makeSafe is reached.
                return (response.data as RecommendationResponseData).recommendations.makeSafe()
            }
            11 -> {
                val owner = input as DebugProbesImpl.CoroutineOwner<*>
                // This is true unless the coroutine's Job reports completed. A null context or a
                // context with no Job makes the chain null, and null != true counts as not
                // completed. So a running job gives true, a finished job gives false, and an owner
                // with no Job gives true.
                return owner.info.context?.get(kotlinx.coroutines.Job)?.isCompleted != true
            }
            12 -> {
                val module = input as Module
                // Each BeanDefinition is registered at the root scope with no qualifier and no
                // secondary types. Lookups can therefore find it only by its primary class.
                val beanDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, AppUpdateManager::class, null, DefinitionLambda(15), Kind.Singleton, emptyList())
                val instanceFactory = a_2.x(beanDefinition, module)
                // A singleton is queued for eager creation only when the module as a whole was
                // declared created-at-start. Otherwise it is built on first request.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory)
                }
                KoinDefinition(module, instanceFactory)
                val beanDefinition2 = BeanDefinition(ScopeRegistry.rootScopeQualifier, AppUpdateHelper::class, null, DefinitionLambda(16), Kind.Singleton, emptyList())
                val instanceFactory2 = a_2.x(beanDefinition2, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory2)
                }
                KoinDefinition(module, instanceFactory2)
                // Factory definitions never go through the created-at-start check, so a new
                // instance is built on every request.
                val beanDefinition3 = BeanDefinition(ScopeRegistry.rootScopeQualifier, AppUpdatePreferencesStore::class, null, DefinitionLambda(17), Kind.Factory, emptyList())
                val instanceFactory3 = a_2.w(beanDefinition3, module)
                KoinDefinition(module, instanceFactory3)
                val beanDefinition4 = BeanDefinition(ScopeRegistry.rootScopeQualifier, CheckAppUpdate::class, null, DefinitionLambda(18), Kind.Factory, emptyList())
                val instanceFactory4 = a_2.w(beanDefinition4, module)
                KoinDefinition(module, instanceFactory4)
                val beanDefinition5 = BeanDefinition(ScopeRegistry.rootScopeQualifier, SaveUpdateRequested::class, null, DefinitionLambda(19), Kind.Factory, emptyList())
                val instanceFactory5 = a_2.w(beanDefinition5, module)
                KoinDefinition(module, instanceFactory5)
                // Five definitions are registered in this branch: two singletons for the update
                // manager and helper, and three factories for the preferences store and the two
                // use cases.
                return Unit
            }
            13 -> {
                val text = input as String
                // Kotlin's toInt accepts only an optional sign and digits. For example, "42" gives
                // 42 and "-7" gives -7, while " 42", "4.2" or "" throw NumberFormatException.
                return text.toInt()
            }
            14 -> {
                input as Throwable
                // Every Throwable maps to true, whatever its type or message. Only a non-Throwable
                // input fails, at the cast.
                return true
            }
            15 -> {
                input as SdkConfiguration
                // The configuration is used only for the cast check. Its content never affects the
                // fixed message returned.
                return "Fetched configuration information"
            }
            16 -> {
                // Branches 16 to 20 each forward the action to a different Filter predicate and
                // return its result unchanged.
                return Filter.isConfigFetched(input as DebugAction)
            }
            17 -> {
                return Filter.isError(input as DebugAction)
            }
            18 -> {
                return Filter.isEventTracked(input as DebugAction)
            }
            19 -> {
                return Filter.isSegmentsUpdated(input as DebugAction)
            }
            20 -> {
                return Filter.isStateSynced(input as DebugAction)
            }
            21 -> {
                val _connection4 = input as SQLiteConnection
                // Entries come back newest first by end_ts, the reverse of the oldest-first order
                // used for tpd_usage.
                val sql4 = "SELECT * FROM article_history_table ORDER BY end_ts DESC"
                val _stmt4: SQLiteStatement = _connection4.prepare(sql4)
                try {
                    val _columnIndexOfId2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt4, "id")
                    val _columnIndexOfCoid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt4, "coid")
                    val _columnIndexOfStartTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt4, "start_ts")
                    val _columnIndexOfEndTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt4, "end_ts")
                    val _result2 = ArrayList<ArticleViewedEntity>()
                    while (_stmt4.step()) {
                        // Both id and coid are stored as Long by SQLite but narrowed to Int here.
                        // Values outside the Int range would wrap. None of the four columns is
                        // checked for NULL.
                        val id2 = _stmt4.getLong(_columnIndexOfId2).toInt()
                        val coid = _stmt4.getLong(_columnIndexOfCoid).toInt()
                        val startTs = _stmt4.getLong(_columnIndexOfStartTs)
                        val endTs = _stmt4.getLong(_columnIndexOfEndTs)
                        val articleViewedEntity = ArticleViewedEntity(id2, coid, startTs, endTs)
                        _result2.add(articleViewedEntity)
                    }
                    // When the table is empty the loop never runs, and an empty list is returned.
                    return _result2
                } finally {
                    _stmt4.close()
                }
            }
            22 -> {
                val _connection5 = input as SQLiteConnection
                val sql5 = "SELECT COUNT(*) FROM article_history_table"
                val _stmt5: SQLiteStatement = _connection5.prepare(sql5)
                try {
                    // This has the same one-row COUNT(*) pattern as branch 7, with the same Long
                    // to Int narrowing.
                    return if (_stmt5.step()) _stmt5.getLong(0).toInt() else 0
                } finally {
                    _stmt5.close()
                }
            }
            23 -> {
                val content = input as Content
                var url = content.url
                // Blank strings, including whitespace-only ones, are folded into null. An empty
                // and a missing url then take the same path to the exception below.
                if (url == null || url.isBlank()) {
                    url = null
                }
                if (url != null) {
                    // replace changes every occurrence, not only the first. For example,
                    // "/news/article/123" becomes "/news/app/123". A url without "/article/" is
                    // returned unchanged.
                    return url.replace("/article/", "/app/")
                }
                // This is reached only when the url was null or blank. The message names both
                // cases.
                throw IllegalStateException("Content url should not be blank or null.")
            }
            24 -> {
                val pair = input as Pair<*, *>
                // Only the pair's second element is kept. It must be a QueryStates, and the first
                // element is not inspected at all.
                return pair.second as QueryStates
            }
            25 -> {
                val module = input as Module
                // Fourteen definitions are registered in this branch. Their definition lambdas are
                // drawn from two separate families of ids.
                val beanDefinition6 = BeanDefinition(ScopeRegistry.rootScopeQualifier, UtilityMapService::class, null, ModuleDefinitions(0), Kind.Factory, emptyList())
                val instanceFactory6 = a_2.w(beanDefinition6, module)
                KoinDefinition(module, instanceFactory6)
                val beanDefinition7 = BeanDefinition(ScopeRegistry.rootScopeQualifier, UtilityMapApi::class, null, ModuleDefinitions(5), Kind.Factory, emptyList())
                val instanceFactory7 = a_2.w(beanDefinition7, module)
                KoinDefinition(module, instanceFactory7)
                val beanDefinition8 = BeanDefinition(ScopeRegistry.rootScopeQualifier, UtilityMapRemoteDataSource::class, null, ModuleDefinitions(6), Kind.Factory, emptyList())
                val instanceFactory8 = a_2.w(beanDefinition8, module)
                KoinDefinition(module, instanceFactory8)
                val beanDefinition9 = BeanDefinition(ScopeRegistry.rootScopeQualifier, MapItemsMapper::class, null, ModuleDefinitions(7), Kind.Factory, emptyList())
                val instanceFactory9 = a_2.w(beanDefinition9, module)
                KoinDefinition(module, instanceFactory9)
                val beanDefinition10 = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetUtilityMapItems::class, null, ModuleDefinitions(8), Kind.Factory, emptyList())
                val instanceFactory10 = a_2.w(beanDefinition10, module)
                KoinDefinition(module, instanceFactory10)
                val beanDefinition11 = BeanDefinition(ScopeRegistry.rootScopeQualifier, EligibilityParamsMapper::class, null, DefinitionLambda(25), Kind.Factory, emptyList())
                val instanceFactory11 = a_2.w(beanDefinition11, module)
                KoinDefinition(module, instanceFactory11)
                val beanDefinition12 = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetEligibilityParams::class, null, DefinitionLambda(26), Kind.Factory, emptyList())
                val instanceFactory12 = a_2.w(beanDefinition12, module)
                KoinDefinition(module, instanceFactory12)
                val beanDefinition13 = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetLastKnownUserLocation::class, null, DefinitionLambda(27), Kind.Factory, emptyList())
                val instanceFactory13 = a_2.w(beanDefinition13, module)
                KoinDefinition(module, instanceFactory13)
                val beanDefinition14 = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetViciniElegibility::class, null, DefinitionLambda(28), Kind.Factory, emptyList())
                val instanceFactory14 = a_2.w(beanDefinition14, module)
                KoinDefinition(module, instanceFactory14)
                val beanDefinition15 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ShareCarouselItem::class, null, DefinitionLambda(29), Kind.Factory, emptyList())
                val instanceFactory15 = a_2.w(beanDefinition15, module)
                KoinDefinition(module, instanceFactory15)
                val beanDefinition16 = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetViciniConfig::class, null, ModuleDefinitions(1), Kind.Factory, emptyList())
                val instanceFactory16 = a_2.w(beanDefinition16, module)
                KoinDefinition(module, instanceFactory16)
                val beanDefinition17 = BeanDefinition(ScopeRegistry.rootScopeQualifier, MapCategoryMapper::class, null, ModuleDefinitions(2), Kind.Factory, emptyList())
                val instanceFactory17 = a_2.w(beanDefinition17, module)
                KoinDefinition(module, instanceFactory17)
                // The user preferences are the only singleton in this branch, so they alone are
                // shared across every request. Everything else here is rebuilt per lookup.
                val beanDefinition18 = BeanDefinition(ScopeRegistry.rootScopeQualifier, UtilityMapUserPreferences::class, null, ModuleDefinitions(3), Kind.Singleton, emptyList())
                val instanceFactory18 = a_2.x(beanDefinition18, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory18)
                }
                KoinDefinition(module, instanceFactory18)
                val beanDefinition19 = BeanDefinition(ScopeRegistry.rootScopeQualifier, UtilityMapViewModel::class, null, ModuleDefinitions(4), Kind.Factory, emptyList())
                val instanceFactory19 = a_2.w(beanDefinition19, module)
                KoinDefinition(module, instanceFactory19)
                // Unit tells the caller that registration finished. The module itself carries all
                // the effects.
                return Unit
            }
            26 -> {
                // This is a pure cast. The same state object is returned, and any other type
                // throws.
                return input as UtilityMapState
            }
            27 -> {
                // Twelve definitions are registered in this branch. Five are singletons: the
                // config manager, the database, the DAO, the history data source and the
                // viewed-articles repository.
                val module = input as Module
                val beanDefinition20 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ChildContentExtractor::class, null, ModuleDefinitions(12), Kind.Factory, emptyList())
                val instanceFactory20 = a_2.w(beanDefinition20, module)
                KoinDefinition(module, instanceFactory20)
                val beanDefinition21 = BeanDefinition(ScopeRegistry.rootScopeQualifier, AppConfigManager::class, null, ModuleDefinitions(15), Kind.Singleton, emptyList())
                val instanceFactory21 = a_2.x(beanDefinition21, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory21)
                }
                KoinDefinition(module, instanceFactory21)
                val beanDefinition22 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ArticleDetailMapper::class, null, ModuleDefinitions(16), Kind.Factory, emptyList())
                val instanceFactory22 = a_2.w(beanDefinition22, module)
                KoinDefinition(module, instanceFactory22)
                val beanDefinition23 = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetDetailContent::class, null, ModuleDefinitions(17), Kind.Factory, emptyList())
                val instanceFactory23 = a_2.w(beanDefinition23, module)
                KoinDefinition(module, instanceFactory23)
                // The article database is always created at start.
                val beanDefinition24 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ArticleDatabase::class, null, ModuleDefinitions(18), Kind.Singleton, emptyList())
                // Unlike the other singletons in this branch, the database factory is built
                // directly and then indexed under its primary type by hand.
                val instanceFactory24 = SingleInstanceFactory(beanDefinition24)
                module.indexPrimaryType(instanceFactory24)
                // The database is queued for eager creation unconditionally, not behind the
                // module's created-at-start flag used for the other singletons.
                module.prepareForCreationAtStart(instanceFactory24)
                KoinDefinition(module, instanceFactory24)
                val beanDefinition25 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ArticleHistoryDAO::class, null, ModuleDefinitions(19), Kind.Singleton, emptyList())
                // The DAO is a singleton, so every consumer of this type shares one instance for
                // as long as the root scope lives.
                val instanceFactory25 = a_2.x(beanDefinition25, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory25)
                }
                KoinDefinition(module, instanceFactory25)
                val beanDefinition26 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ArticleHistoryMapper::class, null, ModuleDefinitions(20), Kind.Factory, emptyList())
                val instanceFactory26 = a_2.w(beanDefinition26, module)
                KoinDefinition(module, instanceFactory26)
                val beanDefinition27 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ArticleHistoryDataSource::class, null, ModuleDefinitions(9), Kind.Singleton, emptyList())
                val instanceFactory27 = a_2.x(beanDefinition27, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory27)
                }
                KoinDefinition(module, instanceFactory27)
                val beanDefinition28 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ArticlesViewedRepository::class, null, ModuleDefinitions(10), Kind.Singleton, emptyList())
                val instanceFactory28 = a_2.x(beanDefinition28, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory28)
                }
                KoinDefinition(module, instanceFactory28)
                // The tracker is a factory, so each request gets a new instance, even though it
                // sits on top of the singleton repository and data source.
                val beanDefinition29 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ArticlesViewedTracker::class, null, ModuleDefinitions(11), Kind.Factory, emptyList())
                val instanceFactory29 = a_2.w(beanDefinition29, module)
                KoinDefinition(module, instanceFactory29)
                val beanDefinition30 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ArticleDetailViewModel::class, null, ModuleDefinitions(13), Kind.Factory, emptyList())
                val instanceFactory30 = a_2.w(beanDefinition30, module)
                KoinDefinition(module, instanceFactory30)
                val beanDefinition31 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ArticleHistoryDebugViewModel::class, null, ModuleDefinitions(14), Kind.Factory, emptyList())
                val instanceFactory31 = a_2.w(beanDefinition31, module)
                KoinDefinition(module, instanceFactory31)
                // Unit is returned only after all twelve definitions have been added in order.
                return Unit
            }
            28 -> {
                val configuration = input as SdkConfiguration
                // The configured retrieval interval is returned as the configuration object holds
                // it, with no conversion.
                return configuration.javaScriptRetrievalInSeconds
            }
            else -> {
                val text = input as String
                // trim removes leading and trailing whitespace only, so "  ab c  " becomes "ab c".
                // Any non-String input, including null, throws at the cast.
                return text.trim()
            }
        }
    }
}
