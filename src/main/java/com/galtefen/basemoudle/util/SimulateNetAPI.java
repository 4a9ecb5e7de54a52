package com.galtefen.basemoudle.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the bundled data files in place of a network request.
 */
public class SimulateNetAPI {
    /**
     * The text of the asset fileName, or null when it cannot be read.
     */
    public static String getOriginalFundData(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The asset is read in chunks because read may return fewer bytes than the asset
            // holds.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The bundled data files are decoded as UTF-8.
            return out.toString("UTF-8");
        } catch (IOException e) {
            LOG.e("SimulateNetAPI " + fileName + " " + e);
            // Callers must handle null. Passing it on to JsonUtil yields null as well.
            return null;
        }
    }
}
