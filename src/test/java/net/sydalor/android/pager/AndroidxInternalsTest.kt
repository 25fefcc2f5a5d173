/*
 * Calls small callback, listener and task classes the way AndroidX and the bundled ad SDKs invoke
 * them, then checks the library state they change. Test doubles written here hold the state.
 * EventLifecycle delivers events to its observers, SlotComposer keeps remembered values in one
 * list, and InMemoryWorkDatabase keeps WorkManager specs, unique names and progress rows in maps.
 * Some steps finish asynchronously, so tests either poll against a five-second deadline or advance
 * the main looper by hand. Koin is stopped after each test.
 */
package net.sydalor.android.pager

import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.constraintlayout.helper.widget.Carousel
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.ProcessLifecycleOwner
import net.sydalor.android.dispatch9.TaskDispatcher
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import com.pubmatic.sdk.crashanalytics.DispatchRunnable
import net.sydalor.android.dispatch5.ProxyDispatcher
import java.util.UUID
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import android.app.LocaleManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.LocaleList
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.collection.MutableObjectIntMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.room.RoomDatabase
import androidx.sqlite.driver.AndroidSQLiteDriver
import com.welredor.android.thirdparty.db.ThirdPartyDataDao_Impl
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import net.sydalor.android.callbacks2.DeferredDbAction
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierLocal
import androidx.compose.ui.input.rotary.RotaryScrollEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import androidx.viewpager2.adapter.b_2
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.pubmatic.sdk.common.utility.POBSharedPreferenceUtil
import com.pubmatic.sdk.common.utility.SdkInitTask
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import net.sydalor.android.callbacks5.ProduceStateCollector
import net.sydalor.android.lambdas.FocusAwareRotaryCallback
import net.sydalor.android.nestedscroll.NestedScrollLocalValueGetter
import net.sydalor.android.nestedscroll.NestedScrollModifierFactory
import net.sydalor.android.nestedscroll.NestedScrollOriginScopeGetter
import net.sydalor.android.tasks.PendingRunnable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 31: AndroidX internals (ViewPager2, Compose, WorkManager, PubMatic init), run as their libraries call them. */
@RunWith(RobolectricTestRunner::class)
class AndroidxInternalsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun stopKoinOfThisTest() = stopKoin()

    /** A lifecycle that hands each event to its observers, as LifecycleRegistry does. */
    private class EventLifecycle : Lifecycle(), LifecycleOwner {
        val observers = mutableListOf<LifecycleObserver>()
        // Always RESUMED. Observers get no catch-up events on adding, only the events send
        // delivers.
        override val currentState = State.RESUMED
        override val lifecycle: Lifecycle get() = this
        override fun addObserver(observer: LifecycleObserver) { observers += observer }
        override fun removeObserver(observer: LifecycleObserver) { observers -= observer }
        // Iterates over a copy so an observer may remove itself while handling an event. Every
        // observer must be a LifecycleEventObserver, or the cast fails.
        fun send(event: Event) = observers.toList().forEach { (it as androidx.lifecycle.LifecycleEventObserver).onStateChanged(this, event) }
    }

    @Test
    fun fragmentStateAdapterCallbacksKeepThePrimaryPageAndPlaceFragments() {
        val enforcer = b_2()
        enforcer.currentItemId = 7
        // An insertion is expected to raise the update count once. The idle scroll state and the
        // resume that follow must leave it at 1.
        DataChangedObserver(enforcer).onItemRangeInserted(0, 2)
        assertEquals(1, enforcer.updateCount)
        PageChangeListener(enforcer).onPageScrollStateChanged(0)
        LifecycleStateListener(enforcer).onStateChanged(EventLifecycle(), Lifecycle.Event.ON_RESUME)
        assertEquals(1, enforcer.updateCount)
        // Once the current id moves to 8, selecting a page makes 8 the primary id.
        enforcer.currentItemId = 8
        PageChangeListener(enforcer).onPageSelected(1)
        assertEquals(8, enforcer.primaryItemId)

        val handler = Handler(Looper.getMainLooper())
        var ran = false
        val pending = PendingRunnable { ran = true }
        val owner = EventLifecycle()
        val remover = DestroyCallbackRemover(handler, pending).also(owner::addObserver)
        // The runnable is posted for one second ahead, the lifecycle is destroyed, and the looper
        // then advances two seconds. The runnable must never run, and the remover must have taken
        // itself off the lifecycle.
        handler.postDelayed(pending, 1000)
        owner.send(Lifecycle.Event.ON_DESTROY)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertFalse(ran)
        assertFalse(remover in owner.observers)

        // While the manager's state is saved, the holder's observer stays registered through
        // ON_START. Once saving is cleared, the next event lets it finish and unregister.
        val manager = FragmentManager().apply { isStateSaved = true }
        val adapter = FragmentStateAdapter(manager)
        val frame = FrameLayout(context)
        val holder = FragmentViewHolder(frame)
        val placing = FragmentHolderRemover(adapter, holder).also(owner::addObserver)
        owner.send(Lifecycle.Event.ON_START)
        assertTrue(placing in owner.observers)
        manager.isStateSaved = false
        owner.send(Lifecycle.Event.ON_RESUME)
        assertFalse(placing in owner.observers)

        val fragment = Fragment()
        val view = View(context)
        // The created fragment view is expected to be added to the holder's frame.
        FragmentViewCreatedCallback(adapter, fragment, frame).onFragmentViewCreated(manager, fragment, view, null)
        assertSame(frame, view.parent)
    }

    /** A composer over one slot list, read from its start at each outermost group. */
    private class SlotComposer : Composer {
        val slots = mutableListOf<Any?>()
        private var cursor = 0
        private var depth = 0
        /**
         * Only the outermost group resets the cursor, so each pass reads slots from index 0 in the
         * order they were first written.
         */
        override fun startReplaceableGroup(key: Int) { if (depth++ == 0) cursor = 0 }
        override fun endReplaceableGroup() { depth-- }
        /**
         * Past the end, a new slot holding Composer.Empty is appended and consumed, which tells
         * the caller nothing is remembered yet.
         */
        override fun rememberedValue(): Any? = if (cursor < slots.size) slots[cursor++] else Composer.Empty.also { slots += it; cursor++ }
        /**
         * Overwrites the slot rememberedValue just returned, so it must follow that call.
         */
        override fun updateRememberedValue(value: Any?) { slots[cursor - 1] = value }
        /**
         * Consumes one slot either way, and stores the new value only when it differs from the
         * stored one.
         */
        override fun changed(value: Any?): Boolean = (rememberedValue() != value).also { if (it) updateRememberedValue(value) }
    }

    @Test
    fun composeNestedScrollRotaryAndProduceStateBodies() {
        val connection = object : NestedScrollConnection {}
        val composer = SlotComposer()
        val factory = NestedScrollModifierFactory(null, connection)
        // With an empty composer, the first call builds a new modifier local that holds the given
        // connection.
        val local = factory(androidx.compose.ui.Modifier, composer, 0) as NestedScrollModifierLocal
        assertSame(connection, local.connection)
        assertTrue(NestedScrollLocalValueGetter(local)() is CoroutineScope)
        // A second call on the same composer reads its remembered slots from index 0 and gets back
        // the same instance.
        assertSame(local, factory(androidx.compose.ui.Modifier, composer, 0))

        val dispatcher = NestedScrollDispatcher()
        val scope = (NestedScrollModifierFactory(dispatcher, connection)(androidx.compose.ui.Modifier, SlotComposer(), 0) as NestedScrollModifierLocal).a()
        // The scope taken from the local built with a dispatcher is expected to equal the
        // dispatcher's origin scope.
        assertSame(scope, NestedScrollOriginScopeGetter(dispatcher)())

        val scrolled = mutableListOf<Float>()
        // The lambda records the 12 vertical pixels and returns true, and that true is expected to
        // be the callback's result.
        assertTrue(FocusAwareRotaryCallback { scrolled += it.verticalScrollPixels; true }(RotaryScrollEvent(12f, 0f, 5L)))
        assertEquals(listOf(12f), scrolled)

        val produced = object : ProduceStateScope<Any?> {
            val seen = mutableListOf<Any?>()
            override var value: Any? = null
                set(v) { field = v; seen += v }
        }
        // Each flow value is assigned to the scope's value in order, and the setter records them.
        runBlocking { produced.ProduceStateCollector(flowOf(1, 2, 3)) }
        assertEquals(listOf(1, 2, 3), produced.seen)
    }

    @Test
    fun pubmaticInitTaskRunsEachContextBoundStep() {
        // Each SdkInitTask run is checked by the side effect it leaves behind.
        SdkInitTask(context, 0).run()
        assertNotNull(POBSharedPreferenceUtil.a)

        // A stored application-locales record is written first. The call below is expected to
        // apply "fr-FR,de" through LocaleManager and to enable the metadata holder service.
        File(context.filesDir, "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            .writeText("""<locales application_locales="fr-FR,de"/>""")
        AppCompatDelegate.e(context)
        // The work finishes asynchronously, so the test polls every 10 ms up to a five-second
        // deadline. The same deadline also bounds the profile-record wait further down.
        val deadline = System.currentTimeMillis() + 5000
        while (!AppCompatDelegate.g && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(AppCompatDelegate.g)
        assertEquals(LocaleList.forLanguageTags("fr-FR,de"), context.getSystemService(LocaleManager::class.java).applicationLocales)
        val holder = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.packageManager.getComponentEnabledSetting(holder))

        SdkInitTask(context, 3).run()
        // The task's success shows as the profile installer's record file appearing in the files
        // directory.
        val record = File(context.filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat")
        while (!record.exists() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(record.exists())

        SdkInitTask(context, 5).run()
        assertTrue(DtbOmSdkSessionManager.f)
    }

    @Test
    fun deferredDbActionsSliceTextDropStaleObservationsAndStoreUsages() {
        // Both cases take a two-character slice of "abcdef": "cd" starts at index 2 and "ef" at
        // index 4.
        assertEquals("cd", DeferredDbAction("abcdef", 2) { it.toString() }(2))
        assertEquals("ef", DeferredDbAction("abcdef", 5) { it.toString() }(4))

        val scope = RecomposeScopeImpl().apply { e = 2 }
        val stale = Any()
        val derived = object : DerivedState<Int> { override val value = 1 }
        // The stale object and the derived state carry 1 and "fresh" carries 2, the same value
        // given to the scope. The test expects only "fresh" to remain observed.
        val read = MutableObjectIntMap<Any>().apply { set(stale, 1); set(derived, 1); set("fresh", 2) }
        scope.f = read
        scope.g = hashMapOf(derived to 1)
        val composition = CompositionImpl()
        listOf(stale, derived, "fresh").forEach { composition.observations[it] = mutableSetOf(scope) }
        composition.derivedStates[derived] = mutableSetOf(scope)
        DeferredDbAction(scope, 2, read, 4)(composition)
        assertEquals(setOf<Any>("fresh"), composition.observations.keys)
        // The derived-state records are expected to be cleared on both sides, in the composition
        // and in the scope.
        assertTrue(composition.derivedStates.isEmpty())
        assertTrue(scope.g!!.isEmpty())

        val file = context.getDatabasePath("tpd.db").apply { parentFile?.mkdirs() }
        val database = RoomDatabase { AndroidSQLiteDriver().open(file.path) }
        // The table must exist before the DAO is used. It is made here with raw SQL over a
        // writable connection, since the flag passed is read-only false.
        runBlocking { database.useConnection(false) { it.prepare("CREATE TABLE tpd_usage (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, time INTEGER, userId TEXT, tpdSegments TEXT)").use { s -> s.step() } } }
        val dao = ThirdPartyDataDao_Impl(database)
        fun usage(time: Long, segments: Map<String, Any>) = ThirdPartyDataUsageEntity(0, java.util.Date(time), "user-1", segments)
        assertEquals(true, DeferredDbAction(dao, 1, usage(1000, mapOf("seg" to "sports")), 5)(null))
        // Three usages for the same user: the first returns true, the second, with the same
        // segments, returns false, and the third, with new segments, returns true.
        assertEquals(false, DeferredDbAction(dao, 1, usage(2000, mapOf("seg" to "sports")), 5)(null))
        assertEquals(true, DeferredDbAction(dao, 1, usage(3000, mapOf("seg" to "news")), 5)(null))
        val times = runBlocking { database.useConnection(false) { c -> c.prepare("SELECT time FROM tpd_usage").use { s -> generateSequence { if (s.step()) s.getLong(0) else null }.toList() } } }
        // Only the row timed 3000 is left in the table.
        assertEquals(listOf(3000L), times)
    }

    @Test
    fun workManagerProcessorLoadsTheSpecAndItsTags() {
        val spec = androidx.work.impl.model.WorkSpec()
        val database = object : androidx.work.impl.WorkDatabase() {
            override fun workSpecDao() = object : androidx.work.impl.model.WorkSpecDao {
                override fun pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast() {}
                override fun getWorkStatusPojoForId(id: String) = null
                override fun updateWorkSpec(workSpec: androidx.work.impl.model.WorkSpec) {}
                // Only the id "work-1" resolves to the spec; any other id gives null.
                override fun getWorkSpec(id: String) = spec.takeIf { id == "work-1" }
                override fun getWorkSpecIdAndStatesForName(name: String) = emptyList<WorkSpec.IdAndState>()
                override fun delete(id: String) {}
                override fun insertWorkSpec(workSpec: WorkSpec) {}
            }
            // DAOs the processor must not touch throw, so any use of them fails the test.
            override fun rawWorkInfoDao() = throw UnsupportedOperationException()
            override fun workProgressDao() = throw UnsupportedOperationException()
            override fun workTagDao() = object : androidx.work.impl.model.WorkTagDao {
                override fun getTagsForWorkSpecId(id: String) = if (id == "work-1") listOf("sync", "daily") else emptyList()
            }
        }
        val tags = arrayListOf<String>()
        // The callable is expected to return the loaded spec and to fill the given list with that
        // spec's tags.
        assertSame(spec, net.sydalor.android.tasks.MultiCallable(androidx.work.impl.Processor(database), tags, 2, "work-1").call())
        assertEquals(listOf("sync", "daily"), tags)
    }

    @Test
    fun workInfoMapperAndBackDispatcherObserver() {
        val id = UUID.randomUUID()
        // Each row becomes a WorkInfo: its string id is parsed back into the UUID and its tags
        // become a set. A null list maps to null.
        val infos = ProxyDispatcher(20).apply(listOf(WorkSpec.WorkInfoPojo(id.toString(), WorkInfo.State.RUNNING, listOf("sync"))))
        assertEquals(listOf(WorkInfo(id, WorkInfo.State.RUNNING, setOf("sync"))), infos)
        assertNull(ProxyDispatcher(20).apply(null))

        // Once the activity is created the back dispatcher takes the platform's back dispatcher.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val dispatcher = OnBackPressedDispatcher()
        DispatchRunnable(18, activity, dispatcher).run()
        assertSame(activity.onBackInvokedDispatcher, dispatcher.invoker)
    }

    @Test
    fun fragmentLifecycleCarouselAndComposeTasksOfTaskDispatcher() {
        val views = arrayListOf(View(context), View(context))
        // Every view in the list is expected to end up INVISIBLE.
        TaskDispatcher(views, 1).run()
        assertTrue(views.all { it.visibility == View.INVISIBLE })
        val manager = FragmentManager()
        var cancelled = 0
        manager.o += object : FragmentManager.OnBackStackChangedListener { override fun onBackStackChangeCancelled() { cancelled++ } }
        TaskDispatcher(manager, 3).run()
        // The single cancellation listener is expected to be called exactly once.
        assertEquals(1, cancelled)
        val operation = SpecialEffectsController.Operation(Fragment())
        // The effect built here is added to the operation, and the task below is expected to
        // complete that operation.
        val transition = androidx.fragment.app.h(emptyMap(), false).also { operation.addEffect(it); it.c += androidx.fragment.app.i(operation) }
        TaskDispatcher(transition, 2).run()
        assertTrue(operation.isComplete)
        TaskDispatcher(ProcessLifecycleOwner.get(), 16).run()
        // The process owner's lifecycle is expected to end in CREATED after this task.
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)

        // A slow swipe goes back to the carousel's previous state, in its duration.
        val layout = MotionLayout()
        TaskDispatcher(Carousel(layout, 1, 2).apply { v = 0.5f; w = 300 }, 14).run()
        // After the task the layout is expected to sit at state 1 with the 300 given beforehand as
        // its transition duration.
        assertEquals(1 to 300, layout.currentState to layout.transitionDuration)

        // Compose: the held hover exit is sent; a newly titled pane is announced once (event 16),
        // and once removed, each pane's disappearance with its old title (event 32).
        fun pane(id: Int, title: String) = SemanticsNode(id, SemanticsConfiguration().apply { set(SemanticsProperties.PaneTitle, title) })
        // The list is mutable and shared with the root node, so clearing it later removes both
        // panes from the tree the delegate reads.
        val panes = mutableListOf(pane(1, "Menu"), pane(2, "Search"))
        val composeView = AndroidComposeView(context, SemanticsOwner(SemanticsNode(0, SemanticsConfiguration(), panes)))
        composeView.n0 = true
        composeView.h0 = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 0f, 0f, 0)
        TaskDispatcher(composeView, 18).run()
        assertEquals(listOf(MotionEvent.ACTION_HOVER_EXIT), composeView.hoverEvents)
        assertFalse(composeView.n0)
        val delegate = AndroidComposeViewAccessibilityDelegateCompat(composeView)
        // Running twice sends each appearance only once: the second run finds the same panes and
        // sends nothing new.
        repeat(2) { TaskDispatcher(delegate, 19).run() }
        assertEquals(listOf(Triple(1, 16, "Menu"), Triple(2, 16, "Search")), delegate.sentEvents)
        assertFalse(delegate.w)
        panes.clear()
        TaskDispatcher(delegate, 19).run()
        // drop(2) skips the two appearance events. The removal events carry the titles the panes
        // had before they were cleared.
        assertEquals(listOf(Triple(1, 32, "Menu"), Triple(2, 32, "Search")), delegate.sentEvents.drop(2))
    }

    @Test
    fun workManagerTaskThunksStoreProgressAndUpdateUniqueWork() {
        val db = InMemoryWorkDatabase()
        // The running spec is registered under the unique name "sync" so that enqueuing under that
        // name finds it.
        val running = WorkSpec(state = WorkInfo.State.RUNNING, intervalDuration = 900_000).also { db.specs[it.id] = it }
        db.names["sync"] = running.id
        val progress = androidx.work.Data(mapOf("percent" to 40))
        // The progress task is expected to return null, insert one progress row for the running id
        // and commit one transaction.
        assertNull(net.sydalor.android.dispatch.TaskThunk(androidx.work.impl.utils.WorkProgressUpdater(db), UUID.fromString(running.id), 19, progress)())
        assertEquals(listOf(androidx.work.impl.model.WorkProgress(running.id, progress)), db.progress)
        assertEquals(1, db.committed)

        val scheduled = arrayListOf<WorkSpec>()
        val impl = androidx.work.impl.WorkManagerImpl(androidx.work.impl.Processor(db), db, androidx.work.Configuration(),
            listOf(object : androidx.work.impl.Scheduler { override fun schedule(vararg workSpecs: WorkSpec) { scheduled += workSpecs } }))
        val hourly = object : androidx.work.WorkRequest(WorkSpec(intervalDuration = 3_600_000), setOf("sync")) {}
        // Enqueuing under "sync" updates the existing running spec in place, with its interval
        // changed from 15 minutes to one hour.
        net.sydalor.android.dispatch.TaskThunk(impl, "sync", 6, hourly)()
        assertEquals(3_600_000L, db.specs.getValue(running.id).intervalDuration)
        val fresh = object : androidx.work.WorkRequest(WorkSpec(), emptySet()) {}
        // A name with no existing work inserts the new spec unchanged.
        net.sydalor.android.dispatch.TaskThunk(impl, "other", 6, fresh)()
        assertSame(fresh.workSpec, db.specs[fresh.workSpec.id])
        // Both the updated spec and the inserted one reach the scheduler, in that order.
        assertEquals(listOf(running.id, fresh.workSpec.id), scheduled.map { it.id })
    }

    /** WorkManager's database kept in maps: specs by id, unique names to ids, progress rows. */
    private class InMemoryWorkDatabase : androidx.work.impl.WorkDatabase() {
        /**
         * Ordered by insertion and keyed by spec id; both update and insert overwrite by id.
         */
        val specs = LinkedHashMap<String, WorkSpec>()
        val names = HashMap<String, String>()
        val progress = arrayListOf<androidx.work.impl.model.WorkProgress>()

        override fun workSpecDao() = object : androidx.work.impl.model.WorkSpecDao {
            override fun pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast() {}
            override fun getWorkStatusPojoForId(id: String) = null
            override fun updateWorkSpec(workSpec: WorkSpec) { specs[workSpec.id] = workSpec }
            override fun getWorkSpec(id: String) = specs[id]
            override fun getWorkSpecIdAndStatesForName(name: String) =
                listOfNotNull(names[name]?.let { specs[it] }).map { WorkSpec.IdAndState(it.id, it.state) }
            override fun delete(id: String) { specs.remove(id) }
            override fun insertWorkSpec(workSpec: WorkSpec) { specs[workSpec.id] = workSpec }
        }
        override fun workProgressDao() = object : androidx.work.impl.model.WorkProgressDao {
            // The qualified this is needed because the anonymous DAO's parameter shadows the
            // progress list.
            override fun insert(progress: androidx.work.impl.model.WorkProgress) { this@InMemoryWorkDatabase.progress += progress }
        }
        /**
         * The tag and raw-info DAOs throw, so any path that touches them fails the test.
         */
        override fun workTagDao() = throw UnsupportedOperationException()
        override fun rawWorkInfoDao() = throw UnsupportedOperationException()
    }
}
