/*
 * Callbacks an activity exposes to confirm login or payment, broadcast results, and finish.
 */
package com.telmeza.iab.receiver;

import android.os.Bundle;

public interface ActivityCallback {
    public void loginConfirm(Bundle requestBundle);
    public void sendLoginBroadcast();
    public void paymentConfirm(Bundle requestBundle);
    public void sendPaymentBroadcast();
    public void activityFinish();
}
