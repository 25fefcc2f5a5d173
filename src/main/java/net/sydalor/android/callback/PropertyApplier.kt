/*
 * Applies one boolean to a target whose kind depends on type, setting either a node's heading
 * state or the database's foreign-key enforcement; a target of the wrong class for its type throws
 * ClassCastException.
 */
package net.sydalor.android.callback

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Type 0 needs an AccessibilityNodeInfoCompat. Any other type casts target to SupportSQLiteDatabase.
 */
public class PropertyApplier(@JvmField val enabled: Boolean, @JvmField val type: Int) : (Any) -> Unit {
    public override fun invoke(target: Any) {
        when (this.type) {
            0 -> (target as AccessibilityNodeInfoCompat).setHeading(this.enabled)
            else -> (target as SupportSQLiteDatabase).setForeignKeyConstraintsEnabled(this.enabled)
        }
    }
}
