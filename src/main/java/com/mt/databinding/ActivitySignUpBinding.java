/*
 * Holds the views of the sign-up screen and four display flags that drive them. The constructor
 * looks up each view once by id from the root, so every public field stays fixed for the binding's
 * life. The flags live in protected fields that subclasses write in their setters, and the getters
 * only read those stored values back. Callers get an instance through inflate, which hands layout
 * activity_sign_up to DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ActivitySignUpBinding extends SimpleBinding {
  public final EditText emailInput;
  public final TextView emailSuffixText;
  public final View codeLayout;
  public final EditText codeInput;
  public final TextView sendCodeButton;
  public final EditText passwordInput;
  public final EditText inviteInput;
  public final TextView signUpButton;
  /**
   * These four fields are written only by subclass setters, so each getter returns false or null
   * until its setter has run once.
   */
  protected boolean mIsEmailVerifyRequired;
  protected boolean mIsInviteRequired;
  protected boolean mIsEmailSuffixEnabled;
  protected String mDefaultEmailSuffix;

  /**
   * If the layout lacks one of these ids, findViewById returns null and that field stays null for
   * the binding's life.
   */
  protected ActivitySignUpBinding(Object component, View root) {
    super(component, root);
    emailInput = root.findViewById(R.id.emailInput);
    emailSuffixText = root.findViewById(R.id.emailSuffixText);
    codeLayout = root.findViewById(R.id.codeLayout);
    codeInput = root.findViewById(R.id.codeInput);
    sendCodeButton = root.findViewById(R.id.sendCodeButton);
    passwordInput = root.findViewById(R.id.passwordInput);
    inviteInput = root.findViewById(R.id.inviteInput);
    signUpButton = root.findViewById(R.id.signUpButton);
  }

  public boolean getIsEmailVerifyRequired() {
    return mIsEmailVerifyRequired;
  }

  public abstract void setIsEmailVerifyRequired(boolean isEmailVerifyRequired);

  public boolean getIsInviteRequired() {
    return mIsInviteRequired;
  }

  public abstract void setIsInviteRequired(boolean isInviteRequired);

  public boolean getIsEmailSuffixEnabled() {
    return mIsEmailSuffixEnabled;
  }

  public abstract void setIsEmailSuffixEnabled(boolean isEmailSuffixEnabled);

  public String getDefaultEmailSuffix() {
    return mDefaultEmailSuffix;
  }

  public abstract void setDefaultEmailSuffix(String defaultEmailSuffix);

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  public static ActivitySignUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySignUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_sign_up, parent, attach);
  }
}
