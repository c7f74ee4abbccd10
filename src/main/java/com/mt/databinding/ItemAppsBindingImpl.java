/*
 * Implements each row setter by storing the value and applying it to its view. The drawable goes
 * to iconView, the two strings go to their labels, and the flag goes to checkBox.
 */
package com.mt.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemAppsBindingImpl extends ItemAppsBinding {
  public ItemAppsBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setIcon(Drawable icon) {
    mIcon = icon;
    iconView.setImageDrawable(icon);
  }

  @Override
  public void setLabel(String label) {
    mLabel = label;
    labelText.setText(label);
  }

  @Override
  public void setPackageName(String packageName) {
    mPackageName = packageName;
    packageText.setText(packageName);
  }

  @Override
  public void setChecked(boolean checked) {
    mChecked = checked;
    // CheckBox.setChecked with a changed value fires any change listener already attached to
    // checkBox.
    checkBox.setChecked(checked);
  }
}
