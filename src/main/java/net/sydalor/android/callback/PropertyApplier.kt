package net.sydalor.android.callback

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Type 0 needs an AccessibilityNodeInfoCompat. Any other type casts obj to SupportSQLiteDatabase.
 */
public class PropertyApplier(@JvmField val enabled: Boolean, @JvmField val type: Int) : (Any) -> Unit {
    public override fun invoke(obj: Any) {
        when (this.type) {
            0 -> (obj as AccessibilityNodeInfoCompat).setHeading(this.enabled)
            else -> (obj as SupportSQLiteDatabase).setForeignKeyConstraintsEnabled(this.enabled)
        }
    }
}
