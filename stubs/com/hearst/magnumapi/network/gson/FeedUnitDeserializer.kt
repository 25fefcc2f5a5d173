// Stand-in for Hearst's magnum polymorphic FeedUnit deserializer (the real library is not served here).
package com.hearst.magnumapi.network.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.hearst.magnumapi.network.model.type.UnitType
import com.hearst.magnumapi.network.model.unit.FeedUnit
import com.hearst.magnumapi.network.model.unit.GridBoxUnit
import com.hearst.magnumapi.network.model.unit.HurricaneThreatMeterUnit
import com.hearst.magnumapi.network.model.unit.MrecUnit
import com.hearst.magnumapi.network.model.unit.OlympicRecUnit
import com.hearst.magnumapi.network.model.unit.OnAirPromoUnit
import com.hearst.magnumapi.network.model.unit.SectionUnit
import com.hearst.magnumapi.network.model.unit.StoryUnit
import com.hearst.magnumapi.network.model.unit.TabUnit
import com.hearst.magnumapi.network.model.unit.TopStoryUnit
import com.hearst.magnumapi.network.model.unit.WeatherExtendedCarouselUnit
import com.hearst.magnumapi.network.model.unit.WeatherHomeUnit
import com.hearst.magnumapi.network.model.unit.WeatherLeadUnit
import java.lang.reflect.Type

/**
 * Reads a JSON feed unit as the [FeedUnit] subtype named by its "type" field, its own fields
 * (nested units and contents included) through [AppGson.CUSTOM]'s adapters; a unit whose type is
 * missing or unknown is read as a plain [FeedUnit] with no type. JSON null gives null.
 */
object FeedUnitDeserializer : JsonDeserializer<FeedUnit> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FeedUnit? {
        if (!json.isJsonObject) return null
        val typeElement = json.asJsonObject.get("type")
        val typeName = if (typeElement != null && typeElement.isJsonPrimitive) typeElement.asString else null
        val unitClass = when (UnitType.values().firstOrNull { it.name == typeName }) {
            UnitType.section -> SectionUnit::class.java
            UnitType.mrec -> MrecUnit::class.java
            UnitType.story -> StoryUnit::class.java
            UnitType.top_story -> TopStoryUnit::class.java
            UnitType.weather_lead -> WeatherLeadUnit::class.java
            UnitType.weather_home -> WeatherHomeUnit::class.java
            UnitType.olympic_rec -> OlympicRecUnit::class.java
            UnitType.on_air_promo -> OnAirPromoUnit::class.java
            UnitType.hurricane_threat_meter -> HurricaneThreatMeterUnit::class.java
            UnitType.grid_box -> GridBoxUnit::class.java
            UnitType.tabs -> TabUnit::class.java
            UnitType.weather_extended_carousel -> WeatherExtendedCarouselUnit::class.java
            null -> return FeedUnit()
        }
        return context.deserialize(json, unitClass)
    }
}
