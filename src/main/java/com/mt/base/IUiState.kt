/*
 * Marker interface with no members, used only to tag state types.
 */
package com.mt.base

interface IUiState
