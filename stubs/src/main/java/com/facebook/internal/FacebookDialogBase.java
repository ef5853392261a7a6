/*
 * Stand-in for the Facebook SDK's dialog base (com.facebook.internal.FacebookDialogBase).
 */
package com.facebook.internal;

/** Base of the Facebook dialogs; BASE_AUTOMATIC_MODE lets the dialog pick how to show. */
public abstract class FacebookDialogBase<CONTENT, RESULT> {
    public static final Object BASE_AUTOMATIC_MODE = new Object();
}
