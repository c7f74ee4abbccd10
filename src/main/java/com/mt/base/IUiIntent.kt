/*
 * Marker interface with no members, used only to tag intent types.
 */
package com.mt.base

interface IUiIntent
