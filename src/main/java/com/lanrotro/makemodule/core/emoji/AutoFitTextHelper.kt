/*
 * Declares a singleton object that currently holds no members or state.
 */
package com.lanrotro.makemodule.core.emoji

object AutoFitTextHelper {

}
