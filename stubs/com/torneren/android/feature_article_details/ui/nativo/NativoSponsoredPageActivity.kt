// Stand-in for the Nativo SDK's sponsored page screen, which the app subclasses (the Nativo SDK is not served here).
package com.torneren.android.feature_article_details.ui.nativo

import android.app.Activity

/** Shows a Nativo sponsored page; its close control finishes it. */
open class NativoSponsoredPageActivity : Activity()
