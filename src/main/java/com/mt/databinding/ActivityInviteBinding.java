/*
 * Typed holder for the invite screen: refresh container, three stat texts, three action buttons
 * and two lists. It also holds three string values whose abstract setters must update both the
 * stored value and the matching text. The getters return only the stored values, and inflate
 * builds the binding through DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.mt.R;

public abstract class ActivityInviteBinding extends SimpleBinding {
  public final SwipeRefreshLayout swipeRefresh;
  public final TextView balanceText;
  public final TextView registeredText;
  public final TextView rateText;
  public final TextView transferButton;
  public final TextView withdrawButton;
  public final TextView newCodeButton;
  public final RecyclerView codeRecyclerView;
  public final RecyclerView recordRecyclerView;
  /**
   * Backing values for the getters; each stays null until its setter runs.
   */
  protected String mBalance;
  protected String mRegistered;
  protected String mRate;

  /**
   * Each lookup runs once; an id missing from the layout leaves that field null.
   */
  protected ActivityInviteBinding(Object component, View root) {
    super(component, root);
    swipeRefresh = root.findViewById(R.id.swipeRefresh);
    balanceText = root.findViewById(R.id.balanceText);
    registeredText = root.findViewById(R.id.registeredText);
    rateText = root.findViewById(R.id.rateText);
    transferButton = root.findViewById(R.id.transferButton);
    withdrawButton = root.findViewById(R.id.withdrawButton);
    newCodeButton = root.findViewById(R.id.newCodeButton);
    codeRecyclerView = root.findViewById(R.id.codeRecyclerView);
    recordRecyclerView = root.findViewById(R.id.recordRecyclerView);
  }

  /**
   * Returns the last value given to setBalance, not the current text of balanceText, so direct
   * edits to the view are not seen here.
   */
  public String getBalance() {
    return mBalance;
  }

  /**
   * Implementations must store the value and update the view; the Impl class does both.
   */
  public abstract void setBalance(String balance);

  public String getRegistered() {
    return mRegistered;
  }

  public abstract void setRegistered(String registered);

  public String getRate() {
    return mRate;
  }

  public abstract void setRate(String rate);

  /**
   * No parent and no attach; the caller adds the root.
   */
  public static ActivityInviteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach true adds the root to parent immediately.
   */
  public static ActivityInviteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_invite, parent, attach);
  }
}
