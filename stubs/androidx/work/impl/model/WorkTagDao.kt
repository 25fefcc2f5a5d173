// Stand-in for WorkManager's WorkTagDao (work-runtime is an AAR, not served here).
package androidx.work.impl.model

interface WorkTagDao {
    /** The tags of the work with [id]. */
    fun getTagsForWorkSpecId(id: String): List<String>
}
