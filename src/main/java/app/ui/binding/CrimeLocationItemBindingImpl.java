/*
 * Binds one CrimeLocation to the crime location row. setItem stores the item, sets dirty bit 0x1
 * and schedules a rebind. executeBindings then takes and clears the flags under the lock, reads
 * title, distance, district and description, and pushes them into the four text views through the
 * binding adapters. markDirty, which the constructor and invalidateAll both use, sets bit 0x2 so a
 * refresh runs even with no item. The views come from a six-slot array: slot 0 is the root, slots
 * 1 to 4 the text views, slot 5 the image.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.PoliceAPP.R;

import adapter.TextBindingAdapter;

import app.ext.TextViewUtilsKt;

import crime.CrimeLocation;

public class CrimeLocationItemBindingImpl extends CrimeLocationItemBinding  {

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // ivPlace is mapped by id only; executeBindings never writes the image.
    sViewsWithIds.put(R.id.ivPlace, 5);
  }
  // views
  private final ConstraintLayout rootLayout;

  public CrimeLocationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private CrimeLocationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.descriptionView.setTag(null);
    this.districtView.setTag(null);
    this.distanceView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    markDirty();
  }

  public void markDirty() {
    synchronized(this) {
      // Plain assignment drops a pending 0x1 bit without harm, because executeBindings tests both
      // bits with the same 0x3 mask.
      dirtyFlags = 2;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setItem(CrimeLocation item) {
    this.mItem = item;
    synchronized(this) {
      // The OR keeps any pending 0x2 bit from markDirty.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying the flags and resetting them under the lock means a setItem that arrives during
      // binding sets a fresh bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String mItemDescription = null;
    java.lang.String mItemDistrict = null;
    CrimeLocation mItem = this.mItem;
    java.lang.Float mItemDistance = null;
    java.lang.String mItemTitle = null;

    // Either bit triggers the reads. For example, flags 0x2 with a null item leave all four values
    // null, and null is passed to each adapter.
    if ((dirtyFlags & 0x3L) != 0) {

        if (mItem != null) {
            // read item.title
            mItemTitle = mItem.getTitle();
            // read item.distance
            mItemDistance = mItem.getDistance();
            // read item.district
            mItemDistrict = mItem.getDistrict();
            // read item.description
            mItemDescription = mItem.getDescription();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.descriptionView, mItemDescription);
      TextViewUtilsKt.setFormattedPhone(this.districtView, mItemDistrict);
      TextViewUtilsKt.setDistanceText(this.distanceView, mItemDistance);
      TextBindingAdapter.setText(this.titleView, mItemTitle);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public void invalidateAll() { markDirty(); }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable 1 is item (the id setItem notifies).
    if (variableId == 1) {
      setItem((CrimeLocation) variable);
      // Returning true tells the caller that id 1 was handled here.
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout observes no fields.
    return false;
  }
}
