/*
 * Holds the name and checked state of one payment method choice.
 */
package com.mt.domain.model

class PayMethodModel(
    var name: String? = null,
    var checked: Boolean = false
)
