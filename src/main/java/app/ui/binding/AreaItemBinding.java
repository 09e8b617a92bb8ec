/*
 * Abstract data-binding class for the all_area_item layout, exposing its one title TextView as
 * areaName, which the concrete subclass supplies. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.PoliceAPP.R;

public abstract class AreaItemBinding extends ViewDataBinding {

  public final TextView areaName;

  protected AreaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaName = areaName;
  }

  public static AreaItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; the deprecated overload takes any component and
    // hands it straight to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.all_area_item, root, attachToRoot, component);
  }
}
