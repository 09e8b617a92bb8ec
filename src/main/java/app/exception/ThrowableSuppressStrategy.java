/*
 * Chooses how suppressed exceptions are attached and read. When the Android SDK level is 19 or
 * higher, or cannot be read at all, it uses the platform Throwable.addSuppressed and
 * getSuppressed; otherwise it defers to the ThrowableHelper implementations. The SDK level is read
 * by reflection once, in a nested holder's static initializer, and every instance shares it.
 */
package app.exception;

import app.collections.ArrayUtils;

import app.throwable.ThrowableHelper;

import java.util.List;

public class ThrowableSuppressStrategy extends ThrowableHelper {
   // an unknown SDK level counts as new enough
   private final boolean isSdkAtLeast(int sdkVersion) {
      Integer sdkInt = SdkIntHolder.sdkInt;
      return sdkInt == null || sdkInt.intValue() >= sdkVersion;
   }

   @Override
   public void addSuppressed(Throwable cause, Throwable exception) {
      if (this.isSdkAtLeast(19)) {
         cause.addSuppressed(exception);
      } else {
         super.addSuppressed(cause, exception);
      }

   }

   @Override
   public List<Throwable> getSuppressed(Throwable exception) {
      List suppressedList;
      if (this.isSdkAtLeast(19)) {
         Throwable[] suppressed = exception.getSuppressed();
         suppressedList = ArrayUtils.asList(suppressed);
      } else {
         suppressedList = super.getSuppressed(exception);
      }

      return suppressedList;
   }

   // Build.VERSION.SDK_INT read by reflection; null when unavailable or not positive
   private static final class SdkIntHolder {
      public static final ThrowableSuppressStrategy.SdkIntHolder INSTANCE = new ThrowableSuppressStrategy.SdkIntHolder();
      public static final Integer sdkInt;

      static {
         Integer fallback = null;
         Integer value;
         try {
            // Catching Throwable covers the Build class being absent when not on Android, as well
            // as any access or linkage error, leaving value null.
            Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (field instanceof Integer) {
               value = (Integer) field;
            } else {
               value = null;
            }
         } catch (Throwable e) {
            value = null;
         }

         // A reflected value of zero or below becomes null, which isSdkAtLeast then treats as new
         // enough.
         sdkInt = value != null && value.intValue() > 0 ? value : fallback;
      }
   }
}
