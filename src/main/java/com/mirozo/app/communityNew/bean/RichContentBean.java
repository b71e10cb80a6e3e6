/*
 * One body block: a mime type string, its data, and a local path.
 */
package com.mirozo.app.communityNew.bean;

import com.google.gson.annotations.Expose;

public class RichContentBean {
    public String mime;
    public String data;
    /**
     * Expose only takes effect with a Gson built using excludeFieldsWithoutExposeAnnotation; in
     * that case path is never read from JSON.
     */
    @Expose(deserialize = false)
    public String path;
}
