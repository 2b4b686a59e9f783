/*
 * Reads grid layouts from a JSON asset, turns one entry into a FrameInfo of per-block control
 * points, and rescales those points to a target area. getBlockControlMovingPoints walks
 * layoutCategory, then category, then an array index. convertPointAsPerRequiredSize then maps the
 * points from the base size in place, so it must follow the load and run only once per FrameInfo,
 * because it overwrites the coordinates it reads.
 */
package com.bramerel.gallery.photo.albums.photocollage;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonLoader {

    String json = "";

    private String loadFile(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("coordinate.txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Sizes the buffer from available(), fills it with one read and decodes it with the platform
     * default charset; an IOException is printed and yields null.
     */
    private String loadFileMovingGrids(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("coordinate1.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Each block must hold a points array whose objects have x, y, resize_direction and
     * isDragable, and the chosen entry needs base_width, base_height and blocks. A missing key, a
     * wrong type or an out-of-range position raises JSONException, which is printed and becomes a
     * null return.
     */
    public FrameInfo getBlockControlMovingPoints(Context context, String layoutCategory, String category, int position) {
        String jsonString = loadFileMovingGrids(context);
        JSONObject json = null;
        try {
            json = new JSONObject(jsonString);
            JSONObject layoutJson = json.getJSONObject(layoutCategory);
            JSONArray categoryArray = layoutJson.getJSONArray(category);
            JSONObject positionJson = categoryArray.getJSONObject(position);

            FrameInfo frameInfo = new FrameInfo();
            try {
                frameInfo.baseWidth = positionJson.getInt("base_width");
                frameInfo.baseHeight = positionJson.getInt("base_height");

                JSONArray blocks = positionJson.getJSONArray("blocks");

                List<List<ControlPoint>> blocksCP = new ArrayList<>();
                for (int k = 0; k < blocks.length(); k++) {
                    JSONArray pointsObject = blocks.getJSONObject(k).getJSONArray("points");
                    List<ControlPoint> pointsControlPoints = new ArrayList<>();
                    for (int j = 0; j < pointsObject.length(); j++) {
                        int x = pointsObject.getJSONObject(j).getInt("x");
                        int y = pointsObject.getJSONObject(j).getInt("y");
                        int direction = pointsObject.getJSONObject(j).getInt("resize_direction");
                        boolean isDragable = pointsObject.getJSONObject(j).getBoolean("isDragable");
                        ControlPoint controlPoint = new ControlPoint();
                        // isDragable is stored in the point's isActive flag.
                        controlPoint.isActive = isDragable;
                        controlPoint.x = x;
                        controlPoint.y = y;
                        controlPoint.resizeDirection = direction;
                        pointsControlPoints.add(controlPoint);
                    }
                    blocksCP.add(pointsControlPoints);
                }
                frameInfo.controlPoints = blocksCP;
                return frameInfo;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public FrameInfo convertPointAsPerRequiredSize(FrameInfo frameInfo, float newWidth, float newHeight, float leftMargin, float topMarin) {
        // Example: base 1000 x 1000 and target 500 x 800 with margins 10 and 20 turn (400, 250)
        // into (10 + 400*0.5, 20 + 250*0.8) = (210, 220). A zero base size gives Infinity or NaN,
        // not an exception.
        float wFactor = (newWidth) / frameInfo.baseWidth;
        float hFactor = (newHeight) / frameInfo.baseHeight;

        for (int i = 0; i < frameInfo.controlPoints.size(); i++) {
            for (int j = 0; j < frameInfo.controlPoints.get(i).size(); j++) {
                frameInfo.controlPoints.get(i).get(j).x = leftMargin + frameInfo.controlPoints.get(i).get(j).x * wFactor;
                frameInfo.controlPoints.get(i).get(j).y = topMarin + frameInfo.controlPoints.get(i).get(j).y * hFactor;
            }
        }
        // Returns the same object it modified, not a copy.
        return frameInfo;
    }
}
