/*
 * Name, price and period are shown exactly as given, while traffic goes through a string resource
 * format.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.mt.R;

public class ItemPlanChooseBindingImpl extends ItemPlanChooseBinding {
  public ItemPlanChooseBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setName(String name) {
    mName = name;
    nameText.setText(name);
  }

  @Override
  public void setPrice(String price) {
    mPrice = price;
    priceText.setText(price);
  }

  @Override
  public void setPeriod(String period) {
    mPeriod = period;
    periodText.setText(period);
  }

  @Override
  public void setTraffic(String traffic) {
    mTraffic = traffic;
    // Null clears the text instead of being formatted. Any other value is placed into
    // plan_traffic_format, using the view's own context.
    trafficText.setText(traffic == null ? null : trafficText.getContext().getString(R.string.plan_traffic_format, traffic));
  }
}
