// Stand-in for Hearst's magnum weather day-part model (the real library is not served here).
package com.hearst.magnumapi.network.model.content.weather

/** A part of the day and the weather status shown for it. */
class DayPartsStub(val time: String?, val status: String?)
