// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/feature/WorkDbHelper.kt, first commit lines 3-16 ----
import a0.h_2
import android.graphics.Bitmap
import android.util.SparseArray
import android.view.View
import androidx.camera.core.impl.ImageProxyBundle
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkDatabase_Impl
import app.analytics.Analytics
import app.navigation.launchShortPlay
import app.navigation.openShortPlay
import app.tracking.TrackEvent
import app.tracking.TrackParam
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.util.concurrent.ListenableFuture
// ---- src/main/java/app/feature/WorkDbHelper.kt, first commit lines 18-18 ----
import com.tv.dramaflix.ui.pop.HotDramaRecommendPop
// ---- src/main/java/app/feature/WorkDbHelper.kt, first commit lines 20-32 ----
import e1.g_2
import i1.a0_2
import i1.s_2
import n0.i_2
import n0.j_2
import p4.m_2
import app.dispatch2.c2_2
import r4.d0_2
import w.x0_2
import y4.y_2
import java.io.ByteArrayOutputStream
import java.util.Arrays
import java.util.Collections
// ---- src/main/java/app/feature/WorkDbHelper.kt, first commit lines 35-37 ----
 * Holds one int and one untyped payload whose meaning depends on the constructor used. Each
 * interface method casts payload to the type it expects, so calling a method on an instance built
 * for another role throws ClassCastException.
// ---- src/main/java/app/feature/WorkDbHelper.kt, first commit lines 39-39 ----
class WorkDbHelper : OnBannerListener<Any?>, j_2, ImageProxyBundle, b5.a_2, a0_2 {
// ---- src/main/java/app/feature/WorkDbHelper.kt, first commit lines 51-141 ----

    /**
     * The capture id comes from the image's tag bundle under the given key. A missing ImageInfo or
     * a missing tag throws IllegalArgumentException, and a non-Int tag value throws
     * ClassCastException.
     */
    constructor(imageProxy: x0_2, tag: String) {
        val imageInfo = imageProxy.H()
            ?: throw IllegalArgumentException("ImageProxy has no associated ImageInfo")
        val tagBundle = imageInfo.b()

        val tagValue = tagBundle.a(tag) as Int?
            ?: throw IllegalArgumentException("ImageProxy has no associated tag")

        mode = tagValue
        payload = imageProxy

    }

    constructor(mode: Int, requirementsArr: Array<g_2>) {
        this.mode = mode
        this.payload = requirementsArr
    }

    /**
     * Mode 12 is fixed here, and the database is only stored.
     */
    constructor(workDatabase: WorkDatabase_Impl) {
        payload = workDatabase
        mode = 12
    }

    // 7 and 8 select preset configurations; any other value sets JPEG compression at quality 100
    constructor(mode: Int) {
        // The argument itself is never stored. With 7, mode stays at 0 and payload becomes the
        // default config. With 8, payload stays null.
        when (mode) {
            7 ->{
                payload = f9.d_2.DEFAULT
            }
            8 ->{
                this.mode = 0
            }
            else -> {
                this.mode = 100
                payload = Bitmap.CompressFormat.JPEG
            }
        }
    }

    /**
     * Synchronized so that concurrent callers do not lose updates to mode.
     */
    @Synchronized
    fun increment(){
        this.mode++
    }

    /**
     * The bundle holds exactly one capture, whose id is mode.
     */
    override fun getCaptureIds(): MutableList<Int> =
        Collections.singletonList(mode)

    /**
     * The completer is registered under the owner's lock and keyed by mode. SparseArray.put
     * replaces any completer already stored for the same id.
     */
    override fun b(completer: i_2): Any {
        synchronized((payload as c2_2).b) {
            ((payload as c2_2).d as SparseArray<i_2>).put(mode, completer)
        }
        return "getImageProxy(id: $mode)"
    }

