/*
 * Implements several single-method interfaces in one class and picks each method's behaviour from
 * kind, fixed at construction. Each method checks only the kind values it handles and sends all
 * others to a default branch, so the kind chosen decides which interface role an instance fills.
 * acquireDrmReference ignores kind entirely. The static helpers are plain casts or a constant
 * read.
 */
package net.sydalor.android.dispatch5;

import android.adservices.adselection.AdSelectionManager;
import android.adservices.adselection.AdSelectionOutcome;
import android.media.MediaParser;
import android.os.Bundle;
import android.view.contentcapture.ContentCaptureSession;

import androidx.arch.core.util.Function;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.work.impl.model.WorkSpec;

import com.google.android.datatransport.Transformer;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.sydalor.android.bundle.BundleConvertible;
import net.sydalor.android.callbacks.ValueConsumer;
import net.sydalor.android.collections.CollectionUtils;
import net.sydalor.android.drm.DrmReferences;
import net.sydalor.android.drm.ErrorReporter2;
import net.sydalor.android.drm.MediaDrmFactory;
import net.sydalor.android.drm.MediaDrmHandle;
import net.sydalor.android.drm.SessionEvent;
import net.sydalor.android.restore.BundleRestorer;

public final class ProxyDispatcher
   implements BundleConvertible.Creator, DrmSessionManager.DrmSessionReference, Function, Transformer, ValueConsumer, DrmReferences.Reference, MediaDrmHandle.Provider {
   /**
    * Values with their own branches: 2 in createFromBundle, 14 in release, 20 in apply, and 22, 23
    * and 24 in accept.
    */
   public final int kind;

   @Override
   public final BundleConvertible createFromBundle(Bundle bundle) {
      // Kind 2 uses the primary restorer; any other kind, including values meant for other
      // methods, uses the secondary one.
      switch (this.kind) {
         case 2:
            return BundleRestorer.restore(bundle);
         default:
            return BundleRestorer.Secondary.restore(bundle);
      }
   }

   @Override
   public final MediaDrmHandle acquireDrmReference(UUID uuid) {
      // Delegates straight to the factory with the given UUID, whatever the kind.
      return MediaDrmFactory.create(uuid);
   }

   public ProxyDispatcher(int kind) {
      this.kind = kind;
   }

   public static AdSelectionManager asAdSelectionManager(Object obj) {
      // These casts throw ClassCastException when the object has another type; a null passes
      // through as null.
      return (AdSelectionManager) obj;
   }

   public static AdSelectionOutcome asAdSelectionOutcome(Object obj) {
      return (AdSelectionOutcome) obj;
   }

   public static MediaParser.SeekPoint seekPointStart() {
      return MediaParser.SeekPoint.START;
   }

   public static ContentCaptureSession asContentCaptureSession(Object obj) {
      return (ContentCaptureSession) obj;
   }

   private final void noOp() {
   }

   @Override
   public final void accept(Object context) {
      // context must be an ErrorContext. Kind 22 dispatches event 3, 23 reports keys removed and 24
      // keys restored. Any other kind reports keys loaded.
      switch (this.kind) {
         case 22:
            SessionEvent.dispatch(3, (ErrorReporter2.ErrorContext) context);
            break;

         case 23:
            ((ErrorReporter2.ErrorContext) context).onKeysRemoved();
            break;

         case 24:
            ((ErrorReporter2.ErrorContext) context).onKeysRestored();
            break;

         default:
            ((ErrorReporter2.ErrorContext) context).onKeysLoaded();
            break;
      }
   }

   @Override
   public final Object apply(Object input) {
      switch (this.kind) {
         case 20: {
            // Kind 20 converts each work-info record to a work info in list order; a null list
            // yields null rather than an empty list.
            List list = (List) input;
            WorkSpec.Companion companion = WorkSpec.Companion;
            ArrayList workInfos;
            if (list != null) {
               workInfos = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
               for (WorkSpec.WorkInfoPojo pojo : (Iterable<WorkSpec.WorkInfoPojo>) list) {
                  workInfos.add(pojo.toWorkInfo());
               }
            } else {
               workInfos = null;
            }
            return workInfos;
         }
         default:
            // Every other kind treats the input as a crash report and returns its JSON text
            // encoded as UTF-8 bytes; any other input fails the cast.
            CrashlyticsReport crashlyticsReport = (CrashlyticsReport) input;
            return DataTransportCrashlyticsReportSender.c.reportToJson(crashlyticsReport).getBytes(Charset.forName("UTF-8"));
      }
   }

   @Override
   public final void release() {
      // Kind 14 releases nothing; every other kind runs the interface's default release.
      switch (this.kind) {
         case 14:
            break;
         default:
            DrmReferences.Reference.releaseDefault();
            break;
      }
   }
}
