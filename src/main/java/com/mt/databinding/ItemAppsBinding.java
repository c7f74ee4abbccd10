/*
 * Binding for one row of an app list: icon, label, package name and a check box, each mirrored by
 * a stored variable. Subclass setters write both the field and the view, while getters return only
 * the stored value. A reused row must have all four setters called again, or it keeps the previous
 * item's values.
 */
package com.mt.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ItemAppsBinding extends SimpleBinding {
  public final ImageView iconView;
  public final TextView labelText;
  public final TextView packageText;
  public final CheckBox checkBox;
  protected Drawable mIcon;
  protected String mLabel;
  protected String mPackageName;
  /**
   * Reflects the last setChecked call, not a user tap: toggling checkBox on screen leaves this
   * field unchanged.
   */
  protected boolean mChecked;

  protected ItemAppsBinding(Object component, View root) {
    super(component, root);
    iconView = root.findViewById(R.id.iconView);
    labelText = root.findViewById(R.id.labelText);
    packageText = root.findViewById(R.id.packageText);
    checkBox = root.findViewById(R.id.checkBox);
  }

  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setIcon(Drawable icon);

  public String getLabel() {
    return mLabel;
  }

  public abstract void setLabel(String label);

  public String getPackageName() {
    return mPackageName;
  }

  public abstract void setPackageName(String packageName);

  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setChecked(boolean checked);

  public static ItemAppsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAppsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_apps, parent, attach);
  }
}
