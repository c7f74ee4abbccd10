/*
 * Withdraw screen binding with a balance label, a method label and an account input, plus two
 * string variables, balance and withdraw type, each shown in one label. Subclass setters update
 * the stored field and the label together, and the getters return only those stored strings. The
 * account input has no variable and is read directly.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ActivityWithdrawBinding extends SimpleBinding {
  public final TextView balanceText;
  public final TextView methodText;
  public final EditText accountInput;
  protected String mBalance;
  /**
   * Shown in methodText by the subclass; it stays null until setWithdrawType runs.
   */
  protected String mWithdrawType;

  protected ActivityWithdrawBinding(Object component, View root) {
    super(component, root);
    balanceText = root.findViewById(R.id.balanceText);
    methodText = root.findViewById(R.id.methodText);
    accountInput = root.findViewById(R.id.accountInput);
  }

  public String getBalance() {
    return mBalance;
  }

  public abstract void setBalance(String balance);

  public String getWithdrawType() {
    return mWithdrawType;
  }

  public abstract void setWithdrawType(String withdrawType);

  public static ActivityWithdrawBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWithdrawBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_withdraw, parent, attach);
  }
}
