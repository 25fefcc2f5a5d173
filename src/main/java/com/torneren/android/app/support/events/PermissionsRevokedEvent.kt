package com.torneren.android.app.support.events

/** Posted when permissions needed by enabled weather alerts were revoked. */
class PermissionsRevokedEvent
