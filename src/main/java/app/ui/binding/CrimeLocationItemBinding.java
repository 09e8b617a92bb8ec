/*
 * Abstract binding for the crime_location_item row. It holds the place image, the description,
 * district, distance and title text views, and the CrimeLocation in mItem. The concrete subclass
 * fills the views through the constructor and implements setItem. Both inflate overloads call
 * ViewDataBinding.inflateInternal with that layout id; the shorter one supplies the default
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.PoliceAPP.R;

import crime.CrimeLocation;

public abstract class CrimeLocationItemBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setItem and read during executeBindings; a null item leaves all four
   * text values null.
   */
  protected CrimeLocation mItem;

  public final ImageView placeImage;
  public final TextView descriptionView;
  public final TextView districtView;
  public final TextView distanceView;
  public final TextView titleView;

  protected CrimeLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView placeImage, TextView descriptionView, TextView districtView, TextView distanceView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeImage = placeImage;
    this.descriptionView = descriptionView;
    this.districtView = districtView;
    this.distanceView = distanceView;
    this.titleView = titleView;
  }

  /**
   * Implementations store the item and schedule a rebind rather than updating the views at once.
   */
  public abstract void setItem(CrimeLocation item);

  public static CrimeLocationItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CrimeLocationItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.crime_location_item, root, attachToRoot, component);
  }
}
