// Stands in for PictureSelector's (com.luck.picture.lib) LocalMediaFolder; not served by any registry.
package com.luck.picture.lib.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of device media, as LocalMediaLoader groups them; the first folder holds all media.
 */
public class LocalMediaFolder {

    private String name;
    private String path;
    private boolean checked;
    private List<LocalMedia> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<LocalMedia> getImages() {
        return images;
    }
}
