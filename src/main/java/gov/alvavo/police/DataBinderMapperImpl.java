/*
 * Maps layout resource ids to binding classes for two layouts. getDataBinder translates the
 * resource id through layoutIds into a local constant, checks that the root view's tag names the
 * expected layout, and builds the matching binding. getLayoutId goes the other way, from a tag to
 * a resource id. collectDependencies adds the base adapters mapper, so ids this mapper does not
 * know can be resolved there.
 */
package gov.alvavo.police;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AreaItemBindingImpl;
import app.ui.binding.CrimeLocationItemBindingImpl;

import com.PoliceAPP.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   private static final int LAYOUT_ALLAREAITEM = 1;
   private static final int LAYOUT_CRIMELOCATIONITEM = 2;
   /**
    * Keys are layout resource ids and values are the local constants. SparseIntArray.get returns 0
    * for an unknown key, which is why the constants start at 1.
    */
   private static final SparseIntArray layoutIds;

   static {
      layoutIds = new SparseIntArray(2);
      layoutIds.put(R.layout.all_area_item, LAYOUT_ALLAREAITEM);
      layoutIds.put(R.layout.crime_location_item, LAYOUT_CRIMELOCATIONITEM);
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
      dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return dependencies;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layC) {
      // The parameter is reused to hold the local constant; a layout outside the table gives 0 and
      // falls through to return null.
      layC = layoutIds.get(layC);
      if (layC > 0) {
         Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         if (layC == LAYOUT_ALLAREAITEM) {
            // The tag must match exactly; any other tag is rejected, and the message includes the
            // value received.
            if (!"layout/all_area_item_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for all_area_item is invalid. Received: " + tag);
            }
            return new AreaItemBindingImpl(component, view);
         }
         if (layC == LAYOUT_CRIMELOCATIONITEM) {
            if (!"layout/crime_location_item_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for crime_location_item is invalid. Received: " + tag);
            }
            return new CrimeLocationItemBindingImpl(component, view);
         }
      }

      return null;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layC) {
      // Only the first view's tag is checked. Neither layout gets a multi-view binding, so this
      // returns null whenever the check passes.
      if (views != null && views.length != 0) {
         if (layoutIds.get(layC) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
         }
      }

      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      // The root tag of a binding layout names it, e.g. "layout/crime_location_item_0".
      if ("layout/all_area_item_0".equals(tag)) {
         return R.layout.all_area_item;
      }
      if ("layout/crime_location_item_0".equals(tag)) {
         return R.layout.crime_location_item;
      }
      // A result of 0 tells the caller that the tag is not one of this mapper's layouts.
      return 0;
   }

   @Override
   public String convertBrIdToString(int localId) {
      // Binding variable ids: 0 is every property, 1 the item of crime_location_item.
      switch (localId) {
         case 0: return "_all";
         case 1: return "item";
         default: return null;
      }
   }
}
