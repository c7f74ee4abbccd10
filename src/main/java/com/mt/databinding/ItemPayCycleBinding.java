/*
 * Binds a billing-cycle choice row. The constructor finds the card, the cycle label and the price
 * view by id. Fields keep the cycle, the price text and the checked flag, and the getters return
 * them. Subclasses define how each setter changes the views. Inflation uses the item_pay_cycle
 * layout.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ItemPayCycleBinding extends SimpleBinding {
  public final View card;
  public final TextView cycleText;
  public final TextView priceView;
  protected String mPriceText;
  protected String mCycle;
  /**
   * mChecked is false until setChecked is called.
   */
  protected boolean mChecked;

  protected ItemPayCycleBinding(Object component, View root) {
    super(component, root);
    card = root.findViewById(R.id.card);
    cycleText = root.findViewById(R.id.cycleText);
    priceView = root.findViewById(R.id.priceView);
  }

  public String getPriceText() {
    return mPriceText;
  }

  public abstract void setPriceText(String priceText);

  public String getCycle() {
    return mCycle;
  }

  public abstract void setCycle(String cycle);

  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setChecked(boolean checked);

  public static ItemPayCycleBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ItemPayCycleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_pay_cycle, parent, attach);
  }
}
