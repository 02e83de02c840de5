/*
 * An empty class; it declares no fields or methods.
 */
package com.normero.lib.ui.dialog;

public class ToastUtil {
}
