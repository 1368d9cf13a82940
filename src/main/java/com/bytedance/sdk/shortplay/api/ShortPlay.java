package com.bytedance.sdk.shortplay.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One drama as the player knows it. */
public class ShortPlay implements Serializable {
    public final long id;
    public final String title;
    public final int total;
    /** 1 = finished. */
    public final int progressState;
    public final String desc;
    public final String coverImage;
    public final String language;
    public List<ShortPlayCategory> categories = new ArrayList<>();

    public ShortPlay(long id, String title, int total, int progressState, String desc, String coverImage, String language) {
        this.id = id;
        this.title = title;
        this.total = total;
        this.progressState = progressState;
        this.desc = desc;
        this.coverImage = coverImage;
        this.language = language;
    }

    public static class ShortPlayCategory implements Serializable {
        public final long id;
        public final String name;

        public ShortPlayCategory(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
