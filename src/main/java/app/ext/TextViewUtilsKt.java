/*
 * Formats nullable values into TextViews, writing an empty string when the value is null.
 */
package app.ext;

import android.widget.TextView;

import com.PoliceAPP.R;

import java.util.Arrays;

public final class TextViewUtilsKt {

   public static final void setDistanceText(TextView view, Float distance) {
      String text = "";
      if (distance != null) {
         // The distance is divided by 1000 before formatting, for example 1250f becomes 1.25 and
         // prints as "1.3". String.format uses the default locale, so the decimal separator can
         // vary.
         Object[] args = new Object[]{distance / (float)1000};
         String format = "%.1f";
         String formatted = String.format(format, Arrays.copyOf(args, args.length));
         text = view.getContext().getString(R.string.distance, formatted);
      }
      view.setText(text);
   }

   // shows the first seven characters as xxx-xx-xx
   public static final void setFormattedPhone(TextView view, String phone) {
      String text;
      if (phone == null) {
         text = "";
      } else {
         // The value needs at least seven characters or substring throws, and any characters after
         // the seventh are dropped, for example "abcdefgh" shows "abc-de-fg".
         String first = phone.substring(0, 3);
         String second = phone.substring(3, 5);
         String third = phone.substring(5, 7);
         text = first + '-' + second + '-' + third;
      }
      view.setText(text);
   }
}
