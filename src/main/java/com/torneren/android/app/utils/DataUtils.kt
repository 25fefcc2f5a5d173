/*
 * Checks runtime permissions, validates ZIP codes and emails, and flattens feed sections.
 * flattenSections walks the feed once. It replaces each section unit with the section followed by
 * its child units, and the children take on the section's style.
 */
package com.torneren.android.app.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.hearst.android.hub.makeSafe
import com.hearst.magnumapi.network.model.type.SectionStyle
import com.hearst.magnumapi.network.model.type.UnitType
import com.hearst.magnumapi.network.model.unit.FeedUnit
import com.hearst.magnumapi.network.model.unit.MrecUnit
import com.hearst.magnumapi.network.model.unit.SectionUnit
import java.util.regex.Pattern

object DataUtils {

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean {
        return hasPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean {
        return (ContextCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED)
    }

    @JvmStatic
    fun isValidZip(zip: String?): Boolean {
        // Accepts five digits with an optional dash and four more digits, so "12345" and
        // "12345-6789" pass, while "1234" and "12345-67" fail.
        return zip != null && zip.length >= 5 && "^\\d{5}(-\\d{4})?$".toRegex().matches(zip)
    }

    /*
    will find 'section' class units in the list
    and move out the units nested within them, right after their section
     */
    fun flattenSections(inFeedUnits: List<FeedUnit>): List<FeedUnit> {
        val outItems: MutableList<FeedUnit> = mutableListOf()

        for (unit in inFeedUnits) {
            if (unit.type == UnitType.section) {
                unit as SectionUnit
                val sectionUnits = makeSafe(unit.units)
                // A section with no children is dropped unless it is a severe or politics banner.
                if (sectionUnits.isNotEmpty() || unit.style == SectionStyle.severe_banner || unit.style == SectionStyle.politics_banner) {
                    outItems.add(unit)
                    for (index in sectionUnits.indices) {
                        val item = sectionUnits[index]
                        val next: FeedUnit? = sectionUnits.getOrNull(index + 1)

                        unit.style?.let { item.style = it }
                        // For a dark section with children A, B, Mrec and C, A and Mrec get
                        // suppressSpace. B keeps its space because an MrecUnit follows it, and C
                        // keeps its space because it is last.
                        if (unit.style == SectionStyle.dark) {
                            // no space after an item unless it is the last one or an mrec follows
                            if (next != null && next !is MrecUnit) {
                                item.suppressSpace = true
                            }
                        }
                        // Only one level is flattened: a section among the children is added as it
                        // is and is not expanded.
                        outItems.add(item)
                    }
                }
            } else {
                outItems.add(unit)
            }
        }
        return outItems
    }

    fun isEmailValid(email: String): Boolean {
        // The part after the last dot must be two to four letters, matched without regard to case.
        return Pattern.compile(
            "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$",
            Pattern.CASE_INSENSITIVE
        ).matcher(email).matches()
    }

    fun String?.isZipValid(): Boolean {
        return this != null && isValidZip(this)
    }
}
