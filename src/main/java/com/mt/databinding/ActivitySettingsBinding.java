/*
 * Typed holder for the settings layout: language, tun-stack and access-control rows with their
 * value texts, an access-control entry, two reminder switches and an update-check entry. The
 * constructor resolves each view by id once, and the static inflate methods create the binding
 * through DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ActivitySettingsBinding extends SimpleBinding {
  public final View languageItem;
  public final TextView languageText;
  public final View tunStackItem;
  public final TextView tunStackText;
  public final View accessControlModeItem;
  public final TextView accessControlModeText;
  public final TextView accessControlItem;
  public final SwitchCompat remindExpireSwitch;
  public final SwitchCompat remindTrafficSwitch;
  public final TextView checkUpdateItem;

  /**
   * The three row containers are typed as plain View, so they take only View methods such as click
   * listeners without a cast, while their value texts are TextViews. A missing id leaves its field
   * null.
   */
  protected ActivitySettingsBinding(Object component, View root) {
    super(component, root);
    languageItem = root.findViewById(R.id.languageItem);
    languageText = root.findViewById(R.id.languageText);
    tunStackItem = root.findViewById(R.id.tunStackItem);
    tunStackText = root.findViewById(R.id.tunStackText);
    accessControlModeItem = root.findViewById(R.id.accessControlModeItem);
    accessControlModeText = root.findViewById(R.id.accessControlModeText);
    accessControlItem = root.findViewById(R.id.accessControlItem);
    remindExpireSwitch = root.findViewById(R.id.remindExpireSwitch);
    remindTrafficSwitch = root.findViewById(R.id.remindTrafficSwitch);
    checkUpdateItem = root.findViewById(R.id.checkUpdateItem);
  }

  /**
   * No parent and no attach; the caller must place the root.
   */
  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach true adds the root to parent immediately.
   */
  public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_settings, parent, attach);
  }
}
