/*
 * Maps crime-type names to drawable and string resource ids for the hotspot police list, using one
 * fixed set of eight names in both lookups. A null or unknown name never throws and gets a fixed
 * fallback id instead.
 */
package app.ext;

import com.PoliceAPP.R;

public final class CrimeIconMapKt {

   /**
    * Eight names map to six distinct icons, because the streetrobber and streetsnatch drawables
    * each serve two names; null or any other name returns img004008.
    */
   public static final int getCrimeIconRes(String crimeType) {
      if (crimeType != null) {
         // Each case label is the hashCode of the name tested inside it, and equals confirms the
         // match, so another string with the same hash still reaches the fallback.
         switch(crimeType.hashCode()) {
         case 786053:
            if (crimeType.equals("強盜")) {
               return R.drawable.streetrobber;
            }
            break;
         case 818164:
            if (crimeType.equals("搶奪")) {
               return R.drawable.streetsnatch;
            }
            break;
         case 628366824:
            if (crimeType.equals("住宅竊盜")) {
               return R.drawable.housetheft;
            }
            break;
         case 847371997:
            if (crimeType.equals("機車竊盜")) {
               return R.drawable.mototheft;
            }
            break;
         case 863518719:
            if (crimeType.equals("汽車竊盜")) {
               return R.drawable.cartheft;
            }
            break;
         case 1309680946:
            if (crimeType.equals("街頭隨機強盜")) {
               return R.drawable.streetrobber;
            }
            break;
         case 1309713057:
            if (crimeType.equals("街頭隨機搶奪")) {
               return R.drawable.streetsnatch;
            }
            break;
         case 1725291194:
            if (crimeType.equals("自行車竊盜")) {
               return R.drawable.bicycletheft;
            }
         }
      }

      return R.drawable.img004008;
   }

   /**
    * Follows getCrimeIconRes name for name, but a null or unmatched name falls back to the
    * bicycle-theft label, so that name and unknown input yield the same id.
    */
   public static final int getCrimeLabelRes(String crimeType) {
      if (crimeType != null) {
         switch(crimeType.hashCode()) {
         case 786053:
            if (crimeType.equals("強盜")) {
               return R.string.hotspot_police_item_robber;
            }
            break;
         case 818164:
            if (crimeType.equals("搶奪")) {
               return R.string.hotspot_police_item_snatch;
            }
            break;
         case 628366824:
            if (crimeType.equals("住宅竊盜")) {
               return R.string.hotspot_police_item_house_theft;
            }
            break;
         case 847371997:
            if (crimeType.equals("機車竊盜")) {
               return R.string.hotspot_police_item_moto_theft;
            }
            break;
         case 863518719:
            if (crimeType.equals("汽車竊盜")) {
               return R.string.hotspot_police_item_car_theft;
            }
            break;
         case 1309680946:
            if (crimeType.equals("街頭隨機強盜")) {
               return R.string.hotspot_police_item_robber;
            }
            break;
         case 1309713057:
            if (crimeType.equals("街頭隨機搶奪")) {
               return R.string.hotspot_police_item_snatch;
            }
            break;
         case 1725291194:
            if (crimeType.equals("自行車竊盜")) {
               return R.string.hotspot_police_item_bicycle_theft;
            }
         }
      }

      return R.string.hotspot_police_item_bicycle_theft;
   }
}
