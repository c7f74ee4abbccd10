/*
 * Applies each sign-up flag to its view as soon as it is set. The verify flag shows or hides the
 * code row, and the invite flag picks one of two hint strings. The suffix flag controls whether
 * the suffix label is shown, and the suffix setter supplies that label's text.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.mt.R;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding {
  public ActivitySignUpBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setIsEmailVerifyRequired(boolean isEmailVerifyRequired) {
    mIsEmailVerifyRequired = isEmailVerifyRequired;
    // GONE rather than INVISIBLE, so a hidden code row takes no layout space; passing false
    // removes it.
    codeLayout.setVisibility(isEmailVerifyRequired ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setIsInviteRequired(boolean isInviteRequired) {
    mIsInviteRequired = isInviteRequired;
    inviteInput.setHint(isInviteRequired ? R.string.sign_invite_hint_required : R.string.sign_invite_hint_optional);
  }

  @Override
  public void setIsEmailSuffixEnabled(boolean isEmailSuffixEnabled) {
    mIsEmailSuffixEnabled = isEmailSuffixEnabled;
    emailSuffixText.setVisibility(isEmailSuffixEnabled ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setDefaultEmailSuffix(String defaultEmailSuffix) {
    mDefaultEmailSuffix = defaultEmailSuffix;
    emailSuffixText.setText(defaultEmailSuffix);
  }
}
