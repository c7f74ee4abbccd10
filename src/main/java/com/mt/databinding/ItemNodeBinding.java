/*
 * Binding for one node row: an icon, a name label, a delay button and a signal icon. It has five
 * variables: the checked, show-delay and show-signal-icon flags, the name and the country code.
 * Each variable has a protected field and a getter that returns it. The setters are abstract, so a
 * subclass decides how each value reaches the views.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ItemNodeBinding extends SimpleBinding {
  public final ImageView icon;
  public final TextView nameText;
  public final TextView delayButton;
  public final ImageView signalIcon;
  /**
   * Primitive flags default to false before their setters run.
   */
  protected boolean mChecked;
  protected boolean mShowDelay;
  protected String mName;
  protected String mCountryCode;
  /**
   * Boxed Boolean, so it is null until setShowSignalIcon runs, and getShowSignalIcon then returns
   * null rather than false.
   */
  protected Boolean mShowSignalIcon;

  protected ItemNodeBinding(Object component, View root) {
    super(component, root);
    icon = root.findViewById(R.id.icon);
    nameText = root.findViewById(R.id.nameText);
    delayButton = root.findViewById(R.id.delayButton);
    signalIcon = root.findViewById(R.id.signalIcon);
  }

  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setChecked(boolean checked);

  public boolean getShowDelay() {
    return mShowDelay;
  }

  public abstract void setShowDelay(boolean showDelay);

  public String getName() {
    return mName;
  }

  public abstract void setName(String name);

  public String getCountryCode() {
    return mCountryCode;
  }

  public abstract void setCountryCode(String countryCode);

  public Boolean getShowSignalIcon() {
    return mShowSignalIcon;
  }

  public abstract void setShowSignalIcon(Boolean showSignalIcon);

  public static ItemNodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_node, parent, attach);
  }
}
