/*
 * Typed holder for the profile layout: account texts, a traffic progress bar, action buttons, a
 * column of menu items and a sign-out button. The constructor resolves all seventeen views by id
 * once, so the fields never change after construction. The static inflate methods build the
 * binding through DataBindingUtil for activity_profile.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ActivityProfileBinding extends SimpleBinding {
  public final TextView emailText;
  public final TextView planText;
  public final TextView expireText;
  public final TextView trafficText;
  public final ProgressBar trafficProgress;
  public final TextView balanceText;
  public final TextView buyButton;
  public final TextView resetTrafficButton;
  public final TextView copySubButton;
  public final TextView orderItem;
  public final TextView ticketItem;
  public final TextView noticeItem;
  public final TextView inviteItem;
  public final TextView trafficLogItem;
  public final TextView changePwdItem;
  public final TextView settingsItem;
  public final TextView signOutButton;

  /**
   * Every field is final and set only here. findViewById returns null for any id the layout lacks,
   * so a renamed id in the layout shows up as a null field rather than a failure at this point.
   */
  protected ActivityProfileBinding(Object component, View root) {
    super(component, root);
    emailText = root.findViewById(R.id.emailText);
    planText = root.findViewById(R.id.planText);
    expireText = root.findViewById(R.id.expireText);
    trafficText = root.findViewById(R.id.trafficText);
    trafficProgress = root.findViewById(R.id.trafficProgress);
    balanceText = root.findViewById(R.id.balanceText);
    buyButton = root.findViewById(R.id.buyButton);
    resetTrafficButton = root.findViewById(R.id.resetTrafficButton);
    copySubButton = root.findViewById(R.id.copySubButton);
    orderItem = root.findViewById(R.id.orderItem);
    ticketItem = root.findViewById(R.id.ticketItem);
    noticeItem = root.findViewById(R.id.noticeItem);
    inviteItem = root.findViewById(R.id.inviteItem);
    trafficLogItem = root.findViewById(R.id.trafficLogItem);
    changePwdItem = root.findViewById(R.id.changePwdItem);
    settingsItem = root.findViewById(R.id.settingsItem);
    signOutButton = root.findViewById(R.id.signOutButton);
  }

  /**
   * No parent and no attach; the root has no parent layout params until the caller places it.
   */
  public static ActivityProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attach true the root is added to parent at once; parent also supplies layout params.
   */
  public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_profile, parent, attach);
  }
}
