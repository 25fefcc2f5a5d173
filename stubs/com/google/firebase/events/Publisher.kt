// Stand-in for Firebase's event publisher (Firebase is not served here).
package com.google.firebase.events

/** Publishes Firebase events to their subscribers. */
interface Publisher
