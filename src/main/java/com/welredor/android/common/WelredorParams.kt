package com.welredor.android.common

/** The description of the content a tracker is made for (an ad's or a video's properties). */
interface WelredorParams
