/*
 * Typed holder for the change-password form: two text inputs and a submit button. The constructor
 * finds each view by id once, and the inflate methods create the binding through DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ActivityChangePwdBinding extends SimpleBinding {
  public final EditText oldPwdInput;
  public final EditText newPwdInput;
  public final TextView submitButton;

  /**
   * A field is null if its id is not in the inflated layout.
   */
  protected ActivityChangePwdBinding(Object component, View root) {
    super(component, root);
    oldPwdInput = root.findViewById(R.id.oldPwdInput);
    newPwdInput = root.findViewById(R.id.newPwdInput);
    submitButton = root.findViewById(R.id.submitButton);
  }

  /**
   * Detached inflate: no parent, no attach; the caller places the root.
   */
  public static ActivityChangePwdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach true adds the root to parent; parent also provides layout params.
   */
  public static ActivityChangePwdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_change_pwd, parent, attach);
  }
}
