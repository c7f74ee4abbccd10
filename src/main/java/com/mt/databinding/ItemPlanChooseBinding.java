/*
 * Binds a plan choice row. The constructor finds the name, price, period and traffic TextViews by
 * id. Each string field stores the raw value last given to its setter. That value may differ from
 * what the view shows, because the subclass can format it before display. The inflate methods
 * build the binding from item_plan_choose through DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ItemPlanChooseBinding extends SimpleBinding {
  public final TextView nameText;
  public final TextView priceText;
  public final TextView periodText;
  public final TextView trafficText;
  protected String mName;
  protected String mPrice;
  protected String mPeriod;
  /**
   * mTraffic holds the unformatted argument, not the text shown in trafficText.
   */
  protected String mTraffic;

  protected ItemPlanChooseBinding(Object component, View root) {
    super(component, root);
    nameText = root.findViewById(R.id.nameText);
    priceText = root.findViewById(R.id.priceText);
    periodText = root.findViewById(R.id.periodText);
    trafficText = root.findViewById(R.id.trafficText);
  }

  public String getName() {
    return mName;
  }

  public abstract void setName(String name);

  public String getPrice() {
    return mPrice;
  }

  public abstract void setPrice(String price);

  public String getPeriod() {
    return mPeriod;
  }

  public abstract void setPeriod(String period);

  public String getTraffic() {
    return mTraffic;
  }

  public abstract void setTraffic(String traffic);

  public static ItemPlanChooseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPlanChooseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_plan_choose, parent, attach);
  }
}
