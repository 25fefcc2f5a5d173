/*
 * Encodes a location as a geohash string. toString halves the longitude and latitude ranges in
 * turn, taking one bit per step, and writes one base-32 character for every five bits until it has
 * precision characters.
 */
package com.torneren.android.geohash

import android.location.Location

/**
 * Geohash of a location: latitude and longitude are halved alternately (longitude first) and the
 * interleaved bits are written in base 32, [precision] characters long.
 */
class GeoHash(location: Location, private val precision: Int) {

    private val latitude = location.latitude
    private val longitude = location.longitude

    override fun toString(): String {
        val hash = StringBuilder(precision)
        var latMin = -90.0
        var latMax = 90.0
        var lonMin = -180.0
        var lonMax = 180.0
        var evenBit = true
        var bits = 0
        var value = 0
        // Example: the first bit compares the longitude with 0, so longitude 10 gives 1 and
        // narrows the range to 0..180. The second bit then compares the latitude with 0.
        while (hash.length < precision) {
            if (evenBit) {
                val mid = (lonMin + lonMax) / 2
                if (longitude >= mid) {
                    value = value * 2 + 1
                    lonMin = mid
                } else {
                    value *= 2
                    lonMax = mid
                }
            } else {
                val mid = (latMin + latMax) / 2
                if (latitude >= mid) {
                    value = value * 2 + 1
                    latMin = mid
                } else {
                    value *= 2
                    latMax = mid
                }
            }
            evenBit = !evenBit
            // Five bits give a value from 0 to 31, which indexes BASE32.
            if (++bits == 5) {
                hash.append(BASE32[value])
                bits = 0
                value = 0
            }
        }
        return hash.toString()
    }

    private companion object {
        const val BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz"
    }
}
