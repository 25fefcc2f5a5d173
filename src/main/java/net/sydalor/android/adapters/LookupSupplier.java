/*
 * Another index-selected Function0: invoke switches on a fixed int and returns whatever the chosen
 * branch yields. That can be a static method's result, a fixed message string,
 * DataContext.INSTANCE.getScreenWidth(), a Bundle built from a map, or a new synchronized object
 * pool. The only field is the index, so nothing is shared between branches or between calls.
 */
package net.sydalor.android.adapters;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.core.util.Pools;
import androidx.savedstate.SavedStateWriter;

import com.braze.managers.x0;
import com.braze.managers.y;
import com.braze.models.Banner;
import com.braze.models.FeatureFlag;
import com.braze.models.cards.Card;
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface;
import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;
import com.facebook.imageutils.BitmapUtil;
import com.torneren.android.app.customview.DetailWebview;
import com.torneren.android.app.support.DataContext;
import com.welredor.android.engine.StateSyncManager;
import com.pushly.android.PNHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

import net.sydalor.android.collections.MapUtils;

public final class LookupSupplier implements Function0 {
    /**
     * Chooses the branch; 0 to 28 are distinct cases and any other value reaches default.
     */
    public final int index;

    public LookupSupplier(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 3 and 10 to 26 call a static no-argument method on the imported class and
        // return its result unchanged.
        switch (this.index) {
            case 0:
                return com.braze.managers.w.a();
            case 1:
                return x0.a();
            case 2:
                return x0.b();
            case 3:
                return y.a();
            case 4: {
                DetailWebview.Companion companion = DetailWebview.Companion;
                return DataContext.INSTANCE.getScreenWidth();
            }
            // Cases 5 to 9 and 28 return fixed text, so their result is the same on every call.
            case 5:
                return "Error retrieving script";
            case 6: {
                StateSyncManager.Companion companion = StateSyncManager.Companion;
                return "Initialized engine...";
            }
            case 7: {
                StateSyncManager.Companion companion = StateSyncManager.Companion;
                return "Created engine...";
            }
            case 8: {
                StateSyncManager.Companion companion = StateSyncManager.Companion;
                return "StateSyncManager - update user";
            }
            case 9: {
                StateSyncManager.Companion companion = StateSyncManager.Companion;
                return "StateSyncManager - update session";
            }
            case 10:
                return PNHelpers.d();
            case 11: {
                // Converts each map entry into a kotlin Pair of key and value so bundleOf can copy
                // them; a key that is not a String throws ClassCastException in the loop.
                Map map = MapUtils.emptyMap();
                Pair[] pairArr;
                // An empty map skips the loop and yields a zero-length array, which bundleOf turns
                // into an empty Bundle.
                if (map.isEmpty()) {
                    pairArr = new Pair[0];
                } else {
                    // Sized to the map so the list never grows; a map with three entries gives
                    // three pairs, and toArray returns a Pair[3].
                    ArrayList list = new ArrayList<>(map.size());
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        list.add(TuplesKt.to((String) entry.getKey(), entry.getValue()));
                    }
                    pairArr = (Pair[]) list.toArray(new Pair[0]);
                }
                // bundleOf takes varargs, so the array is copied and spread; each value goes under
                // its key with the Bundle type chosen from its runtime class, and a type a Bundle
                // cannot hold makes bundleOf throw IllegalArgumentException.
                Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(pairArr, pairArr.length));
                SavedStateWriter.constructor_impl(bundle);
                return bundle;
            }
            case 12:
                return Banner.c();
            case 13:
                return FeatureFlag.f();
            case 14:
                return com.braze.models.a_2.a();
            case 15:
                return com.braze.models.a_2.b();
            case 16:
                return com.braze.models.p.b();
            case 17:
                return BannerJavascriptInterface.g();
            case 18:
                return BannerJavascriptInterface.f();
            case 19:
                return BannerJavascriptInterface.d();
            case 20:
                return Card.g();
            case 21:
                return Card.b();
            case 22:
                return Card.i();
            case 23:
                return Card.d();
            case 24:
                return DefaultBannerWebViewClientListener.b();
            case 25:
                return DefaultBannerWebViewClientListener.c();
            case 26:
                return DefaultBannerWebViewClientListener.e();
            case 27: {
                BitmapUtil bitmapUtil = BitmapUtil.INSTANCE;
                // A fresh pool is made on every call, so two invokes give two independent pools;
                // SynchronizedPool locks each acquire and release and keeps at most 12 released
                // objects, refusing further releases.
                return new Pools.SynchronizedPool<>(12);
            }
            case 28:
                return "Error tracking events";
            // Index 29 and any unmatched value, negative included, return this message.
            default:
                return "Exception while processing events";
        }
    }
}
