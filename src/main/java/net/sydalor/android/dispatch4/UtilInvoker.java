/*
 * Lets argument-free static utility calls be passed around as Function0 values. The instance holds
 * only a selector, and invoke() switches on it to pick one of thirty calls over file, image,
 * logging, date-time, intent, JSON, package, permission, reflection and string helpers. It returns
 * that call's result unchanged.
 */
package net.sydalor.android.dispatch4;

import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;
import com.braze.support.BrazeLogger;
import com.braze.support.DateTimeUtils;
import com.braze.support.IntentUtils;
import com.braze.support.JsonUtils;
import com.braze.support.PackageUtils;
import com.braze.support.PermissionUtils;
import com.braze.support.ReflectionUtils;
import com.braze.support.StringUtils;

import kotlin.jvm.functions.Function0;

public final class UtilInvoker implements Function0 {

    /**
     * Fixed at construction, so one instance always makes the same call; invoking it twice repeats
     * that call, since invoke() keeps no earlier result.
     */
    public final int kind;

    public UtilInvoker(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeFileUtils.l();
            case 1:
                return BrazeImageUtils.e();
            case 2:
                return BrazeImageUtils.w();
            case 3:
                return BrazeImageUtils.a();
            case 4:
                return BrazeImageUtils.o();
            case 5:
                return BrazeImageUtils.n();
            case 6:
                return BrazeImageUtils.u();
            case 7:
                return BrazeLogger.d();
            case 8:
                return DateTimeUtils.c();
            case 9:
                return DateTimeUtils.a();
            case 10:
                return IntentUtils.a();
            case 11:
                return JsonUtils.g();
            case 12:
                return JsonUtils.c();
            case 13:
                return JsonUtils.a();
            case 14:
                return JsonUtils.f();
            case 15:
                return PackageUtils.a();
            case 16:
                return PermissionUtils.l();
            case 17:
                return PermissionUtils.a();
            case 18:
                return PermissionUtils.e();
            case 19:
                return PermissionUtils.k();
            case 20:
                return PermissionUtils.j();
            case 21:
                return PermissionUtils.i();
            case 22:
                return PermissionUtils.g();
            case 23:
                return PermissionUtils.c();
            case 24:
                return ReflectionUtils.d();
            case 25:
                return ReflectionUtils.g();
            case 26:
                return ReflectionUtils.a();
            case 27:
                return ReflectionUtils.f();
            case 28:
                return ReflectionUtils.c();
            // Kind 29 and every out-of-range value, whether negative or above 29, fall through to
            // this call.
            default:
                return StringUtils.a();
        }
    }
}
