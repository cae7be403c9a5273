/*
 * Builds and immediately shows modal alert dialogs with one or two buttons, taking button labels
 * from string resources looked up through ResourceUtil. Both methods attach the same shared key
 * listener, which consumes the menu, search and back keys, so pressing back does not dismiss a
 * dialog shown here.
 */
package com.telmeza.iab.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class DialogHelper
{
    /**
     * The listener holds no state, so one instance serves every dialog either method creates.
     */
    private static DialogInterface.OnKeyListener keyListener = new MenuBackKeyListener();

    /**
     * The confirm label is used exactly as ResourceUtil returns it, with no fallback text, unlike
     * showTwoButtonDialog.
     */
    public static void showAlert(Context context, String title, String message,
                                 DialogInterface.OnClickListener confirmListener)
    {
        AlertDialog alert = new AlertDialog.Builder(context)
                .setTitle(title)
                .setOnKeyListener(keyListener)
                .setMessage(message)
                .setPositiveButton(ResourceUtil.getResource(context, "strings", "BTN_CONFIRM_MSG"), confirmListener)
                .create();

        alert.show();
    }

    public static void showTwoButtonDialog(final Context context,
                                           String title,
                                           String message, DialogInterface.OnClickListener confirmListener,
                                           DialogInterface.OnClickListener cancelListener)
    {
        AlertDialog alert = new AlertDialog.Builder(context)
                .setTitle(title)
                .setOnKeyListener(keyListener)
                .setMessage(message)
                .setPositiveButton("".equals(ResourceUtil.getResource(context, "strings", "BTN_CONFIRM_MSG")) ? "Ok" : ResourceUtil.getResource(context, "strings", "BTN_CONFIRM_MSG"), confirmListener)
                .setNegativeButton("".equals(ResourceUtil.getResource(context, "strings", "BTN_CANCEL_MSG")) ? "Cancel" : ResourceUtil.getResource(context, "strings", "BTN_CANCEL_MSG"), cancelListener)
                .create();

        alert.show();
    }
}
