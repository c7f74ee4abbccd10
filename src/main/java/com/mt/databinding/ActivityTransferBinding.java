/*
 * Transfer screen binding: a balance label and an amount field, plus one string variable, balance,
 * kept in mBalance. The subclass setter writes mBalance and the label together. getBalance returns
 * only the stored string, never the label's text.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ActivityTransferBinding extends SimpleBinding {
  public final TextView balanceText;
  /**
   * Not tied to any variable, so the entered amount must be read from this field directly.
   */
  public final EditText etAmount;
  protected String mBalance;

  protected ActivityTransferBinding(Object component, View root) {
    super(component, root);
    balanceText = root.findViewById(R.id.balanceText);
    etAmount = root.findViewById(R.id.etAmount);
  }

  public String getBalance() {
    return mBalance;
  }

  public abstract void setBalance(String balance);

  public static ActivityTransferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTransferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_transfer, parent, attach);
  }
}
