/*
 * Turns the payment result broadcast into rows for the listener, which is called once at the end
 * of onReceive. After the AuthMessage check, the first row holds resultCode, statusCode and
 * message under the fixed name purchaseItem. On success, three encrypted fields are decrypted,
 * checked for a shared resource prefix and added as a second row. A prefix mismatch or any
 * exception replaces the whole result with a single error row.
 */
package com.telmeza.iab.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.telmeza.iab.IABListener;
import com.telmeza.iab.core.AesUtil;
import com.telmeza.iab.core.ResourceUtil;
import com.telmeza.iab.data.AuthMessage;

import java.util.ArrayList;

public final class PaymentResultReceiver extends BroadcastReceiver {

    private IABListener listener = null;
    
    public PaymentResultReceiver(IABListener listener) {
        this.listener = listener;
    }
        
    @SuppressWarnings("rawtypes")
    @Override    
    public final void onReceive(Context context, Intent intent) {
        ArrayList returnData = new ArrayList();
        
        try {
            Bundle b = intent.getExtras();
            
            if (b != null) {
                // The do/while(false) lets a nonzero resultCode break out with only the status
                // row, skipping decryption.
                do {
                    AuthMessage authMsg = (AuthMessage) b.getParcelable("authMsg");
                    
                    if (authMsg == null || authMsg.getStatus() != 0) {
                        throw new Exception();
                    }
                    
                    ArrayList data = new ArrayList();

                    data.add("purchaseItem");
                    data.add(String.valueOf(b.getInt("resultCode")));
                    data.add(String.valueOf(b.getInt("statusCode")));
                    data.add(b.getString("responseMsg"));
                    returnData.add(data);

                    data = null;
                    
                    if (b.getInt("resultCode") != 0) {
                        break;
                    }

                    // Decryption runs only when resultCode is 0; a null decrypted value makes
                    // indexOf throw, leading to the 6002 error row.
                    String code = AesUtil.decryptWithDefaultKey(b.getString("pgResultCode"));
                    String reason = AesUtil.decryptWithDefaultKey(b.getString("pgReasonCode"));
                    String orderId = AesUtil.decryptWithDefaultKey(b.getString("orderId"));
                    String pattern = ResourceUtil.getString(context, "iab", "PAYMENT_DATE");

                    // indexOf == 0 requires PAYMENT_DATE as a prefix of all three values, not mere
                    // containment.
                    if (code.indexOf(pattern) == 0 && reason.indexOf(pattern) == 0 && orderId.indexOf(pattern) == 0) {
                        // The second row lists pgResultCode, pgReasonCode and orderId, each
                        // without its first 14 characters.
                        data = new ArrayList();

                        // drop the PAYMENT_DATE prefix
                        data.add(code.substring(14));
                        data.add(reason.substring(14));
                        data.add(orderId.substring(14));

                        returnData.add(data);

                        data = null;

                    } else {
                        Log.e("qiip_IAB_Web_PlugIn", "[qiip IAB] Incorrect billing information.");
                        // The fresh list drops the status row already added, so the listener gets
                        // only this 6003 error row.
                        returnData = new ArrayList();

                        data = new ArrayList();

                        data.add("purchaseItem");
                        data.add(String.valueOf(1));
                        data.add(String.valueOf(6003));
                        data.add(ResourceUtil.getString(context, "strings", "MSG_CRYPTO_ERROR"));

                        returnData.add(data);

                    }

                } while(false);
                
                b = null;

            } else {
                throw new Exception();
            }
            
        } catch (Exception e) {
            // Exceptions reset the result the same way but with status 6002, keeping the two
            // failure kinds apart.
            returnData = new ArrayList();
            
            ArrayList data = new ArrayList();
            
            data.add("purchaseItem");
            data.add(String.valueOf(1));
            data.add(String.valueOf(6002));
            data.add(ResourceUtil.getString(context, "strings", "MSG_CRYPTO_ERROR"));
            
            returnData.add(data);
        }
      
        // Reached on every path, with one row or two.
        this.listener.onIABPostExecute(returnData);
    }
}
