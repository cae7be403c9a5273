package com.telmeza.iab.core;

import android.content.DialogInterface;
import android.view.KeyEvent;

// consumes menu, search and back keys so they don't reach the dialog
final class MenuBackKeyListener implements DialogInterface.OnKeyListener
{
  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    // Other keys return false and get the dialog's default handling.
    return (keyCode == KeyEvent.KEYCODE_MENU ||
            keyCode == KeyEvent.KEYCODE_SEARCH ||
            keyCode == KeyEvent.KEYCODE_BACK);
  }
}
