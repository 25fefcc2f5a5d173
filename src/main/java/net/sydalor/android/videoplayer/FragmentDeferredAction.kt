/*
 * Packs many unrelated zero-argument actions into one Function0, where the kind code picks a
 * branch when it is invoked. Each branch casts target to the type it expects, then either returns
 * a built value or runs a side effect and returns Unit. The caller must pair each kind with a
 * target of the matching type, because a mismatch fails the cast with ClassCastException. Any kind
 * outside 0 to 28 falls through to the article database branch. Only the two constructor values
 * are held, so one instance can be invoked repeatedly and reruns its branch each time.
 */
package net.sydalor.android.videoplayer

import android.content.pm.ResolveInfo
import android.database.sqlite.SQLiteOpenHelper
import androidx.compose.runtime.Recomposer
import androidx.fragment.app.Fragment
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import androidx.sqlite.db.SupportSQLiteCompat
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.work.impl.WorkDatabase
import com.braze.IBrazeDeeplinkHandler
import com.braze.storage.h1
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.BrazeWebViewClient
import com.braze.ui.actions.UriAction
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.application.HTVFragment
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.application.permissions.PermissionResultMapperImpl
import com.torneren.android.app.application.permissions.PermissionsActivity
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.videoplayer.DetailContentMapper
import com.torneren.android.app.videoplayer.fragment.HTVBaseVideoPlayerFragment
import com.torneren.android.app.videoplayer.fragment.HTVContentVideoPlayerFragment
import com.torneren.android.app.videoplayer.fragment.HTVCoreVideoPlayerFragment
import com.torneren.android.app.videoplayer.progresstracking.CreamRecommendationsVideoTracker
import com.torneren.android.feature_article_details.data.history.ArticleDatabase_Impl
import com.welredor.android.context.PlatformProvider
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import com.welredor.queryengine.queries.QueryManager
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.sydalor.android.sqlite.BackupAwareSqliteHelper
import net.sydalor.android.sqlite.DatabaseCallback
import net.sydalor.android.strings.LogFormatter
import net.sydalor.android.tracking.RecommendationsRefreshCoroutine
import okhttp3.Handshake
import okhttp3.internal.http2.Http2Connection

/**
 * Deferred, argument-less action on [target]; [kind] selects which action runs.
 */
