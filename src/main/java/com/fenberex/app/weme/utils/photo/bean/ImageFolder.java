/*
 * Plain data holder for one image folder in the picker: its directory path, a cover image path, a
 * display name derived from the path, how many images it holds, and whether it is the folder
 * currently chosen.
 */
package com.fenberex.app.weme.utils.photo.bean;

/**
 * 存储文件夹中的图片数量
 *
 */
public class ImageFolder {
    /*
     * 文件夹的路径
     */
    private String path;
    /*
     * 文件夹的第一张图片路径
     */
    private String coverPath;
    /*
     * 文件夹的名称
     */
    private String name;

    /*
     * 文件夹此图片的数量
     */
    private int count;

    /**
     * Set on only the folder the user opened; the folder click listener clears it on every entry
     * before setting one.
     */
    private boolean selected;

    public void setCount(int count) {
        this.count = count;
    }

    public void setPath(String path) {
        this.path = path;
        // The name keeps the leading slash: for "/sdcard/DCIM" lastIndexOf gives 7 and the name is
        // "/DCIM". A path must contain "/", since -1 would make substring throw.
        int lastIndexOf = this.path.lastIndexOf("/");
        this.name = this.path.substring(lastIndexOf);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getPath() {
        return path;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
