/*
 * Base of these bindings that turns off ViewDataBinding's variable machinery. No variable ids are
 * accepted, and no observed field change triggers a rebind.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Common part of the hand-written bindings: variables are shown by their setters, so nothing is pending. */
public abstract class SimpleBinding extends ViewDataBinding {
  protected SimpleBinding(Object component, View root) {
    // Passing zero local fields means no observable listeners are allocated.
    super(component, root, 0);
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Returning false reports every variable id as unknown, so values must go through the typed
    // setters.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
