// Stand-in for the photo filters library (com.zomato.photofilters, not served by the registry):
// the named filters of the editor, in the order of its thumbnails. The settings are this
// stand-in's own, chosen from each name.
package com.zomato.photofilters;

import android.content.Context;
import android.graphics.Color;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public final class FilterPack {
    private FilterPack() {
    }

    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        //                     name         sat    sepia contrast bright tint                      amount vignette
        filters.add(new Filter("Struck",     0.8f,  0f,   1.3f,    0f,   Color.rgb(40, 60, 120),   0.10f, 0.2f));
        filters.add(new Filter("Clarendon",  1.35f, 0f,   1.2f,    5f,   Color.rgb(120, 200, 230), 0.06f, 0f));
        filters.add(new Filter("OldMan",     1f,    0.8f, 0.9f,    10f,  Color.rgb(160, 120, 80),  0.05f, 0.4f));
        filters.add(new Filter("Mars",       1.2f,  0f,   1.15f,   0f,   Color.rgb(230, 90, 40),   0.15f, 0.1f));
        filters.add(new Filter("Rise",       1.05f, 0f,   0.9f,    15f,  Color.rgb(255, 210, 120), 0.15f, 0f));
        filters.add(new Filter("April",      0.9f,  0f,   0.95f,   10f,  Color.rgb(255, 170, 190), 0.12f, 0f));
        filters.add(new Filter("Amazon",     1.1f,  0f,   1.1f,    0f,   Color.rgb(60, 160, 90),   0.15f, 0.1f));
        filters.add(new Filter("Starlit",    0.9f,  0f,   1.2f,    -20f, Color.rgb(30, 40, 110),   0.15f, 0.5f));
        filters.add(new Filter("Whisper",    0.5f,  0f,   0.85f,   20f,  Color.rgb(240, 240, 230), 0.08f, 0f));
        filters.add(new Filter("Lime",       1.1f,  0f,   1.05f,   5f,   Color.rgb(190, 230, 60),  0.18f, 0f));
        filters.add(new Filter("Haan",       1.2f,  0f,   1.1f,    5f,   Color.rgb(40, 150, 150),  0.08f, 0f));
        filters.add(new Filter("BlueMess",   0.9f,  0f,   1f,      10f,  Color.rgb(60, 110, 230),  0.20f, 0f));
        filters.add(new Filter("Adele",      0.2f,  0f,   1.1f,    0f,   Color.rgb(200, 170, 140), 0.05f, 0f));
        filters.add(new Filter("Cruz",       1.4f,  0f,   1.25f,   -5f,  Color.rgb(128, 128, 128), 0f,    0.15f));
        filters.add(new Filter("Metropolis", 0f,    0f,   1.3f,    0f,   Color.rgb(128, 128, 128), 0f,    0.3f));
        filters.add(new Filter("Audrey",     0f,    0f,   0.9f,    10f,  Color.rgb(128, 128, 128), 0f,    0f));
        return filters;
    }
}
