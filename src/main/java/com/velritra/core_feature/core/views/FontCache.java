/*
 * Caches font Typefaces by resource ID in a static table shared by all callers, loading each font
 * through ResourcesCompat on its first request.
 */
package com.velritra.core_feature.core.views;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.Hashtable;

public class FontCache {

    private static Hashtable<Integer, Typeface> fontCache = new Hashtable<>();

    public static Typeface get(int fontResourceID, Context context){

        Typeface tf = fontCache.get(fontResourceID);
        if(tf == null) {
            tf = ResourcesCompat.getFont(context, fontResourceID);
            // Hashtable accepts no null value, so a null font would throw here.
            fontCache.put(fontResourceID, tf);
        }
        return tf;
    }
}
