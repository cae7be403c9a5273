/*
 * Persists a user id across runs in an app-private file, encrypting it to hex text with AesUtil
 * under a fixed key string, and reads it back with the same file name and key. saveId replaces the
 * file each time, while loadId returns an empty string when the file is absent or any step fails,
 * so callers can read an empty result as no stored id.
 */
package com.telmeza.iab.core;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class IdFileStore
{
    public static void saveId(Context context, String userid)
    {
        FileOutputStream fos = null;
        try
        {
            String filename = "qiip_id.txt";
            String key = "qiipIABARM120510";
            // MODE_PRIVATE truncates any earlier contents instead of appending, so only the latest
            // id is kept.
            fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
            fos.write(AesUtil.encryptToHex(key, userid).getBytes());

        }
        catch (Exception ex)
        {
            // Failures are only logged; the caller gets no signal that the id was not written.
            ex.printStackTrace();
        }
        finally
        {
            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch (Exception ex)
                {

                }
            }
        }
    }

    public static String loadId(Context context)
    {
        FileInputStream in = null;
        String result = "";
        try
        {
            StringBuffer sb = new StringBuffer();

            in = context.openFileInput("qiip_id.txt");

            byte[] buffer = new byte[in.available()];
            while (0 < in.read(buffer))
                sb.append(new String(buffer));

            String decStr = sb.toString();
            // Decryption must use the same key string as saveId, or the stored hex will not turn
            // back into the id.
            result = AesUtil.decryptFromHex("qiipIABARM120510", decStr);
        }
        catch (FileNotFoundException ex)
        {
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (Exception ex)
                {
                }
            }
        }
        // Stays empty unless reading and decryption both completed without throwing.
        return result;
    }
}