class FragmentDeferredAction(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {

    /**
     * The result is Unit for branches that only act and the branch's own value otherwise, so
     * callers must know which type each kind produces.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as HTVBaseVideoPlayerFragment
                val exoPlayer = fragment.exoPlayer
                // The captions track is only set when a player exists, but the visibility refresh
                // below runs either way.
                if (exoPlayer != null) {
                    fragment.trackSelectionHelper?.setClosedCaptionsTrack(exoPlayer)
                }
                fragment.updateButtonsAndCaptionsVisibilities()
                Unit
            }
            1 -> DetailContentMapper((target as HTVContentVideoPlayerFragment).ccpaRepository.value)
            2 -> {
                // Fragment.activity is null while the fragment is detached, and the safe cast then
                // skips finishing.
                val activity = (target as HTVCoreVideoPlayerFragment).activity
                (activity as? HTVActivity)?.finish(false)
                Unit
            }
            3 -> "result: " + (target as QueryManager.Result)
            4 -> target as Fragment
            5 -> com.braze.triggers.actions.f_2.a(target as com.braze.triggers.actions.f_2)
            6 -> {
                (target as Application).appUpdateHelper.completeUpdate()
                Unit
            }
            7 -> {
                // Each call makes a fresh SupervisorJob, so a failing child does not cancel its
                // siblings, and the coroutine name comes from the log tag.
                val application = target as HTVApplication
                application.dispatchers.bg.plus(SupervisorJob()).plus(CoroutineName(application.LOG_TAG))
            }
            8 -> {
                // Same context shape as the application branch, named after the fragment's log
                // tag.
                val fragment = target as HTVFragment
                fragment.dispatchers.bg.plus(SupervisorJob()).plus(CoroutineName(fragment.LOG_TAG))
            }
            9 -> {
                // Same context shape again, named after the view model's log tag.
                val viewModel = target as HTVViewModel
                viewModel.dispatchers.bg.plus(SupervisorJob()).plus(CoroutineName(viewModel.LOG_TAG))
            }
            10 -> {
                val recomposer = target as Recomposer
                // The pending continuation is read and the state is checked under one lock, so the
                // two agree.
                val continuation = synchronized(recomposer.c) {
                    val pending = recomposer.c()
                    // Once the state is ShuttingDown or lower, the branch throws
                    // CancellationException and the continuation is never resumed.
                    if ((recomposer.w.value as Recomposer.State) <= Recomposer.State.ShuttingDown) {
                        throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume", recomposer.e)
                    }
                    pending
                }
                // Resumed outside the lock, and only when one was pending.
                continuation?.resumeWith(Result.success(Unit))
                Unit
            }
            11 -> {
                val tracker = target as CreamRecommendationsVideoTracker
                val playlistInfoGetter = tracker.playlistInfoGetter
                val currentPlaylistItem = playlistInfoGetter.currentPlaylistItem
                // A refresh launches only for the first playlist item, and only when that item is
                // not a nowcast; a null current item skips it.
                if (currentPlaylistItem != null && !currentPlaylistItem.isNowcast && playlistInfoGetter.currentPlaylistIndex == 0) {
                    tracker.launch(block = RecommendationsRefreshCoroutine(tracker))
                }
                Unit
            }
            12 -> {
                val name = (target as PlatformProvider).platform.nameString
                // Falls back to a fixed agent string when the http.agent system property is unset.
                val property = System.getProperty("http.agent")
                LogFormatter.join(name, ": ", property ?: "Android SDK 1.10.0")
            }
            13 -> "Error publishing tpd usage: " + (target as ThirdPartyDataUsageEntity)
            14 -> {
                (target as WorkDatabase).workSpecDao().pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast()
                Unit
            }
            15 -> com.braze.dispatch.g.a(target as h1)
            16 -> {
                @Suppress("UNCHECKED_CAST")
                com.braze.triggers.managers.a_2.a(target as Array<File>)
            }
            17 -> com.braze.triggers.managers.f_2.a(target as com.braze.triggers.actions.g)
            18 -> com.braze.triggers.managers.f_2.e(target as com.braze.triggers.actions.h)
            19 -> PermissionResultMapperImpl(target as PermissionsActivity)
            20 -> {
                val openHelper = target as FrameworkSQLiteOpenHelper
                val databaseName = openHelper.c
                val helper: SQLiteOpenHelper
                // Only a named database with openHelper.e set is placed in the no-backup files
                // directory; otherwise the name is passed through as is, which may be null.
                if (databaseName != null && openHelper.e) {
                    // Keep the database file out of backups
                    val file = File(SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(openHelper.b), databaseName)
                    helper = BackupAwareSqliteHelper(openHelper.b, file.absolutePath, DatabaseCallback(), openHelper.d, openHelper.f)
                } else {
                    helper = BackupAwareSqliteHelper(openHelper.b, openHelper.c, DatabaseCallback(), openHelper.d, openHelper.f)
                }
                // Write-ahead logging is copied from the source helper in both branches.
                helper.setWriteAheadLoggingEnabled(openHelper.h)
                helper
            }
            21 -> com.braze.events.a_2.a(target as com.braze.events.e_2)
            22 -> BrazeDeeplinkHandler.Companion.a(target as IBrazeDeeplinkHandler)
            23 -> BrazeWebViewClient.e(target as BrazeWebViewClient)
            24 -> {
                (target as CoroutineLiveData<*>).b = null
                Unit
            }
            25 -> (target as ViewModelStoreOwner).savedStateHandlesVM
            26 -> UriAction.d(target as ResolveInfo)
            // Each peer certificate is cast to X509Certificate, and a certificate of any other
            // type throws.
            27 -> (target as Handshake).peerCertificates.map { it as java.security.cert.X509Certificate }
            // Sends a ping that is not a reply, carrying the degraded-ping payload.
            28 -> (target as Http2Connection).writePing(false, Http2Connection.DEGRADED_PING, 0)
            else -> ArticleDatabase_Impl.createLazyValue(target as ArticleDatabase_Impl)
        }
    }
}
