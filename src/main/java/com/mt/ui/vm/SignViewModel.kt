/*
 * Turns sign-in, sign-up, email-verification and password-reset intents into repository calls, and
 * folds each outcome into one combined screen state. handleIntent matches the intent and runs the
 * matching API call through requestWithFlow with a loading text. On success or error it publishes
 * a new SignState via sendUiState. SignState holds four independent sub-states, one per operation,
 * and each branch rewrites only its own, so an earlier result of another operation stays in place.
 * initUiState starts all four at INIT.
 */
package com.mt.ui.vm

import com.mt.R
import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.domain.bean.SignBean
import com.mt.domain.repository.ApiRepository
import com.mt.ui.intent.SignIntent
import com.mt.ui.state.ResetPwdUiState
import com.mt.ui.state.SendEmailVerifyUiState
import com.mt.ui.state.SignInUiState
import com.mt.ui.state.SignState
import com.mt.ui.state.SignUpUiState
import com.mt.utils.getString

/**
 * The repository is passed in through the constructor, so this view model makes no network calls
 * of its own.
 */
class SignViewModel(private val api: ApiRepository) :
    BaseViewModel<SignState, SignIntent>() {

    /**
     * The positional order must match SignState's constructor: email verification, sign-in,
     * sign-up, then password reset.
     */
    override suspend fun initUiState() = SignState(
        SendEmailVerifyUiState.INIT,
        SignInUiState.INIT,
        SignUpUiState.INIT,
        ResetPwdUiState.INIT
    )

    /**
     * An intent that is not one of the four SignIntent cases matches no branch and is ignored,
     * because this when has no else.
     */
    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is SignIntent.SendEmailVerify -> {
                requestWithFlow(
                    showLoading = true,
                    loadingText = getString(R.string.sending),
                    request = { api.sendEmailVerify(intent.request) },
                    success = { result: Boolean ->
                        sendUiState {
                            // copy keeps the sign-in, sign-up and reset sub-states unchanged and
                            // replaces only this field.
                            copy(sendEmailVerifyUiState = SendEmailVerifyUiState.Success(result))
                        }
                    },
                    error = { error ->
                        sendUiState {
                            copy(sendEmailVerifyUiState = SendEmailVerifyUiState.Error(error))
                        }
                    }
                )
            }

            is SignIntent.SignIn -> {
                requestWithFlow(
                    showLoading = true,
                    loadingText = getString(R.string.signing_in),
                    request = { api.signIn(intent.request) },
                    success = { result: SignBean ->
                        sendUiState {
                            // The email comes from the submitted request, not from the result, so
                            // the success state carries the address that was sent alongside the
                            // returned SignBean.
                            copy(
                                signInUiState = SignInUiState.Success(
                                    result,
                                    intent.request.email
                                )
                            )
                        }
                    },
                    error = { error ->
                        sendUiState {
                            // An error replaces any earlier sign-in Success, so the state holds
                            // only the latest sign-in outcome.
                            copy(signInUiState = SignInUiState.Error(error))
                        }
                    }
                )
            }

            is SignIntent.SignUp -> {
                requestWithFlow(
                    showLoading = true,
                    loadingText = getString(R.string.signing_up),
                    request = { api.signUp(intent.request) },
                    success = { result: SignBean ->
                        sendUiState {
                            copy(
                                signUpUiState = SignUpUiState.Success(
                                    result,
                                    intent.request.email
                                )
                            )
                        }
                    },
                    error = { error ->
                        sendUiState {
                            copy(signUpUiState = SignUpUiState.Error(error))
                        }
                    }
                )
            }

            is SignIntent.ResetPwd -> {
                // This follows the same shape as email verification: the Boolean result is wrapped
                // in a Success state, and a failure becomes an Error state.
                requestWithFlow(
                    showLoading = true,
                    loadingText = getString(R.string.resetting),
                    request = { api.resetPwd(intent.request) },
                    success = { result: Boolean ->
                        sendUiState {
                            copy(resetPwdUiState = ResetPwdUiState.Success(result))
                        }
                    },
                    error = { error ->
                        sendUiState {
                            copy(resetPwdUiState = ResetPwdUiState.Error(error))
                        }
                    }
                )
            }
        }
    }
}
