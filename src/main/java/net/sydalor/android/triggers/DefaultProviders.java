/*
 * Returns one of many fixed values or newly built objects from a single no-argument function,
 * chosen by a selector set at construction. Selectors 0 to 28 each have a branch; any other value,
 * negative ones included, falls through to the final call. Each call builds its result again, so a
 * selector 9 caller gets a new compiled pattern every time.
 */
package net.sydalor.android.triggers;

import android.os.Looper;

import androidx.compose.runtime.ComposerKt;

import com.braze.coroutine.BrazeCoroutineScope;
import com.braze.dispatch.e_2;
import com.braze.dispatch.g;
import com.braze.dispatch.h;
import com.braze.triggers.actions.f_2;
import com.torneren.android.app.R;

import java.util.regex.Pattern;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class DefaultProviders implements Function0 {
   public DefaultProviders(int selector) {
      this.selector = selector;
   }

   public final int selector;

   @Override
   public final Object invoke() {
      switch(this.selector) {
      case 0:
         return f_2.d();
      case 1:
         return "Error posting legacy state";
      case 2:
         return "Error synchronising state";
      case 3:
         // The result depends on whether a main looper exists at the moment invoke runs.
         return Looper.getMainLooper() != null ? androidx.compose.runtime.a_2.b : androidx.compose.runtime.c_2.b;
      case 4:
         // Selector 4 never returns a value: if the error call does not throw, the exception below
         // does.
         ComposerKt.composeRuntimeError("Unexpected call to default provider");
         throw new KotlinNothingValueException();
      case 5:
         return BrazeCoroutineScope.a();
      case 6:
         return com.braze.coroutine.f_2.b();
      case 7:
         return com.braze.triggers.config.b_2.b();
      case 8:
         return com.braze.triggers.config.c_2.b();
      case 9:
         // Splits on a hyphen, slash or space, one character at a time.
         return Pattern.compile("[-/ ]");
      case 10:
         // Five row ids in a fixed order; a new array is built on each call.
         return new Integer[]{Integer.valueOf(R.id.humidityRow), Integer.valueOf(R.id.sunriseRow), Integer.valueOf(R.id.sunsetRow), Integer.valueOf(R.id.recordHighRow), Integer.valueOf(R.id.recordLowRow)};
      case 11:
         // A serializer for lists of ints.
         return new ArrayListSerializer(IntSerializer.INSTANCE);
      case 12:
         return com.braze.dispatch.c_2.a();
      case 13:
         return com.braze.dispatch.c_2.b();
      case 14:
         return e_2.a();
      case 15:
         return com.braze.dispatch.f_2.a();
      case 16:
         return com.braze.dispatch.f_2.j();
      case 17:
         return com.braze.dispatch.f_2.d();
      case 18:
         return com.braze.dispatch.f_2.e();
      case 19:
         return com.braze.dispatch.f_2.g();
      case 20:
         return com.braze.dispatch.f_2.h();
      case 21:
         return g.a();
      case 22:
         return h.d();
      case 23:
         return h.c();
      case 24:
         return h.b();
      case 25:
         return h.a();
      case 26:
         return com.braze.triggers.managers.a_2.b();
      case 27:
         return com.braze.triggers.managers.a_2.a();
      case 28:
         return com.braze.triggers.managers.b_2.a();
      }

      return com.braze.triggers.managers.c_2.a();
   }
}