    /**
     * Any id other than mode gets a future built from an IllegalArgumentException instead of the
     * proxy.
     */
    override fun getImageProxy(captureId: Int): ListenableFuture<x0_2> =
        if (captureId != mode) {
            h_2(
                IllegalArgumentException(
                    "Capture id does not exist in the bundle"
                )
            )
        } else ca.f_2.v(
            payload as x0_2
        )


// ---- src/main/java/app/feature/WorkDbHelper.kt, first commit lines 162-163 ----
     * Mode 0 requires payload to be the HomePage. Any other mode requires a HotDramaRecommendPop
     * whose activity is a FragmentActivity. A null info does nothing in either mode.
// ---- src/main/java/app/feature/WorkDbHelper.kt, first commit lines 169-169 ----
                    (payload as HomePage).openShortPlay(
// ---- src/main/java/app/feature/WorkDbHelper.kt, first commit lines 176-192 ----
            else ->{
                info?.let {
                    // Tracking runs before the cast and the navigation, so the click is recorded
                    // even if one of them throws.
                    Analytics.track(
                        TrackEvent.REWARD_POPUP_ACTION,
                        Pair(TrackParam.TYPE, "drama_recommend"),
                        Pair(TrackParam.ACTION, "click_get")
                    )
                    val hotDramaRecommendPop = payload as HotDramaRecommendPop
                    val activity = hotDramaRecommendPop.activity as FragmentActivity
                    activity.launchShortPlay(
                        Pair("SHORT_PLAY_ID", info.id),
                        Pair("open_Source", "homepage"),
                    )
                    // The listener is told false only after the launch call has returned.
                    hotDramaRecommendPop.listener.invoke(false)
// ---- src/main/java/app/feature/WorkDbHelper.kt, first commit lines 196-435 ----
    }
    /**
     * Valid only when payload is an f9.d_2, as set by createDefault.
     */
    fun buildRequest(): f9.a_2 =
        f9.a_2(mode, payload as f9.d_2)

    /**
     * Mode is passed as the target BottomSheetBehavior state, and the action always reports itself
     * handled.
     */
    override fun perform(view: View?, event: s_2?): Boolean {

        (payload as BottomSheetBehavior<*>).H(mode)
        return true
    }

    /**
     * Mode is the Bitmap.compress quality, 100 when built through the single-int constructor. The
     * resource is released only after its bitmap has been fully written into bos.
     */
    override fun i(resource: d0_2, options: m_2): d0_2? {
        val bos = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(
            payload as Bitmap.CompressFormat,
            mode,
            bos
        )
        resource.a()
        return y_2(bos.toByteArray())
    }

    companion object {
        /**
         * This creates an instance with mode 0 and payload f9.d_2.DEFAULT.
         */
        @JvmStatic
        fun createDefault(): WorkDbHelper {
            return WorkDbHelper(7)
        }
        @JvmStatic
        fun createTables(db: n2.b_2) {
            // Dependency references WorkSpec before WorkSpec is created. SQLite resolves
            // foreign-key targets when rows are written, not when tables are created, so this
            // order works. IF NOT EXISTS makes a rerun leave existing tables untouched.
            db.d("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.d("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
            db.d("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
            db.d("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))")
            db.d("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
            db.d("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
            db.d("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.d("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
            db.d("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.d("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.d("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
            db.d("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.d("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
            // The table holds a single row with id 42, which INSERT OR REPLACE overwrites each
            // time. The stored hash describes the schema above, so editing any statement here also
            // changes what the hash should describe.
            db.d("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.d("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
        }

        @JvmStatic
        fun validateSchema(db: n2.b_2): i2.p_2 {
            val _columnsDependency: HashMap<String, k2.b_2> = HashMap(2)
            // The leading number is the column's position in the PRIMARY KEY, with 0 for columns
            // outside it. Here work_spec_id is 1 and prerequisite_id is 2, matching PRIMARY
            // KEY(work_spec_id, prerequisite_id). The boolean mirrors NOT NULL.
            _columnsDependency.put("work_spec_id", k2.b_2(1, "work_spec_id", "TEXT", null, true, 1))
            _columnsDependency.put("prerequisite_id", k2.b_2(2, "prerequisite_id", "TEXT", null, true, 1))
            val _foreignKeysDependency: HashSet<k2.c_2> = HashSet(2)
            // Both foreign keys point at WorkSpec.id with CASCADE on update and delete, as
            // declared in createTables.
            _foreignKeysDependency.add(k2.c_2("WorkSpec", "CASCADE", "CASCADE",
                Arrays.asList("work_spec_id"), Arrays.asList("id")))
            _foreignKeysDependency.add(k2.c_2("WorkSpec", "CASCADE", "CASCADE",
                Arrays.asList("prerequisite_id"), Arrays.asList("id")))
            val _indicesDependency: HashSet<k2.e_2> = HashSet(2)
            _indicesDependency.add(k2.e_2("index_Dependency_work_spec_id", Arrays.asList("work_spec_id"),
                false))
            _indicesDependency.add(k2.e_2("index_Dependency_prerequisite_id",
                Arrays.asList("prerequisite_id"), false))
            val _infoDependency: k2.f_2 = k2.f_2("Dependency", _columnsDependency, _foreignKeysDependency,
                _indicesDependency)
            val _existingDependency: k2.f_2 = k2.f_2.a(db, "Dependency")
            if (!_infoDependency.equals(_existingDependency)) {
                return i2.p_2(false, "Dependency(androidx.work.impl.model.Dependency).\n"
                        + " Expected:\n" + _infoDependency + "\n"
                        + " Found:\n" + _existingDependency)
            }
            // The capacity of 25 equals the number of columns in the WorkSpec table.
            val _columnsWorkSpec: HashMap<String, k2.b_2> = HashMap(25)
            _columnsWorkSpec.put("id", k2.b_2(1, "id", "TEXT", null, true, 1))
            _columnsWorkSpec.put("state", k2.b_2(0, "state", "INTEGER", null, true, 1))
            _columnsWorkSpec.put("worker_class_name", k2.b_2(0, "worker_class_name", "TEXT", null, true,
                1))
            // False because input_merger_class_name is declared without NOT NULL. The same applies
            // to required_network_type and content_uri_triggers.
            _columnsWorkSpec.put("input_merger_class_name", k2.b_2(0, "input_merger_class_name", "TEXT",
                null, false, 1))
            _columnsWorkSpec.put("input", k2.b_2(0, "input", "BLOB", null, true, 1))
            _columnsWorkSpec.put("output", k2.b_2(0, "output", "BLOB", null, true, 1))
            _columnsWorkSpec.put("initial_delay", k2.b_2(0, "initial_delay", "INTEGER", null, true, 1))
            _columnsWorkSpec.put("interval_duration", k2.b_2(0, "interval_duration", "INTEGER", null,
                true, 1))
            _columnsWorkSpec.put("flex_duration", k2.b_2(0, "flex_duration", "INTEGER", null, true, 1))
            _columnsWorkSpec.put("run_attempt_count", k2.b_2(0, "run_attempt_count", "INTEGER", null,
                true, 1))
            _columnsWorkSpec.put("backoff_policy", k2.b_2(0, "backoff_policy", "INTEGER", null, true, 1))
            _columnsWorkSpec.put("backoff_delay_duration", k2.b_2(0, "backoff_delay_duration", "INTEGER",
                null, true, 1))
            _columnsWorkSpec.put("period_start_time", k2.b_2(0, "period_start_time", "INTEGER", null,
                true, 1))
            _columnsWorkSpec.put("minimum_retention_duration", k2.b_2(0,
                "minimum_retention_duration", "INTEGER", null, true, 1))
            _columnsWorkSpec.put("schedule_requested_at", k2.b_2(0, "schedule_requested_at", "INTEGER",
                null, true, 1))
            _columnsWorkSpec.put("run_in_foreground", k2.b_2(0, "run_in_foreground", "INTEGER", null,
                true, 1))
            _columnsWorkSpec.put("out_of_quota_policy", k2.b_2(0, "out_of_quota_policy",
                "INTEGER", null, true, 1))
            _columnsWorkSpec.put("required_network_type", k2.b_2(0, "required_network_type",
                "INTEGER", null, false, 1))
            _columnsWorkSpec.put("requires_charging", k2.b_2(0, "requires_charging", "INTEGER", null, true,
                1))
            _columnsWorkSpec.put("requires_device_idle", k2.b_2(0, "requires_device_idle",
                "INTEGER", null, true, 1))
            _columnsWorkSpec.put("requires_battery_not_low", k2.b_2(0, "requires_battery_not_low",
                "INTEGER", null, true, 1))
            _columnsWorkSpec.put("requires_storage_not_low", k2.b_2(0, "requires_storage_not_low",
                "INTEGER", null, true, 1))
            _columnsWorkSpec.put("trigger_content_update_delay", k2.b_2(0,
                "trigger_content_update_delay", "INTEGER", null, true, 1))
            _columnsWorkSpec.put("trigger_max_content_delay", k2.b_2(0, "trigger_max_content_delay",
                "INTEGER", null, true, 1))
            _columnsWorkSpec.put("content_uri_triggers", k2.b_2(0, "content_uri_triggers", "BLOB",
                null, false, 1))
            // WorkSpec declares no foreign keys, so the expected set is empty.
            val _foreignKeysWorkSpec: HashSet<k2.c_2> = HashSet(0)
            val _indicesWorkSpec: HashSet<k2.e_2> = HashSet(2)
            _indicesWorkSpec.add(k2.e_2("index_WorkSpec_schedule_requested_at",
                Arrays.asList("schedule_requested_at"), false))
            _indicesWorkSpec.add(k2.e_2("index_WorkSpec_period_start_time",
                Arrays.asList("period_start_time"), false))
            val _infoWorkSpec: k2.f_2 = k2.f_2("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec,
                _indicesWorkSpec)
            val _existingWorkSpec: k2.f_2 = k2.f_2.a(db, "WorkSpec")
            if (!_infoWorkSpec.equals(_existingWorkSpec)) {
                return i2.p_2(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n"
                        + " Expected:\n" + _infoWorkSpec + "\n"
                        + " Found:\n" + _existingWorkSpec)
            }
            val _columnsWorkTag: HashMap<String, k2.b_2> = HashMap(2)
            _columnsWorkTag.put("tag", k2.b_2(1, "tag", "TEXT", null, true, 1))
            _columnsWorkTag.put("work_spec_id", k2.b_2(2, "work_spec_id", "TEXT", null, true, 1))
            val _foreignKeysWorkTag: HashSet<k2.c_2> = HashSet(1)
            _foreignKeysWorkTag.add(k2.c_2("WorkSpec", "CASCADE", "CASCADE",
                Arrays.asList("work_spec_id"), Arrays.asList("id")))
            val _indicesWorkTag: HashSet<k2.e_2> = HashSet(1)
            _indicesWorkTag.add(k2.e_2("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id"),
                false))
            val _infoWorkTag: k2.f_2 = k2.f_2("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag)
            val _existingWorkTag: k2.f_2 = k2.f_2.a(db, "WorkTag")
            if (!_infoWorkTag.equals(_existingWorkTag)) {
                return i2.p_2(false, "WorkTag(androidx.work.impl.model.WorkTag).\n"
                        + " Expected:\n" + _infoWorkTag + "\n"
                        + " Found:\n" + _existingWorkTag)
            }
            val _columnsSystemIdInfo: HashMap<String, k2.b_2> = HashMap(2)
            _columnsSystemIdInfo.put("work_spec_id", k2.b_2(1, "work_spec_id", "TEXT", null, true,
                1))
            _columnsSystemIdInfo.put("system_id", k2.b_2(0, "system_id", "INTEGER", null, true,
                1))
            val _foreignKeysSystemIdInfo: HashSet<k2.c_2> = HashSet(1)
            _foreignKeysSystemIdInfo.add(k2.c_2("WorkSpec", "CASCADE", "CASCADE",
                Arrays.asList("work_spec_id"), Arrays.asList("id")))
            val _indicesSystemIdInfo: HashSet<k2.e_2> = HashSet(0)
            val _infoSystemIdInfo: k2.f_2 = k2.f_2("SystemIdInfo", _columnsSystemIdInfo,
                _foreignKeysSystemIdInfo, _indicesSystemIdInfo)
            val _existingSystemIdInfo: k2.f_2 = k2.f_2.a(db, "SystemIdInfo")
            if (!_infoSystemIdInfo.equals(_existingSystemIdInfo)) {
                return i2.p_2(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n"
                        + " Expected:\n" + _infoSystemIdInfo + "\n"
                        + " Found:\n" + _existingSystemIdInfo)
            }
            val _columnsWorkName: HashMap<String, k2.b_2> = HashMap(2)
            _columnsWorkName.put("name", k2.b_2(1, "name", "TEXT", null, true, 1))
            _columnsWorkName.put("work_spec_id", k2.b_2(2, "work_spec_id", "TEXT", null, true, 1))
            val _foreignKeysWorkName: HashSet<k2.c_2> = HashSet(1)
            _foreignKeysWorkName.add(k2.c_2("WorkSpec", "CASCADE", "CASCADE",
                Arrays.asList("work_spec_id"), Arrays.asList("id")))
            val _indicesWorkName: HashSet<k2.e_2> = HashSet(1)
            _indicesWorkName.add(k2.e_2("index_WorkName_work_spec_id", Arrays.asList("work_spec_id"),
                false))
            val _infoWorkName: k2.f_2 = k2.f_2("WorkName", _columnsWorkName, _foreignKeysWorkName,
                _indicesWorkName)
            val _existingWorkName: k2.f_2 = k2.f_2.a(db, "WorkName")
            if (!_infoWorkName.equals(_existingWorkName)) {
                return i2.p_2(false, "WorkName(androidx.work.impl.model.WorkName).\n"
                        + " Expected:\n" + _infoWorkName + "\n"
                        + " Found:\n" + _existingWorkName)
            }
            val _columnsWorkProgress: HashMap<String, k2.b_2> = HashMap(2)
            _columnsWorkProgress.put("work_spec_id", k2.b_2(1, "work_spec_id", "TEXT", null, true,
                1))
            _columnsWorkProgress.put("progress", k2.b_2(0, "progress", "BLOB", null, true, 1))
            val _foreignKeysWorkProgress: HashSet<k2.c_2> = HashSet(1)
            _foreignKeysWorkProgress.add(k2.c_2("WorkSpec", "CASCADE", "CASCADE",
                Arrays.asList("work_spec_id"), Arrays.asList("id")))
            val _indicesWorkProgress: HashSet<k2.e_2> = HashSet(0)
            val _infoWorkProgress: k2.f_2 = k2.f_2("WorkProgress", _columnsWorkProgress,
                _foreignKeysWorkProgress, _indicesWorkProgress)
            val _existingWorkProgress: k2.f_2 = k2.f_2.a(db, "WorkProgress")
            if (!_infoWorkProgress.equals(_existingWorkProgress)) {
                return i2.p_2(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n"
                        + " Expected:\n" + _infoWorkProgress + "\n"
                        + " Found:\n" + _existingWorkProgress)
            }
            val _columnsPreference: HashMap<String, k2.b_2> = HashMap(2)
            _columnsPreference.put("key", k2.b_2(1, "key", "TEXT", null, true, 1))
            _columnsPreference.put("long_value", k2.b_2(0, "long_value", "INTEGER", null, false,
                1))
            val _foreignKeysPreference: HashSet<k2.c_2> = HashSet(0)
            val _indicesPreference: HashSet<k2.e_2> = HashSet(0)
            val _infoPreference: k2.f_2 = k2.f_2("Preference", _columnsPreference, _foreignKeysPreference,
                _indicesPreference)
            val _existingPreference: k2.f_2 = k2.f_2.a(db, "Preference")
            if (!_infoPreference.equals(_existingPreference)) {
                return i2.p_2(false, "Preference(androidx.work.impl.model.Preference).\n"
                        + " Expected:\n" + _infoPreference + "\n"
                        + " Found:\n" + _existingPreference)
            }
            // Reached only when every table matches its expected description.
            return i2.p_2(true, null)
        }
    }
}
