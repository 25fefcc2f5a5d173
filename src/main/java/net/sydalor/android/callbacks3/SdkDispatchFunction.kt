/*
 * Packs the arguments of one of three call shapes into six untyped fields, with the chosen
 * constructor fixing kind, and unpacks them in invoke by casting each field back to the type that
 * constructor stored. The argument to invoke also depends on kind: RunningDependencies for 0, a
 * map of nullable strings for 1, a FileVisitorBuilder for 2.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.EventProperties
import com.welredor.android.EventTrackerImpl
import com.welredor.android.EventType
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.internal.ActivityTrackerSyntax
import com.welredor.android.internal.EventTrackerSyntax
import com.welredor.android.internal.RunningDependencies
import net.sydalor.android.engine.EnvironmentUpdateAction
import net.sydalor.android.filetree.VisitFileAction
import net.sydalor.android.filetree.VisitFileFailedAction
import net.sydalor.android.filetree.VisitPreDirectoryAction
import java.nio.file.Path
import java.util.Date
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.FileVisitorBuilder

// kind 0 tracks an event, kind 1 builds an event from a map, kind 2 registers file tree visitor callbacks.
@OptIn(ExperimentalPathApi::class)
class SdkDispatchFunction : (Any?) -> Any?{

    /**
     * Set only by the constructors; invoke treats any value other than 0 or 1 as the file tree
     * case.
     */
    val kind: Int
    val extra: Any?

    val name: Comparable<*>
    /**
     * A Date for kind 1, nullable EventProperties for kind 0 and a Path for kind 2; name is typed
     * Comparable because it holds a String or a Path.
     */
    val dateOrPath: Any?
    val data: Any?
    val auxiliary: Any?
    val primary: Any

    constructor(primary: EventTrackerImpl, auxiliary: EventType, data: String, dateOrPath: Date, name: String, extra: Int?){
        this.kind = 1
        this.primary = primary
        this.auxiliary = auxiliary
        this.data = data
        this.dateOrPath = dateOrPath
        this.name = name
        this.extra = extra
    }

    constructor(primary: EventTrackerSyntax, data: String, dateOrPath: EventProperties?, extra: ClientInfo, name: String, auxiliary: EventType){
        this.kind = 0
        this.primary = primary
        this.data = data
        this.dateOrPath = dateOrPath
        this.extra = extra
        this.name = name
        this.auxiliary = auxiliary
    }

    constructor(primary: ArrayList<*>, data: Function3<*, *, *, *>, name: Path, dateOrPath: Path, extra: Path, auxiliary: Function3<*, *, *, *>){
        this.kind = 2
        this.primary = primary
        this.data = data
        this.name = name
        this.dateOrPath = dateOrPath
        this.extra = extra
        this.auxiliary = auxiliary
    }

    override fun invoke(any: Any?): Any?{
        when (this.kind) {
            0 -> {
                // The EventTrackerSyntax is used as an ActivityTrackerSyntax, so activity is
                // recorded before the event is tracked.
                val tracker: ActivityTrackerSyntax = this.primary as EventTrackerSyntax
                val dependencies = any as RunningDependencies
                tracker.trackActivity()
                dependencies.eventTrackerImpl.track(this.data as String, this.dateOrPath as EventProperties?, this.extra as ClientInfo, this.name as String, this.auxiliary as EventType)
                return Unit
            }

            // Unlike the other kinds, this returns trackedEvent's result rather than Unit.
            1 -> return EventTrackerImpl.trackedEvent(this.primary as EventTrackerImpl, this.auxiliary as EventType, this.data as String, this.dateOrPath as Date, this.name as String, this.extra as Int?, any as Map<String, String?>)
            else -> {}
        }
        // One list instance goes to the pre-visit, visit and post-visit actions; the failure
        // action gets only auxiliary and the three paths.
        val visited = this.primary as ArrayList<Path>
        val builder = any as FileVisitorBuilder
        builder.onPreVisitDirectory(VisitPreDirectoryAction(visited, this.data as Function3<*, *, *, *>, this.name as Path, this.dateOrPath as Path, this.extra as Path, this.auxiliary as Function3<*, *, *, *>))
        builder.onVisitFile(VisitFileAction(visited, this.data as Function3<*, *, *, *>, this.name as Path, this.dateOrPath as Path, this.extra as Path, this.auxiliary as Function3<*, *, *, *>))
        builder.onVisitFileFailed(VisitFileFailedAction(this.auxiliary as Function3<*, *, *, *>, this.name as Path, this.dateOrPath as Path, this.extra as Path))
        // The cast to the post-visit function type is checked here at registration, so a mismatch
        // throws ClassCastException before any walk starts.
        builder.onPostVisitDirectory(EnvironmentUpdateAction(visited, this.auxiliary as Function3<*, *, *, *>, this.name as Path, this.dateOrPath as Path, this.extra as Path, 1) as (Path, java.io.IOException?) -> java.nio.file.FileVisitResult)
        return Unit
    }
}
