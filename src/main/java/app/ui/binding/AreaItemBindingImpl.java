/*
 * Concrete binding for the area item layout. mapBindings fills a two-slot array from the root:
 * slot 0 holds the ConstraintLayout root and slot 1 holds txt_title, which becomes areaName. The
 * layout binds no variables, so executeBindings only clears the dirty flag, and setVariable and
 * onFieldChange always return false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.PoliceAPP.R;

public class AreaItemBindingImpl extends AreaItemBinding  {

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Maps txt_title to slot 1, so the size passed to mapBindings must stay above every index
    // registered here.
    viewsWithIds.put(R.id.txt_title, 1);
  }
  // views
  private final ConstraintLayout rootLayout;

  public AreaItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewsWithIds));
  }
  private AreaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag and requests a rebind, so hasPendingBindings reports true until the first
    // executeBindings clears it.
    markDirty();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  public void markDirty() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() { markDirty(); }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
