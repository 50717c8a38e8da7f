/*
 * Declares an empty singleton object with no members.
 */
package com.velritra.core_feature.core.base.dialog

object DialogFactory
