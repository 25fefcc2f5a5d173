/*
 * Supplies a fixed empty result: kinds 0 to 5 return null and every other kind returns Arrow's
 * None. The shared instances below cover kinds 0 to 11 so callers reuse them instead of
 * allocating, and the NULL and NONE prefixes tell which empty value each returns.
 */
package net.sydalor.android.functional

import arrow.core.None

class EmptyResultSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> null
            1 -> null
            2 -> null
            3 -> null
            4 -> null
            5 -> null
            else -> None
        }

    companion object {
        @JvmField
        val NULL_SUPPLIER_0 = EmptyResultSupplier(0)

        @JvmField
        val NULL_SUPPLIER_1 = EmptyResultSupplier(1)

        @JvmField
        val NULL_SUPPLIER_2 = EmptyResultSupplier(2)

        @JvmField
        val NULL_SUPPLIER_3 = EmptyResultSupplier(3)

        @JvmField
        val NULL_SUPPLIER_4 = EmptyResultSupplier(4)

        @JvmField
        val NULL_SUPPLIER_5 = EmptyResultSupplier(5)

        @JvmField
        val NONE_SUPPLIER_6 = EmptyResultSupplier(6)

        @JvmField
        val NONE_SUPPLIER_7 = EmptyResultSupplier(7)

        @JvmField
        val NONE_SUPPLIER_8 = EmptyResultSupplier(8)

        @JvmField
        val NONE_SUPPLIER_9 = EmptyResultSupplier(9)

        @JvmField
        val NONE_SUPPLIER_10 = EmptyResultSupplier(10)

        @JvmField
        val NONE_SUPPLIER_11 = EmptyResultSupplier(11)
    }
}
