/*
 * Binds the order row. The constructor finds the status bar, plan name, price, creation time and
 * status views by id. Four string fields keep the last values given to the setters, which
 * subclasses implement. Values arrive as ready-made text, so nothing here formats prices or times.
 * Inflation goes through DataBindingUtil with the item_order layout.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ItemOrderBinding extends SimpleBinding {
  public final View statusBar;
  public final TextView planNameText;
  public final TextView priceText;
  public final TextView createdAtText;
  public final TextView statusView;
  protected String mPlanName;
  protected String mPrice;
  protected String mCreatedAt;
  protected String mStatusText;

  protected ItemOrderBinding(Object component, View root) {
    super(component, root);
    // statusBar is typed as a plain View, and no setter in this binding or its implementation
    // changes it, so callers style it directly.
    statusBar = root.findViewById(R.id.statusBar);
    planNameText = root.findViewById(R.id.planNameText);
    priceText = root.findViewById(R.id.priceText);
    createdAtText = root.findViewById(R.id.createdAtText);
    statusView = root.findViewById(R.id.statusView);
  }

  public String getPlanName() {
    return mPlanName;
  }

  public abstract void setPlanName(String planName);

  public String getPrice() {
    return mPrice;
  }

  public abstract void setPrice(String price);

  public String getCreatedAt() {
    return mCreatedAt;
  }

  public abstract void setCreatedAt(String createdAt);

  public String getStatusText() {
    return mStatusText;
  }

  public abstract void setStatusText(String statusText);

  public static ItemOrderBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent and attach set to false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_order, parent, attach);
  }
}
